/*
 * Dialog click handler for TedPermissionActivity, whose action code picks the response and fixes
 * the payload's type. Action 0 requests the permissions in an ArrayList payload with request code
 * 10. Action 1 hands that list to the activity's z method. Any other code starts the Intent
 * payload for a result with code 30.
 */
package app.permission2;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

import compat.PermissionCompat;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final TedPermissionActivity activity;

    public final Object payload;

    /**
     * payload is typed Cloneable so that both ArrayList and Intent fit. A payload that does not
     * match the action throws ClassCastException on click.
     */
    public PermissionDialogClickListener(TedPermissionActivity activity, Cloneable cloneable, int action) {
        this.action = action;
        this.activity = activity;
        this.payload = cloneable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.payload;
        TedPermissionActivity tedPermissionActivity = this.activity;
        switch (this.action) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                tedPermissionActivity.getClass();
                // The list must contain only Strings, since it is copied into a String array sized
                // to the list.
                PermissionCompat.requestPermissions(tedPermissionActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), 10);
                return;
            case 1:
                int ignored = TedPermissionActivity.M;
                tedPermissionActivity.z((ArrayList) obj);
                return;
            default:
                Intent intent = (Intent) obj;
                tedPermissionActivity.startActivityForResult(intent, 30);
                return;
        }
    }
}
