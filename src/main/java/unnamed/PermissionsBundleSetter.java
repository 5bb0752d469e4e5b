/*
 * Writes the held permission list into a Bundle under the key android_permissions. applyToBundle
 * casts its argument, so passing anything other than a Bundle throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleSetter implements BundleContributor {

    public PermissionsBundleSetter(ArrayList<String> perms) {
        this.permissions = perms;
    }

    @Override
    public final void applyToBundle(Object bundle) {
        Bundle bun = (Bundle) bundle;

        bun.putStringArrayList("android_permissions", permissions);
    }

    public final ArrayList<String> permissions;
}
