/*
 * Holds the wake-lock permission name and the app's own C2D message permission name as constants.
 */
package unnamed;

public final class PermissionNames {

	public static final String WAKE_LOCK_PERMISSION = "android.permission.WAKE_LOCK";
    public static final String C2D_MESSAGE_PERMISSION = "com.pelremex.littlestar.permission.C2D_MESSAGE";
}
