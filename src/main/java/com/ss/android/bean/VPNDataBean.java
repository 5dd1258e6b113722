package com.ss.android.bean;

import java.util.List;

public class VPNDataBean {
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
}
