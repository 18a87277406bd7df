/*
 * Gives fixed int values to names of screen elements, so other code can name an element by a field
 * instead of a bare number. The class has no methods and no state beyond these constants, and
 * nothing here reads or checks them; any lookup by these values happens in the code that reads a
 * field. Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into every class that uses it. A changed value therefore reaches
 * callers only once they are recompiled.
 */
package unnamed;

/**
 * No constructor is written, so Java supplies a public no-argument one. An instance holds nothing,
 * and all use goes through the static fields.
 */
public final class ResourceIds {
  /**
   * Every value in this class lies between 2131296256 and 2131296485, and values do not follow
   * declaration order. For example, RelativeLayout is 2131296444 while the next field,
   * RelativeLayout1, is 2131296473, so a field's value cannot be inferred from its position.
   */
  public static final int RelativeLayout = 2131296444;
  /**
   * Java names are case sensitive, so RelativeLayout1 (2131296473) and relativeLayout1 further
   * down (2131296445) are two separate constants. Using one where the other was meant still
   * compiles but yields a different number.
   */
  public static final int RelativeLayout1 = 2131296473;
  public static final int XimgveRefresh = 2131296291;
  public static final int Ximgvearchivel = 2131296297;
  public static final int Ximgveletestnews = 2131296295;
  public static final int Ximgvelogo = 2131296293;
  public static final int Ximgvepoll = 2131296296;
  public static final int Ximgvesearch = 2131296292;
  /**
   * The abs__ fields sit between 2131296259 and 2131296343. That span also holds fields without
   * the prefix, such as edit_query (2131296332), so the prefix does not mark a closed numeric
   * block.
   */
  public static final int abs__action_bar = 2131296326;
  public static final int abs__action_bar_container = 2131296325;
  public static final int abs__action_bar_subtitle = 2131296311;
  public static final int abs__action_bar_title = 2131296310;
  public static final int abs__action_context_bar = 2131296327;
  public static final int abs__action_menu_divider = 2131296261;
  public static final int abs__action_menu_presenter = 2131296262;
  public static final int abs__action_mode_bar = 2131296331;
  public static final int abs__action_mode_bar_stub = 2131296330;
  public static final int abs__action_mode_close_button = 2131296314;
  public static final int abs__activity_chooser_view_content = 2131296315;
  public static final int abs__checkbox = 2131296322;
  public static final int abs__content = 2131296328;
  public static final int abs__default_activity_button = 2131296318;
  public static final int abs__expand_activities_button = 2131296316;
  public static final int abs__home = 2131296259;
  public static final int abs__icon = 2131296320;
  public static final int abs__image = 2131296317;
  public static final int abs__imageButton = 2131296312;
  public static final int abs__list_item = 2131296319;
  public static final int abs__progress_circular = 2131296263;
  public static final int abs__progress_horizontal = 2131296264;
  public static final int abs__radio = 2131296323;
  public static final int abs__search_badge = 2131296334;
  public static final int abs__search_bar = 2131296333;
  public static final int abs__search_button = 2131296335;
  public static final int abs__search_close_btn = 2131296340;
  public static final int abs__search_edit_frame = 2131296336;
  public static final int abs__search_go_btn = 2131296342;
  public static final int abs__search_mag_icon = 2131296337;
  public static final int abs__search_plate = 2131296338;
  public static final int abs__search_src_text = 2131296339;
  public static final int abs__search_voice_btn = 2131296343;
  public static final int abs__shortcut = 2131296324;
  public static final int abs__split_action_bar = 2131296329;
  public static final int abs__submit_area = 2131296341;
  public static final int abs__textButton = 2131296313;
  public static final int abs__title = 2131296321;
  public static final int abs__up = 2131296260;
  public static final int adView = 2131296301;
  public static final int axlinerlaybottom = 2131296300;
  /**
   * Several short names hold consecutive values even though they are scattered by alphabetical
   * position: both 2131296268, disabled …269, manualOnly …270, then pullDownFromTop through
   * pullUpFromBottom at …271 to …274.
   */
  public static final int both = 2131296268;
  public static final int button = 2131296410;
  /**
   * The com_facebook_ fields run from 2131296378 to 2131296398. picker_subtitle (2131296393) falls
   * inside that span without the prefix.
   */
  public static final int com_facebook_login_activity_progress_bar = 2131296380;
  public static final int com_facebook_picker_activity_circle = 2131296379;
  public static final int com_facebook_picker_checkbox = 2131296382;
  public static final int com_facebook_picker_checkbox_stub = 2131296386;
  public static final int com_facebook_picker_divider = 2131296390;
  public static final int com_facebook_picker_done_button = 2131296389;
  public static final int com_facebook_picker_image = 2131296383;
  public static final int com_facebook_picker_list_section_header = 2131296387;
  public static final int com_facebook_picker_list_view = 2131296378;
  public static final int com_facebook_picker_profile_pic_stub = 2131296384;
  public static final int com_facebook_picker_row_activity_circle = 2131296381;
  public static final int com_facebook_picker_search_text = 2131296395;
  public static final int com_facebook_picker_title = 2131296385;
  public static final int com_facebook_picker_title_bar = 2131296392;
  public static final int com_facebook_picker_title_bar_stub = 2131296391;
  public static final int com_facebook_picker_top_bar = 2131296388;
  public static final int com_facebook_search_bar_view = 2131296394;
  public static final int com_facebook_usersettingsfragment_login_button = 2131296398;
  public static final int com_facebook_usersettingsfragment_logo_image = 2131296396;
  public static final int com_facebook_usersettingsfragment_profile_name = 2131296397;
  public static final int custom_notification = 2131296411;
  public static final int dialogButtonOK = 2131296431;
  public static final int disableHome = 2131296284;
  public static final int disabled = 2131296269;
  public static final int edit_query = 2131296332;
  public static final int fl_inner = 2131296451;
  public static final int flip = 2131296275;
  public static final int gridview = 2131296256;
  public static final int homeAsUp = 2131296285;
  public static final int horscrollview = 2131296416;
  public static final int hybrid = 2131296277;
  public static final int imageView1 = 2131296346;
  public static final int imageVwdate = 2131296478;
  public static final int imgbtnplypause = 2131296308;
  public static final int imgvwshare = 2131296294;
  public static final int iv_icon = 2131296344;
  /**
   * large, normal and small take the adjacent values 2131296265, 2131296266 and 2131296267, in
   * that order.
   */
  public static final int large = 2131296265;
  public static final int linearLayout1 = 2131296306;
  public static final int linerlayparent = 2131296399;
  public static final int listMode = 2131296282;
  public static final int listView = 2131296448;
  public static final int main_layout = 2131296429;
  public static final int manualOnly = 2131296270;
  public static final int myRadioGroup = 2131296422;
  public static final int nextsong = 2131296309;
  public static final int none = 2131296278;
  public static final int normal = 2131296266;
  public static final int notification_image = 2131296412;
  public static final int notification_text = 2131296413;
  public static final int pager = 2131296299;
  public static final int picker_subtitle = 2131296393;
  public static final int previousong = 2131296307;
  public static final int progressBar1 = 2131296402;
  public static final int progressBar2 = 2131296405;
  public static final int progressBar3 = 2131296408;
  public static final int pullDownFromTop = 2131296271;
  public static final int pullFromEnd = 2131296272;
  public static final int pullFromStart = 2131296273;
  public static final int pullUpFromBottom = 2131296274;
  public static final int pull_to_refresh_image = 2131296452;
  public static final int pull_to_refresh_progress = 2131296453;
  public static final int pull_to_refresh_sub_text = 2131296455;
  public static final int pull_to_refresh_text = 2131296454;
  public static final int radio0 = 2131296423;
  public static final int radio1 = 2131296424;
  public static final int radio2 = 2131296425;
  public static final int relativeLayout1 = 2131296445;
  public static final int relativeLayout2 = 2131296474;
  public static final int rotate = 2131296276;
  public static final int satellite = 2131296279;
  public static final int scrollview = 2131296258;
  public static final int seekBar = 2131296302;
  public static final int showCustom = 2131296286;
  public static final int showHome = 2131296287;
  public static final int showTitle = 2131296288;
  public static final int small = 2131296267;
  public static final int tabMode = 2131296283;
  public static final int terrain = 2131296280;
  public static final int text = 2131296484;
  public static final int textView1 = 2131296475;
  public static final int textvwusername = 2131296298;
  public static final int tv_title = 2131296347;
  /**
   * txtvwque (…400) starts a run in which each numbered set steps by three: txtvwans1 …401,
   * progressBar1 …402, txtvwvote1 …403, then txtvwans2 …404, and so on up to txtvwvote3 …409.
   */
  public static final int txtvwans1 = 2131296401;
  public static final int txtvwans2 = 2131296404;
  public static final int txtvwans3 = 2131296407;
  public static final int txtvwque = 2131296400;
  public static final int txtvwvote1 = 2131296403;
  public static final int txtvwvote2 = 2131296406;
  public static final int txtvwvote3 = 2131296409;
  public static final int useLogo = 2131296289;
  public static final int webview = 2131296257;
  public static final int wrap_content = 2131296281;
  public static final int xRellayAshare = 2131296428;
  public static final int xViewwhitel = 2131296348;
  public static final int xbtnDone = 2131296369;
  public static final int xbtnShareMore = 2131296442;
  public static final int xbtnsubmit = 2131296427;
  public static final int xbtnviewresult = 2131296426;
  public static final int xendtimer = 2131296305;
  public static final int ximgvwApplogo = 2131296357;
  /**
   * Each share image field is followed numerically by its text field: ximgvwFb …434 then
   * xtxtvwsharefb …435, Tw …436 and …437, Mail …438 and …439, Wh …440 and …441. The run ends with
   * xbtnShareMore at …442.
   */
  public static final int ximgvwFb = 2131296434;
  public static final int ximgvwMail = 2131296438;
  public static final int ximgvwNextCal = 2131296375;
  public static final int ximgvwNextCalyr = 2131296363;
  public static final int ximgvwPhotoView = 2131296446;
  public static final int ximgvwPrevCal = 2131296371;
  public static final int ximgvwPrevCalyr = 2131296362;
  public static final int ximgvwSlideMenuButtonback = 2131296349;
  public static final int ximgvwTw = 2131296436;
  public static final int ximgvwUserReg = 2131296351;
  public static final int ximgvwWh = 2131296440;
  public static final int ximgvwwinjitlogo = 2131296358;
  public static final int xlinlay = 2131296345;
  public static final int xlinlayButtonArrangment = 2131296464;
  public static final int xlinlayCalendar1 = 2131296365;
  public static final int xlinlayDay = 2131296376;
  public static final int xlinlayFacebookLogin = 2131296471;
  public static final int xlinlayLogo = 2131296352;
  public static final int xlinlaynextMonth = 2131296373;
  public static final int xlinlayprevMonth = 2131296364;
  public static final int xlinlaywheel = 2131296366;
  public static final int xlstvwNews = 2131296449;
  public static final int xnotificationpager = 2131296432;
  public static final int xpushCheckBox = 2131296463;
  public static final int xpushbtnRegister = 2131296466;
  public static final int xpushbtnSkip = 2131296465;
  /**
   * The xpush fields form one run: RegistrationHeading …457, xrellayLoginForm …458, txtvwRegister
   * …459, edtName …460, edtEmaiId …461, edtlocation …462, CheckBox …463. xlinlayButtonArrangment
   * (…464) comes next, then btnSkip …465 and btnRegister …466.
   */
  public static final int xpushedtEmaiId = 2131296461;
  public static final int xpushedtName = 2131296460;
  public static final int xpushedtlocation = 2131296462;
  public static final int xpushtxtvwRegister = 2131296459;
  public static final int xpushtxtvwRegistrationHeading = 2131296457;
  public static final int xrellayDivider = 2131296467;
  public static final int xrellayLoginForm = 2131296458;
  public static final int xrellayMenuItem = 2131296414;
  public static final int xrellayTopTitle = 2131296456;
  public static final int xrellytop = 2131296290;
  public static final int xspinnerCountry = 2131296481;
  public static final int xspinnerGender = 2131296479;
  public static final int xstarttimer = 2131296303;
  public static final int xtextVwCate = 2131296350;
  public static final int xtxtnotificationcounter = 2131296433;
  public static final int xtxtve_name = 2131296476;
  public static final int xtxtvetrachname = 2131296304;
  /**
   * Each _title field is one below its partner: xtxtvwAboutushitv_title is …353 and
   * xtxtvwAboutushitv …354; Brabelor_title is …355 and Brabelor …356.
   */
  public static final int xtxtvwAboutusBrabelor = 2131296356;
  public static final int xtxtvwAboutusBrabelor_title = 2131296355;
  public static final int xtxtvwAboutushitv = 2131296354;
  public static final int xtxtvwAboutushitv_title = 2131296353;
  public static final int xtxtvwCategory = 2131296415;
  public static final int xtxtvwDay = 2131296377;
  public static final int xtxtvwFacebookDetails = 2131296472;
  public static final int xtxtvwImageTitle = 2131296447;
  /**
   * xtxtvwMonth through xtxtvwDay take the unbroken run 2131296359 to 2131296377, mixing month,
   * year and day fields with buttons and dividers. For example, xbtnDone (…369) sits between
   * xvdivider1 (…368) and xvdivider2 (…370).
   */
  public static final int xtxtvwMonth = 2131296359;
  public static final int xtxtvwMonthName = 2131296360;
  public static final int xtxtvwMsg = 2131296443;
  public static final int xtxtvwNextMonthName = 2131296374;
  public static final int xtxtvwOr = 2131296469;
  public static final int xtxtvwPrevMonthName = 2131296372;
  public static final int xtxtvwShareTitle = 2131296485;
  public static final int xtxtvwTitle = 2131296430;
  public static final int xtxtvwYear = 2131296361;
  public static final int xtxtvw_City = 2131296482;
  public static final int xtxtvw_DOB = 2131296477;
  public static final int xtxtvw_mobno = 2131296480;
  /**
   * xtxtvwans1 to xtxtvwans3 (…419 to …421) are distinct from txtvwans1 to txtvwans3 (…401, …404,
   * …407) despite the similar names.
   */
  public static final int xtxtvwans1 = 2131296419;
  public static final int xtxtvwans2 = 2131296420;
  public static final int xtxtvwans3 = 2131296421;
  public static final int xtxtvwmatchststus = 2131296450;
  public static final int xtxtvwquestion = 2131296418;
  public static final int xtxtvwsharefb = 2131296435;
  public static final int xtxtvwsharemail = 2131296439;
  public static final int xtxtvwsharetw = 2131296437;
  public static final int xtxtvwsharewh = 2131296441;
  public static final int xtxtvwuserbtnreg = 2131296483;
  public static final int xvdivider1 = 2131296368;
  public static final int xvdivider2 = 2131296370;
  public static final int xvwDividerLeft = 2131296468;
  public static final int xvwDividerRight = 2131296470;
  public static final int xwhlvwYear = 2131296367;
  /**
   * The last field declared is not the largest value: xxgrideview_audio is 2131296417, while the
   * maximum, 2131296485, belongs to xtxtvwShareTitle.
   */
  public static final int xxgrideview_audio = 2131296417;
}
