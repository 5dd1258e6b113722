package com.ss.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.List;

public class VPNDataBean implements Parcelable {
    public String gameId;
    public boolean isAssistToolSpeed;
    public int mSwitchSpeedStatus;
    public int assistId;
    public String ip;
    public String mappingId;
    public String openPackageName;
    public String packageName;
    public List<String> packageNames;
    public int port;
    public int speedPoint;
    public String name;
    public String tempJsonString;
    public boolean isSwitchGameSpeed;
    public boolean connectNoTelnet;
    public String userId;
    public String token;
    public boolean isPrdApi;
    public int channelMode;
    public String serverId;
    public boolean domainResult;
    public String testResult;
    public boolean needVPN;
    public String clientSocketIpAddress;
    public String clientSocketPort;
    public String serverCfg;
    public String downloadCfg;
    public String customConf;
    public String testDomain;
    public int speedLimit;

    public VPNDataBean() {
    }

    protected VPNDataBean(Parcel in) {
        gameId = in.readString();
        isAssistToolSpeed = in.readInt() == 1;
        mSwitchSpeedStatus = in.readInt();
        assistId = in.readInt();
        ip = in.readString();
        mappingId = in.readString();
        openPackageName = in.readString();
        packageName = in.readString();
        packageNames = in.createStringArrayList();
        port = in.readInt();
        speedPoint = in.readInt();
        name = in.readString();
        tempJsonString = in.readString();
        isSwitchGameSpeed = in.readInt() == 1;
        connectNoTelnet = in.readInt() == 1;
        userId = in.readString();
        token = in.readString();
        isPrdApi = in.readInt() == 1;
        channelMode = in.readInt();
        serverId = in.readString();
        domainResult = in.readInt() == 1;
        testResult = in.readString();
        needVPN = in.readInt() == 1;
        clientSocketIpAddress = in.readString();
        clientSocketPort = in.readString();
        serverCfg = in.readString();
        downloadCfg = in.readString();
        customConf = in.readString();
        testDomain = in.readString();
        speedLimit = in.readInt();
    }

    /**
     * 代理服务器地址 host:port；没有 host 时为空，LocalVpnService 不启动。
     */
    public String getProxyUrl() {
        if (TextUtils.isEmpty(clientSocketIpAddress)) {
            return "";
        }
        return clientSocketIpAddress + ":" + clientSocketPort;
    }

    public boolean getVerifyClientConnect() {
        return connectNoTelnet;
    }

    public String getToken() {
        return token;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public int getChannelMode() {
        return channelMode;
    }

    /**
     * 伪加速：游戏的 CC 配置(tempJsonString)里 fakeSpeedFlag 为 2。
     */
    public boolean isFakeSpeed() {
        if (TextUtils.isEmpty(tempJsonString)) {
            return false;
        }
        try {
            return new JSONObject(tempJsonString).optInt("fakeSpeedFlag") == 2;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeInt(isAssistToolSpeed ? 1 : 0);
        dest.writeInt(mSwitchSpeedStatus);
        dest.writeInt(assistId);
        dest.writeString(ip);
        dest.writeString(mappingId);
        dest.writeString(openPackageName);
        dest.writeString(packageName);
        dest.writeStringList(packageNames);
        dest.writeInt(port);
        dest.writeInt(speedPoint);
        dest.writeString(name);
        dest.writeString(tempJsonString);
        dest.writeInt(isSwitchGameSpeed ? 1 : 0);
        dest.writeInt(connectNoTelnet ? 1 : 0);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeInt(isPrdApi ? 1 : 0);
        dest.writeInt(channelMode);
        dest.writeString(serverId);
        dest.writeInt(domainResult ? 1 : 0);
        dest.writeString(testResult);
        dest.writeInt(needVPN ? 1 : 0);
        dest.writeString(clientSocketIpAddress);
        dest.writeString(clientSocketPort);
        dest.writeString(serverCfg);
        dest.writeString(downloadCfg);
        dest.writeString(customConf);
        dest.writeString(testDomain);
        dest.writeInt(speedLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VPNDataBean> CREATOR = new Creator<VPNDataBean>() {
        @Override
        public VPNDataBean createFromParcel(Parcel in) {
            return new VPNDataBean(in);
        }

        @Override
        public VPNDataBean[] newArray(int size) {
            return new VPNDataBean[size];
        }
    };
}
