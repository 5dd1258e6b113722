/*
 * Reads the OAID from a fixed content provider authority and path.
 */
package oaid.source;

public class VivoOaidProvider extends ProviderOaidSource {

    public VivoOaidProvider() {
        super("com.vivo.vms.IdProvider","IdentifierId/OAID");
    }

}
