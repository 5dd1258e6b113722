/*
 * Extends DlgNoticeHolder, so restoreState fills the notice first and then the "package_name"
 * string.
 */
package app.media.pick;

import android.os.Bundle;

public class PackageNamePage extends DlgNoticeHolder {

    public String packageName;

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        packageName = savedInstanceState.getString("package_name");
    }
}
