/*
 * Maps each dimension resource name to its integer ID as a compile-time constant, so layout and
 * drawing code can ask for a size by name. The 43 fields cover every value from 0x7f050000 to
 * 0x7f05002a once each, with no gaps. Declaration order is mixed, and the groups near the end hold
 * the lowest values. Code that looks up a name by its value has to scan the whole list, because a
 * field's position says nothing about its number.
 */
package unnamed;

@SuppressWarnings({"unused","null"})
public final class DimenResources {

    public static final int abs__action_bar_default_height=0x7f050013;
    public static final int abs__action_bar_icon_vertical_padding=0x7f050014;
    public static final int abs__action_bar_subtitle_bottom_margin=0x7f050018;
    public static final int abs__action_bar_subtitle_text_size=0x7f050016;
    public static final int abs__action_bar_subtitle_top_margin=0x7f050017;
    public static final int abs__action_bar_title_text_size=0x7f050015;
    public static final int abs__action_button_min_width=0x7f050019;
    public static final int abs__dropdownitem_icon_width=0x7f05001c;
    public static final int abs__dropdownitem_text_padding_left=0x7f05001a;
    public static final int abs__dropdownitem_text_padding_right=0x7f05001b;
    public static final int abs__search_view_preferred_width=0x7f05001e;
    public static final int abs__search_view_text_min_width=0x7f05001d;
    public static final int activity_horizontal_margin=0x7f050021;
    public static final int activity_vertical_margin=0x7f050022;
    // These three indicator sizes take 0x7f05000d to 0x7f05000f, lower than every abs__ value
    // listed above them.
    public static final int indicator_right_padding=0x7f05000d;
    public static final int indicator_corner_radius=0x7f05000e;
    public static final int indicator_internal_padding=0x7f05000f;
    public static final int medium_text_size=0x7f050024;
    public static final int large_text_size=0x7f050025;    
    public static final int play_button_dividor_line=0x7f050026;
    // Ticker_size and Title_size are listed in reverse numeric order: Title_size is 0x7f050027 and
    // Ticker_size is 0x7f050028. GridTitle_size and Nowplayingtext below are swapped the same way.
    public static final int Ticker_size=0x7f050028;
    public static final int Title_size=0x7f050027;
    public static final int Gridimage_size=0x7f050023;
    public static final int Nowplayingtext=0x7f05002a;
    public static final int GridTitle_size=0x7f050029;
    public static final int abs__config_prefDialogWidth = 0x7f050012;
    public static final int abs__dialog_min_width_major=0x7f05001f;
    public static final int abs__dialog_min_width_minor=0x7f050020;
    public static final int com_facebook_loginview_compound_drawable_padding=0x7f050008;
    public static final int com_facebook_loginview_padding_bottom=0x7f050007;
    public static final int com_facebook_loginview_padding_left=0x7f050004;
    public static final int com_facebook_loginview_padding_right=0x7f050005;
    public static final int com_facebook_loginview_padding_top=0x7f050006;
    public static final int com_facebook_loginview_text_size=0x7f050009;
    public static final int com_facebook_picker_divider_width=0x7f050001;
    public static final int com_facebook_picker_place_image_size=0x7f050000;
    public static final int com_facebook_profilepictureview_preset_size_large=0x7f05000c;
    public static final int com_facebook_profilepictureview_preset_size_normal=0x7f05000b;
    public static final int com_facebook_profilepictureview_preset_size_small=0x7f05000a;
    // Height is declared before width but holds the higher value, 0x7f050003 against 0x7f050002.
    // The header_footer pair below is swapped the same way.
    public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f050003;
    public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f050002;
    public static final int header_footer_top_bottom_padding=0x7f050011;
    public static final int header_footer_left_right_padding=0x7f050010; 


   
}
