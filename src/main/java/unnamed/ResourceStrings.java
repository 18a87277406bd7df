/*
 * Gives named int constants for text entries, so other code can refer to an entry by a field name
 * instead of a number. The class stores only these ints and no text, and it has no methods;
 * resolving a number to its text happens in whatever code reads the field. As compile-time
 * constants, the values are copied into each class that uses them, so a change reaches callers
 * only after they are recompiled. Declaration order is roughly alphabetical, but value order is
 * not.
 */
package unnamed;

/**
 * No constructor is written, so Java supplies a public one; instances hold no state.
 */
public final class ResourceStrings {
  /**
   * Each value here lies between 2131165184 and 2131165287. Admob_Id_banner (…284) and
   * Admob_Id_interstitial (…285) follow Facebook_App_Id (…283), and each holds an int, not an id
   * string.
   */
  public static final int Admob_Id_banner = 2131165284;
  public static final int Admob_Id_interstitial = 2131165285;
  /**
   * Gender, City and Country take 2131165279, …280 and …281, even though they are declared City,
   * Country, Gender.
   */
  public static final int City = 2131165280;
  public static final int Country = 2131165281;
  public static final int Facebook_App_Id = 2131165283;
  public static final int Gender = 2131165279;
  /**
   * about_Littlestar (…287) is declared before about_Brabelor (…286), so a higher position does
   * not mean a higher value.
   */
  public static final int about_Littlestar = 2131165287;
  public static final int about_Brabelor = 2131165286;
  /**
   * The abs__ strings fill 2131165241 to 2131165253. Within that span, searchview clear is …251
   * though it is declared before query at …250.
   */
  public static final int abs__action_bar_home_description = 2131165241;
  public static final int abs__action_bar_up_description = 2131165242;
  public static final int abs__action_menu_overflow_description = 2131165243;
  public static final int abs__action_mode_done = 2131165244;
  public static final int abs__activity_chooser_view_see_all = 2131165245;
  public static final int abs__activitychooserview_choose_application = 2131165246;
  public static final int abs__searchview_description_clear = 2131165251;
  public static final int abs__searchview_description_query = 2131165250;
  public static final int abs__searchview_description_search = 2131165249;
  public static final int abs__searchview_description_submit = 2131165252;
  public static final int abs__searchview_description_voice = 2131165253;
  public static final int abs__shareactionprovider_share_with = 2131165247;
  public static final int abs__shareactionprovider_share_with_application = 2131165248;
  public static final int action_settings = 2131165257;
  public static final int already_registered = 2131165259;
  public static final int app_name = 2131165255;
  /**
   * The auth_client fields span …235 to …240. using_bad_version_title is declared last but holds
   * the lowest value, 2131165235.
   */
  public static final int auth_client_needs_enabling_title = 2131165236;
  public static final int auth_client_needs_installation_title = 2131165237;
  public static final int auth_client_needs_update_title = 2131165238;
  public static final int auth_client_play_services_err_notification_msg = 2131165239;
  public static final int auth_client_requested_by_msg = 2131165240;
  public static final int auth_client_using_bad_version_title = 2131165235;
  /**
   * The com_facebook_ fields span 2131165184 to 2131165208, and the common_google_play_services
   * and common_signin fields continue from …215 to …234.
   */
  public static final int com_facebook_choose_friends = 2131165199;
  public static final int com_facebook_dialogloginactivity_ok_button = 2131165184;
  public static final int com_facebook_internet_permission_error_message = 2131165203;
  public static final int com_facebook_internet_permission_error_title = 2131165202;
  public static final int com_facebook_loading = 2131165201;
  public static final int com_facebook_loginview_cancel_action = 2131165190;
  public static final int com_facebook_loginview_log_in_button = 2131165186;
  public static final int com_facebook_loginview_log_out_action = 2131165189;
  public static final int com_facebook_loginview_log_out_button = 2131165185;
  public static final int com_facebook_loginview_logged_in_as = 2131165187;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131165188;
  public static final int com_facebook_logo_content_description = 2131165191;
  public static final int com_facebook_nearby = 2131165200;
  public static final int com_facebook_picker_done_button_text = 2131165198;
  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165196;
  public static final int com_facebook_placepicker_subtitle_format = 2131165195;
  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165197;
  public static final int com_facebook_requesterror_password_changed = 2131165206;
  public static final int com_facebook_requesterror_permissions = 2131165208;
  public static final int com_facebook_requesterror_reconnect = 2131165207;
  public static final int com_facebook_requesterror_relogin = 2131165205;
  public static final int com_facebook_requesterror_web_login = 2131165204;
  public static final int com_facebook_usersettingsfragment_log_in_button = 2131165192;
  public static final int com_facebook_usersettingsfragment_logged_in = 2131165193;
  public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165194;
  public static final int common_google_play_services_enable_button = 2131165221;
  public static final int common_google_play_services_enable_text = 2131165220;
  public static final int common_google_play_services_enable_title = 2131165219;
  public static final int common_google_play_services_install_button = 2131165218;
  public static final int common_google_play_services_install_text_phone = 2131165216;
  public static final int common_google_play_services_install_text_tablet = 2131165217;
  public static final int common_google_play_services_install_title = 2131165215;
  public static final int common_google_play_services_invalid_account_text = 2131165227;
  public static final int common_google_play_services_invalid_account_title = 2131165226;
  public static final int common_google_play_services_network_error_text = 2131165225;
  public static final int common_google_play_services_network_error_title = 2131165224;
  public static final int common_google_play_services_unknown_issue = 2131165228;
  public static final int common_google_play_services_unsupported_date_text = 2131165231;
  public static final int common_google_play_services_unsupported_text = 2131165230;
  public static final int common_google_play_services_unsupported_title = 2131165229;
  public static final int common_google_play_services_update_button = 2131165232;
  public static final int common_google_play_services_update_text = 2131165223;
  public static final int common_google_play_services_update_title = 2131165222;
  public static final int common_signin_button_text = 2131165233;
  public static final int common_signin_button_text_long = 2131165234;
  public static final int email = 2131165275;
  public static final int error_player = 2131165258;
  /**
   * facebook …273, twitter …274, email …275, whatsapp …276, more …277 and notification …278 are
   * consecutive, though alphabetical order scatters them.
   */
  public static final int facebook = 2131165273;
  public static final int ga_trackingId = 2131165254;
  /**
   * The gcm fields run …260 to …265 in the order registered, unregistered, message, error,
   * recoverable_error, deleted.
   */
  public static final int gcm_deleted = 2131165265;
  public static final int gcm_error = 2131165263;
  public static final int gcm_message = 2131165262;
  public static final int gcm_recoverable_error = 2131165264;
  public static final int gcm_registered = 2131165260;
  public static final int gcm_unregistered = 2131165261;
  public static final int hello_world = 2131165256;
  public static final int more = 2131165277;
  public static final int notification = 2131165278;
  public static final int options_clear = 2131165282;
  public static final int options_register = 2131165271;
  public static final int options_unregister = 2131165272;
  /**
   * The pull_to_refresh values follow pull, release, refreshing: pull_label …209, release_label
   * …210, refreshing_label …211. The from_bottom variants repeat that order at …212 to …214.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 2131165212;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165214;
  public static final int pull_to_refresh_from_bottom_release_label = 2131165213;
  public static final int pull_to_refresh_pull_label = 2131165209;
  public static final int pull_to_refresh_refreshing_label = 2131165211;
  public static final int pull_to_refresh_release_label = 2131165210;
  /**
   * The server_ fields run registering …266, registered …267, unregistered …268, register_error
   * …269, unregister_error …270. options_register and options_unregister follow at …271 and …272.
   */
  public static final int server_register_error = 2131165269;
  public static final int server_registered = 2131165267;
  public static final int server_registering = 2131165266;
  public static final int server_unregister_error = 2131165270;
  public static final int server_unregistered = 2131165268;
  public static final int twitter = 2131165274;
  public static final int whatsapp = 2131165276;
}
