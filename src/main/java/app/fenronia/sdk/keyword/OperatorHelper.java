package app.fenronia.sdk.keyword;

import android.content.Context;

import app.fenronia.sdk.FenroNiaConfig;
import app.util.NetworkUtils;

/**
 * 运营商类型：由 SIM 卡的运营商得出。
 */
public class OperatorHelper {

    public static volatile OperatorHelper instance;

    public static OperatorHelper getInstance() {
        if (instance == null) {
            synchronized (OperatorHelper.class) {
                if (instance == null) {
                    instance = new OperatorHelper();
                }
            }
        }
        return instance;
    }

    public String getOperatorType(Context context) {
        NetworkUtils.CarrierType type = NetworkUtils.getInstance().getCarrierType();
        if (NetworkUtils.CarrierType.Mobile == type) {
            return FenroNiaConfig.OPERATOR_CMCC;
        } else if (NetworkUtils.CarrierType.Unicom == type) {
            return FenroNiaConfig.OPERATOR_CUCC;
        } else if (NetworkUtils.CarrierType.Telecom == type) {
            return FenroNiaConfig.OPERATOR_CTCC;
        }
        return FenroNiaConfig.OPERATOR_UNKNOWN;
    }
}
