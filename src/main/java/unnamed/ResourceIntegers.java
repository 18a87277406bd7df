/*
 * Holds two named int constants that callers copy in at compile time.
 */
package unnamed;

public final class ResourceIntegers {
  public static final int abs__max_action_buttons = 2131361793;
  public static final int google_play_services_version = 2131361792;
}
