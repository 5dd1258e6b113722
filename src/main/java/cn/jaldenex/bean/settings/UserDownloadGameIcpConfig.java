/*
 * Holds a server-sent download compliance config, with fastjson names given by @JSONField, and
 * uses PackageManager to look for installed apps from package lists. checkContains picks the lists
 * by areaCheckStandard: strict mode checks the location lists, relaxed mode the IP lists, in each
 * case the built-in set first and then the server-supplied list. isStrictMode reads a separate
 * field, calculationUserIcpConfigLevel, so it can disagree with areaCheckStandard.
 */
package cn.jaldenex.bean.settings;

import android.content.pm.PackageManager;

import case_.try_.public_.storage.Placeholder;

import cn.jaldenex.lib.application.LibApplication;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserDownloadGameIcpConfig extends Placeholder {

    public final static int NONE_MODE = 0;

    /**
     * 宽松模式
     */
    public final static int RELAXED_MODE = 1;

    /**
     * 严格模式
     */
    public final static int STRICT_MODE = 2;

    /**
     * Built-in names checked in strict mode. The set is static and shared by every instance, and
     * the static block fills it once.
     */
    public static final Set<String> LOCATION = new HashSet<>();

    /**
     * Built-in names checked in relaxed mode.
     */
    public static final Set<String> IP = new HashSet<>();

    static {

        LOCATION.add("com.zcshou.gogogo");
        LOCATION.add("com.lerist.fakelocation");
        LOCATION.add("com.yunshouji.aiqu");
        LOCATION.add("com.xgtl.sprite");
        LOCATION.add("net.anylocation");
        LOCATION.add("com.pdwl.mockgps");
        LOCATION.add("io.xudwoftencentmm");
        LOCATION.add("xyz.xccb.liddhe");
        LOCATION.add("com.tencent.gwgo.location");
        LOCATION.add("top.xuante.moloc");
        LOCATION.add("com.yunyou");
        LOCATION.add("com.xmstudio.locationmock");
        LOCATION.add("com.location.assistant");
        LOCATION.add("com.location.magic");
        LOCATION.add("zorro.xlocation");
        LOCATION.add("com.navovo.mockmap");

        IP.add("com.qi.tiaozhuan");
        IP.add("com.qi.earthnutproxy");
        IP.add("com.fvcorp.android.aijiasuclient");
        IP.add("com.tuziip.tuzi");
        IP.add("com.linghang520.iphainet");
    }

    /**
     * Both levels default to 2, the same value as STRICT_MODE, when the JSON omits them.
     */
    @JSONField(name = "oriIcpConfigLevel")
    public int oriIcpConfigLevel = 2;
    @JSONField(name = "calculationUserIcpConfigLevel")
    public int calculationUserIcpConfigLevel = 2;
    /**
     * Defaults to NONE_MODE, so checkContains returns false unless the server sends 1 or 2.
     */
    @JSONField(name = "areaCheckStandard")
    public int areaCheckStandard = NONE_MODE;

    @JSONField(name = "limitLocationPackages")
    public List<String> limitLocationPackages = new ArrayList<>();
    @JSONField(name = "limitIpPackages")
    public List<String> limitIpPackages = new ArrayList<>();

    /**
     * Returns true at the first listed package that is installed. getApplicationInfo throws for a
     * missing package, and the empty catch moves on to the next name. Requires
     * LibApplication.instance to be set.
     */
    public boolean checkContains(){
        PackageManager packageManager = LibApplication.instance.getPackageManager();

        if (areaCheckStandard == STRICT_MODE){
            for (String item : LOCATION) {
                try {
                    packageManager.getApplicationInfo(item, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                }
            }

            // Server-supplied names are checked only after no built-in name matched.
            for (String item : limitLocationPackages) {
                try {
                    packageManager.getApplicationInfo(item, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                }
            }
        }

        if (areaCheckStandard == RELAXED_MODE){
            for (String item : IP) {
                try {
                    packageManager.getApplicationInfo(item, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                }
            }

            // Relaxed mode never consults the location lists, and strict mode never reaches these
            // IP lists.
            for (String item : limitIpPackages) {
                try {
                    packageManager.getApplicationInfo(item, PackageManager.GET_META_DATA);
                    return true;
                } catch (Exception e) {
                }
            }
        }

        // Reached when no package was found, or when the mode is NONE_MODE or any unknown value.
        return false;
    }

    public boolean isStrictMode(){
        // Compares the calculated level, not areaCheckStandard, with 2.
        return STRICT_MODE == calculationUserIcpConfigLevel;
    }

}
