/*
 * Holds the TedPermissionProvider context, read once when this class is initialised.
 */
package app.permission2;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionContext {

    public static final Context context = TedPermissionProvider.context;
}
