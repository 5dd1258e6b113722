/*
 * String constants, grouped in the nested Keys interface, that name fields: device and network
 * identifiers, status and counters, platform and process details, result codes with inner codes,
 * and the id, begin time, method and per-step and total times.
 */
package app.database;

public interface ReportKeys {

    interface Keys {
        /**
         * Each constant is the literal key text itself, so changing a value changes the field name
         * wherever that key is written or read.
         */
        String ROM_VERSION = "romVersion";
        String MAC = "MAC";
        String IMEI = "IMEI";
        String IMSI = "IMSI";
        String ICCID = "ICCID";
        String IP = "ip";
        String TELCOM = "telcom";
        String WIFI_DBM = "wifidbm";
        String NETWORK = "network";
        String SDK_VERSION = "sdkVersion";
        String DID = "DID";

        String STATUS = "status";
        String COUNT = "count";
        String UUID = "uuid";

        String APP_PLATFORM = "appPlatform";
        String SDK_MODE = "sdkMode";
        String PROCESS_NAME = "processName";
        String DEVICE = "device";
        String OS_VERSION = "osVersion";
        String SID = "sid";
        String DEVICE_NAME = "deviceName";
        String OAID = "oaid";

        String RES_CODE = "resCode";
        String RES_DESC = "resDesc";
        String INNER_CODE = "innerCode";
        String INNER_DESC = "innerDesc";
        String DBM = "dbm";

        String ID = "id";
        String BEGIN_TIME = "beginTime";
        String METHOD = "method";
        String STEP_TIME = "stepTime";
        String COST_TIME = "costTime";
    }
}
