package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * This class is responsible to save notifications and other function in the database
 * 
 */

public class NotificationDatabaseHelper extends SQLiteOpenHelper {

	public String logTag = "DatabaseHelper:";
	String tableName = "Notifications";
	String columnRowId = "RowID";
	String columnNotificationId = "NotificationID";
	String columnText = "NotificationText";
	
	// database Version
	static final int DATABASE_VERSION = 1;
	
	// database Name
	private static final String DATABASE_NAME = "Notifications";
	
	// private instance of context passed in the constructor
	private final Context context;

	/**
	 * Constructor
	 */
	public NotificationDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String createTableQuery = "CREATE TABLE " + tableName + "(" + columnRowId + " INTEGER PRIMARY KEY," + columnNotificationId + " INTEGER NOT NULL  DEFAULT (0)," + columnText + " TEXT)";
		
		db.execSQL(createTableQuery);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("DROP TABLE IF EXISTS " + tableName);
		onCreate(db);
	}

	/**
	 * Function to get all notifications
	 * @return ArrayList<NotificationItem> notifications list
	 */
	public ArrayList<NotificationItem> getNotifications() {

		ArrayList<NotificationItem> notifications 	= new ArrayList<NotificationItem>();
		SQLiteDatabase db 	= null;
		Cursor c 			= null;

		try {
			db 	= this.getReadableDatabase();
			String selectQuery = "SELECT * FROM " + tableName;
			c = db.rawQuery(selectQuery, null);

			if (c.getCount() > 0) {
				//Loop through all rows
				c.moveToFirst();
				do {
					NotificationItem n	= new NotificationItem();
					n.setText(c.getString(c.getColumnIndex(columnText)));
					n.setId(c.getInt(c.getColumnIndex(columnNotificationId)));
					notifications.add(n);
				} while (c.moveToNext());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();

		}
		return notifications;
	}

	/**
	 * Function to add notifications to database
	 * @return boolean true when the row was inserted
	 */
	public boolean addNotification(String text, int notificationId) {
		 
		long newTrackQuery 	= -1;

		SQLiteDatabase db 	= null;

		try {
			db 				= this.getWritableDatabase();
			ContentValues values 	= new ContentValues();
			values.put(columnNotificationId, notificationId);
			values.put(columnText, text);
			
			newTrackQuery = db.insert(tableName, null, values);
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}

		return (newTrackQuery != -1);
	}

	/**
	 * Function to delete notification from database with the given notificationId
	 * @return boolean success in deleting
	 */
	public boolean deleteNotification(int id) {

		SQLiteDatabase db 	= this.getWritableDatabase();

		boolean result 		= false;
		int deleteNotification 	= db.delete(tableName, columnNotificationId + " = " + id, new String[] {});
		db.close();
		result 				= (deleteNotification > 0 );

		return result;
	}
	
	/**
	 * Function to delete all notifications from database
	 * @return boolean success in deleting
	 */
	public boolean deleteAllNotifications() {

		SQLiteDatabase db 	= this.getWritableDatabase();

		boolean result 		= false;
		int deleteNotification 	= db.delete(tableName, null, new String[] {});
		db.close();
		result 				= (deleteNotification > 0 );

		return result;
	}
	
	/**
	 * Function to get count of all notifications from database  
	 * @return int count 
	 */
	public int getNotificationCount () {
		String countQuery = "SELECT  * FROM " + tableName;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		return count;
	}
}
