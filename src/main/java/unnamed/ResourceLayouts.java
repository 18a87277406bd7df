/*
 * Gives each of sixty-three names a fixed int that other code reads through these static fields.
 * The values run consecutively from 2130903040 for abase to 2130903102 for year_view, each field
 * one more than the field declared before it, so no two fields share a value. Being compile-time
 * constants, they are copied into every class that reads them, so callers must be recompiled to
 * see a changed number.
 */
package unnamed;

/**
 * No constructor is written, so Java supplies a public one; an instance carries nothing.
 */
public final class ResourceLayouts {
  /**
   * Names are declared in ascending name order and values follow that order. A field's value is
   * therefore abase's 2130903040 plus its position, counting from zero. For example,
   * activity_about, the field at position 23, is 2130903040 + 23 = 2130903063.
   */
  public static final int abase = 2130903040;
  public static final int abs__action_bar_home = 2130903041;
  public static final int abs__action_bar_tab = 2130903042;
  public static final int abs__action_bar_tab_bar_view = 2130903043;
  public static final int abs__action_bar_title_item = 2130903044;
  public static final int abs__action_menu_item_layout = 2130903045;
  public static final int abs__action_menu_layout = 2130903046;
  public static final int abs__action_mode_bar = 2130903047;
  public static final int abs__action_mode_close_item = 2130903048;
  public static final int abs__activity_chooser_view = 2130903049;
  public static final int abs__activity_chooser_view_list_item = 2130903050;
  public static final int abs__list_menu_item_checkbox = 2130903051;
  public static final int abs__list_menu_item_icon = 2130903052;
  public static final int abs__list_menu_item_radio = 2130903053;
  public static final int abs__popup_menu_item_layout = 2130903054;
  public static final int abs__screen_action_bar = 2130903055;
  public static final int abs__screen_action_bar_overlay = 2130903056;
  public static final int abs__screen_simple = 2130903057;
  public static final int abs__screen_simple_overlay_action_mode = 2130903058;
  public static final int abs__search_dropdown_item_icons_2line = 2130903059;
  public static final int abs__search_view = 2130903060;
  public static final int abs__simple_dropdown_hint = 2130903061;
  public static final int action_item_vertical = 2130903062;
  public static final int activity_about = 2130903063;
  public static final int activity_ahome = 2130903064;
  public static final int activity_asplash = 2130903065;
  public static final int archive_fragment = 2130903066;
  public static final int calendar_item = 2130903067;
  public static final int com_facebook_friendpickerfragment = 2130903068;
  public static final int com_facebook_login_activity_layout = 2130903069;
  public static final int com_facebook_picker_activity_circle_row = 2130903070;
  public static final int com_facebook_picker_checkbox = 2130903071;
  public static final int com_facebook_picker_image = 2130903072;
  public static final int com_facebook_picker_list_row = 2130903073;
  public static final int com_facebook_picker_list_section_header = 2130903074;
  public static final int com_facebook_picker_search_box = 2130903075;
  public static final int com_facebook_picker_title_bar = 2130903076;
  public static final int com_facebook_picker_title_bar_stub = 2130903077;
  public static final int com_facebook_placepickerfragment = 2130903078;
  public static final int com_facebook_placepickerfragment_list_row = 2130903079;
  public static final int com_facebook_search_bar_layout = 2130903080;
  public static final int com_facebook_usersettingsfragment = 2130903081;
  public static final int custom = 2130903082;
  public static final int custom_notification = 2130903083;
  public static final int custom_spinner = 2130903084;
  public static final int footer_view_item = 2130903085;
  public static final int latest_news_fragment = 2130903086;
  public static final int list_iten = 2130903087;
  public static final int notification_popup_dialog = 2130903088;
  public static final int notification_popup_dialog_item = 2130903089;
  public static final int photoitem = 2130903090;
  public static final int poll_fragment = 2130903091;
  public static final int pull_to_refresh_header_horizontal = 2130903092;
  public static final int pull_to_refresh_header_vertical = 2130903093;
  public static final int pushnotification_loginform = 2130903094;
  public static final int sherlock_spinner_dropdown_item = 2130903095;
  public static final int sherlock_spinner_item = 2130903096;
  public static final int spinner_item = 2130903097;
  public static final int user_registration_form = 2130903098;
  public static final int week = 2130903099;
  public static final int wheel_text_item = 2130903100;
  public static final int xshareus = 2130903101;
  /**
   * year_view is both last and highest at 2130903102 = 2130903040 + 62, which confirms sixty-three
   * values with no gaps.
   */
  public static final int year_view = 2130903102;
}
