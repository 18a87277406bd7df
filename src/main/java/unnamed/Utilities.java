/*
 * Static helpers used across the app: date parsing and formatting with SimpleDateFormat, a network
 * check, centered short toasts, one shared progress dialog and a download prompt. Several helpers
 * use the static context, which only the constructor sets. An instance must therefore exist before
 * isNetworkAvailable, showProgressDialog or confirmDownload are called. The date helpers swallow
 * parse failures: parseCalendar falls back to the current time and parseDate to null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Utilities {

	/**
	 * Each new Utilities replaces this value. While it is null, isNetworkAvailable returns false
	 * because the resulting exception is caught.
	 */
	static Context context;
	/**
	 * Set by the Yes and No listeners of the download dialog and read by confirmDownload.
	 */
	static boolean exitConfirmed=false;

	public static String DATE_FORMAT = "yyyy-MM-dd";

	public Utilities(Context context){
		this.context=context;
	}

	/**
	 * Parses the date with DATE_FORMAT and returns the full weekday name in the default locale.
	 * Input that fails to parse gives the current weekday, because parseCalendar falls back to
	 * now.
	 */
	public static String getDayOfWeek(String date){
		Calendar c = parseCalendar(date, DATE_FORMAT);
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
		return sdf.format(c.getTime());

	}

	/**
	 * Starts from the current time and overwrites it only when parsing succeeds, so a bad string
	 * or pattern returns now rather than null.
	 */
	public static Calendar parseCalendar(String stringDate, String pattern){
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat(pattern)
			.parse(stringDate));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return calendar;
	}

	/**
	 * To check for Internet Connection
	 * <br>
	 * @return boolean "Internet is available" <b>true</b> or <b>false</b>
	 */
	public static boolean isNetworkAvailable() {
		// True only when there is an active network that reports itself both available and
		// connected. Any exception, such as one from a null static context, leaves the result
		// false.
		boolean isNetworkAvailable=false;
		try {
			ConnectivityManager connectivityManager
			= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connectivityManager.getActiveNetworkInfo()!=null &&
					connectivityManager.getActiveNetworkInfo().isAvailable() && 
					connectivityManager.getActiveNetworkInfo().isConnected()) {
					isNetworkAvailable=true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNetworkAvailable;
	}

	/**
	 * To show toast to the user
	 * <br>
	 * @param message - String to display 
	 * return void
	 */
	public static void showToast(String message, Context context) {
		try {
			Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showNoInternetToast(Context context) {
		try {
			Toast toast = Toast.makeText(context, "Internet connection is not available", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/************************ ASYNC  PROGRESS DIALOG **************************************/
	private static ProgressDialog progressDialog;

	/**
	 * Keeps at most one dialog: a visible earlier one is dismissed before a new one is built on
	 * the static context. The dialog is cancelable, so the user can close it early.
	 */
	public static void showProgressDialog(){
		try{
			if (progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
				progressDialog.cancel();
			}
		
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);
			progressDialog.setMessage("Please wait..");
			progressDialog.show();
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
   }
  
   /**
    * Acts on the last dialog created and does nothing if none was ever shown. The reference is
    * kept after dismissal.
    */
   public static void dismissProgressDialog(){
	    try{
	          if(progressDialog!=null){
	                 progressDialog.dismiss();
					 progressDialog.cancel();
	          }           
	    }catch(Exception ex){
		   ex.printStackTrace();
	    }
	}
	
	public static String formatDate(String time) {

		String inputPattern = "yyyy-MM-dd HH:mm:ss";
		String outputPattern = "EEE, d MMMM hh:mm a";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

		Date date = null;
		String str = null;

		try {
			// A 'T' between date and time becomes a space so the input pattern matches; a time
			// part of 14:05:00 is printed as "02:05 PM" after the weekday, day and month name. A
			// null time throws here, and the exception is not caught.
			time = time.replace("T", " ");
			date = inputFormat.parse(time);
			str = outputFormat.format(date);
			
			// The month looked up here is only logged and does not change the returned string.
			Calendar cal = new GregorianCalendar(Locale.US);
			cal.setTime(date);
			
			String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
			Logger.debug("Utilities", "month= "+month);
			

		} catch (ParseException e) {
			// unparseable input is returned as given
			str = time;
			// The returned string already has any 'T' replaced by a space.
			e.printStackTrace();
		}

		return str;

	}
	
	/**
	 * Parses the same way as formatDate but returns the Date, or null when the text does not match
	 * the input pattern.
	 */
	public static Date parseDate(String time) {

		String inputPattern = "yyyy-MM-dd HH:mm:ss";
		String outputPattern = "EEE, d MMMM hh:mm a";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

		Date date = null;
		String str = null;

		try {
			time = time.replace("T", " ");
			date = inputFormat.parse(time);
			str = outputFormat.format(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;

	}
	
	public String formatCalendar(Calendar c, String pattern) {
		return (String) DateFormat.format(pattern, c);
	}
	 
	/**
	 * Shows a Yes/No dialog on the static context and returns false if building or showing it
	 * throws. Otherwise it returns the current exitConfirmed, which DownloadConfirmListener and
	 * DownloadCancelListener set when a button is pressed.
	 */
	public static boolean confirmDownload() {
		try{

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Confirm Exit");
		builder.setMessage("Do you want to download this video?");
		builder.setPositiveButton("Yes", new DownloadConfirmListener());
		builder.setNegativeButton("No", new DownloadCancelListener());
		builder.show();
		}catch(Exception e){
		return 	false;
		}
		return 	exitConfirmed;
	}

	
	
}
