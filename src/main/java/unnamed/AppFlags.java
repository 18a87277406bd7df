/*
 * A compile-time switch, DEBUG, set to false, so branches guarded by it are compiled out.
 */
package unnamed;

public final class AppFlags {

	public static final boolean DEBUG = false;
}
