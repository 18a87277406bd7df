/*
 * Holds integer IDs for the app's color resources as public static final fields, so other code can
 * name a color instead of writing its number. The 36 fields use each value from 0x7f060000 to
 * 0x7f060023 exactly once, with no gaps. Declaration order groups fields by name prefix and does
 * not follow numeric order.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ColorResources {
    /**
     * The first three entries are out of numeric order: the two picker colors below take
     * 0x7f060000 and 0x7f060001, so this one is third.
     */
    public static final int com_facebook_blue=0x7f060002;
    public static final int com_facebook_picker_search_bar_background=0x7f060000;
    public static final int com_facebook_picker_search_bar_text=0x7f060001;
    public static final int com_facebook_loginview_text_color=0x7f060006;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060004;
    public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f060003;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f060005;
    /**
     * This field holds 0x7f060010, which comes after the sign-in button colors below that use
     * 0x7f060007 through 0x7f06000f.
     */
    public static final int common_action_bar_splitter=0x7f060010;
    public static final int common_signin_btn_dark_text_default=0x7f060007;
    public static final int common_signin_btn_dark_text_disabled=0x7f060009;
    public static final int common_signin_btn_dark_text_focused=0x7f06000a;
    public static final int common_signin_btn_dark_text_pressed=0x7f060008;
    public static final int common_signin_btn_default_background=0x7f06000f;
    public static final int common_signin_btn_light_text_default=0x7f06000b;
    public static final int common_signin_btn_light_text_disabled=0x7f06000d;
    public static final int common_signin_btn_light_text_focused=0x7f06000e;
    public static final int common_signin_btn_light_text_pressed=0x7f06000c;
    public static final int abs__background_holo_dark=0x7f060011;
    public static final int abs__background_holo_light=0x7f060012;
    public static final int abs__bright_foreground_holo_dark=0x7f060013;
    public static final int abs__bright_foreground_holo_light=0x7f060014;
    public static final int abs__bright_foreground_disabled_holo_dark=0x7f060015;
    public static final int abs__bright_foreground_disabled_holo_light=0x7f060016;
    public static final int color_select=0x7f060017;
    public static final int color_Normal=0x7f060018;
    public static final int white=0x7f060019;
    public static final int text_color_grey=0x7f06001a;
    public static final int text_color_dark_grey=0x7f06001b;
    public static final int Layout_color_grey=0x7f06001c;
    public static final int popup_bg_color=0x7f06001d;
    public static final int abs__primary_text_disable_only_holo_dark=0x7f06001e;
    public static final int abs__primary_text_disable_only_holo_light=0x7f06001f;
    /**
     * The light variant is listed first but carries the higher value: dark is 0x7f060020 and light
     * is 0x7f060021.
     */
    public static final int abs__primary_text_holo_light=0x7f060021;
    public static final int abs__primary_text_holo_dark=0x7f060020; 
    public static final int common_signin_btn_text_dark=0x7f060022;
    public static final int common_signin_btn_text_light=0x7f060023;     
}
