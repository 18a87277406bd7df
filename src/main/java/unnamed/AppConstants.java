/*
 * App-wide settings and constants held in static fields: font file names, font size choices, the
 * analytics id, a date pattern and user preferences.
 */
package unnamed;

import java.util.HashMap;

/**
 * Class for constants
 */
public class AppConstants {
        
	public static final String appFolder = "/.CrickrtNews";
	/**
	 * These four maps are declared without a value, so they stay null until some code assigns
	 * them.
	 */
	public static HashMap<String,String> pollOptions;
	public static HashMap<String,String> pollAnswers;
	public static HashMap<String,String> pollVotes;
	public static HashMap<String,String> pollResults;
	
	public static final int MAX_ITEMS = 90;
	
	public static final String ANALYTICS_TRACKING_ID = "UA-XXXXXXXX-X";
	
	public static final String FONT_SIZE_KEY = "FontSize";
	
	public static String FONT_NEUE_CN 			= "HelveticaNeueLTCom-Cn.ttf";
	public static String FONT_BOLD_COND 		= "HelveticaLTStd-BoldCond_0.otf";
	public static String FONT_NEUE_CN_OBLIQUE 	= "HelveticaNeueLTCom-CnO.ttf";
	public static String FONT_UTSAAH			= "utsaah.ttf";

	public static String HOME_SCREEN = "Home";
	
	/**
	 * These fields are not final, so they act as process-wide mutable preferences; fontSize starts
	 * at 14.
	 */
	public static int fontSize = 14;
	public static int selectedFontIndex = 0;
	public static String appName = "Little Stars1848";
	public static String appLink = "http://bit.ly/LittleStars_Android";
	public static boolean debugMode = false;
	public static boolean notificationsEnabled = false;
	public static boolean soundEnabled = false;
	public static final String[] FONT_SIZE_NAMES = { "Small",
		"Medium", "Large" };
	/**
	 * Same pattern as Utilities.DATE_FORMAT.
	 */
	public static String DATE_PATTERN = "yyyy-MM-dd";
}
