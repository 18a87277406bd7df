/*
 * Holds int constants named after app themes, notification text styles, and Sherlock and Facebook
 * widget styles, for code that passes a style id by name. Each is a public static final int with a
 * constant value. The compiler therefore copies the value into every class that uses it. A changed
 * value here reaches those classes only after they are recompiled.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed, and it has only static members.
 */
public final class StyleIds {
    /**
     * The constants are listed by name, not by value, so their numbers are not in sequence down
     * the list. No code should assume that neighbouring names have neighbouring values.
     */
    public static final int AppBaseTheme = 2131230811;
    public static final int AppTheme = 2131230812;
    public static final int NotificationText = 2131230813;
    public static final int NotificationTitle = 2131230814;
    /**
     * Names with a triple underscore must be used with exactly that spelling.
     */
    public static final int Sherlock___TextAppearance_Small = 2131230792;
    public static final int Sherlock___Theme = 2131230803;
    public static final int Sherlock___Theme_DarkActionBar = 2131230805;
    public static final int Sherlock___Theme_Light = 2131230804;
    public static final int Sherlock___Widget_ActionBar = 2131230723;
    public static final int Sherlock___Widget_ActionMode = 2131230744;
    public static final int Sherlock___Widget_ActivityChooserView = 2131230752;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131230763;
    public static final int Sherlock___Widget_Holo_ListView = 2131230760;
    public static final int Sherlock___Widget_Holo_Spinner = 2131230757;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131230773;
    public static final int TextAppearance_Sherlock = 2131230796;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131230800;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131230802;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131230801;
    public static final int TextAppearance_Sherlock_Light_Small = 2131230794;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131230787;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131230789;
    public static final int TextAppearance_Sherlock_SearchResult = 2131230797;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131230799;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131230798;
    public static final int TextAppearance_Sherlock_Small = 2131230793;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131230776;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131230779;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131230780;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131230777;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131230778;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131230783;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131230784;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131230781;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131230782;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131230795;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131230791;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131230785;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131230786;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131230788;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131230790;
    public static final int Theme_Sherlock = 2131230806;
    public static final int Theme_Sherlock_Light = 2131230807;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131230808;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131230810;
    public static final int Theme_Sherlock_NoActionBar = 2131230809;
    public static final int Widget = 2131230722;
    public static final int Widget_Sherlock_ActionBar = 2131230724;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131230725;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131230732;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131230735;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131230729;
    public static final int Widget_Sherlock_ActionButton = 2131230738;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131230740;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131230742;
    public static final int Widget_Sherlock_ActionMode = 2131230745;
    public static final int Widget_Sherlock_ActivityChooserView = 2131230753;
    public static final int Widget_Sherlock_Button_Small = 2131230755;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131230764;
    public static final int Widget_Sherlock_Light_ActionBar = 2131230726;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131230727;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131230728;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131230733;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131230734;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131230736;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131230737;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131230730;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131230731;
    public static final int Widget_Sherlock_Light_ActionButton = 2131230739;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131230741;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131230743;
    public static final int Widget_Sherlock_Light_ActionMode = 2131230746;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131230747;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131230754;
    public static final int Widget_Sherlock_Light_Button_Small = 2131230756;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131230765;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131230749;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131230762;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131230751;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131230767;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131230769;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131230771;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131230775;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131230759;
    public static final int Widget_Sherlock_ListPopupWindow = 2131230748;
    public static final int Widget_Sherlock_ListView_DropDown = 2131230761;
    public static final int Widget_Sherlock_PopupMenu = 2131230750;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131230766;
    public static final int Widget_Sherlock_ProgressBar = 2131230768;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131230770;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131230774;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131230758;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131230772;
    /**
     * These two keep lowercase names unlike the rest, and callers must match that spelling.
     */
    public static final int com_facebook_loginview_default_style = 2131230720;
    public static final int com_facebook_loginview_silver_style = 2131230721;
}
