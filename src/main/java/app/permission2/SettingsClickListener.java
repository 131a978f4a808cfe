/*
 * Dialog click handler for TedPermissionActivity that picks a response by action code. Action 0
 * opens this app's details page in system settings with request code 2000. Action 1 calls the
 * activity's y method with false. Any other code opens the overlay-permission settings screen for
 * the package held in the activity's F field, with code 31.
 */
package app.permission2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final TedPermissionActivity activity;

    public SettingsClickListener(TedPermissionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        TedPermissionActivity tedPermissionActivity = this.activity;
        switch (this.action) {
            case 0:
                Context context = PermissionContext.context;
                // The package name comes from PermissionContext and is placed in a package: URI,
                // which the settings screen uses to find the app.
                tedPermissionActivity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + PermissionContext.context.getPackageName())), 2000);
                return;
            case 1:
                int ignored = TedPermissionActivity.M;
                tedPermissionActivity.y(false);
                return;
            default:
                // fromParts builds the same package URI form from the scheme and the F value, with
                // no fragment.
                Uri uriFromParts = Uri.fromParts("package", tedPermissionActivity.F, null);
                tedPermissionActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uriFromParts), 31);
                return;
        }
    }
}
