/*
 * Shows a month calendar of archived audio, marks the days that have events, and lists a day's
 * events beneath its week when tapped. When the page becomes visible it takes over the host's
 * refresh button and starts ArchiveListTask, which receives this fragment and can fill public
 * fields such as eventDates, eventList and items. showMonth rebuilds the grid from a calendar each
 * time the month or year changes, whether through the arrow buttons, the year wheel or listener
 * classes given this fragment. Each week is a row of seven day cells followed by a hidden
 * container from weekRows, which showEventMenu fills and reveals.
 */
package com.pelremex.littlestar.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.R;
import com.pelremex.template.parser.ParserCls;
import com.brabelor.lazylist.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import kankan.wheel.widget.WheelView;

import unnamed.AnalyticsTracker;
import unnamed.AppConstants;
import unnamed.ArchiveClickListener;
import unnamed.ArchiveEmptyClickListener;
import unnamed.ArchiveFlingListener;
import unnamed.ArchiveItem;
import unnamed.ArchiveListTask;
import unnamed.ArchiveTrackClickListener;
import unnamed.ArchivesButtonListener;
import unnamed.ArchivesEmptyClickListener;
import unnamed.ArchivesTouchListener;
import unnamed.AudioItem;
import unnamed.GestureTouchListener;
import unnamed.Logger;
import unnamed.Utilities;
import unnamed.WheelScrollAdapterListener;
import unnamed.YearAdapter;

public class Archives_Fragment extends Fragment implements View.OnClickListener {
	Calendar today;
	ImageView nextYearButton, prevYearButton, nextCalButton, prevCalButton;
	Button doneButton;   
	LinearLayout calendarLayout, containerLayout, bottomLayout, wheelLayout,
			nextMonthButton, prevMonthButton;
	View view;
	/**
	 * One container per displayed week; index i sits directly after the week row tagged i and
	 * receives that week's event entries.
	 */
	public LinearLayout[] weekRows;
	public TextView monthNameText;
	TextView yearText, monthText, prevMonthNameText;
	TextView nextMonthNameText;
    HorizontalScrollView monthScroll;
	public WheelView yearWheel;
	LayoutInflater inflater;
	public int position=0;
    public HashMap<String,ArrayList<AudioItem>> eventsByDate = new HashMap<>();
    public HashMap<String,String> urlsByDate = new HashMap<>();
	Utilities helper;
	ImageLoader imageLoader;
	public Calendar currentCalendar;
	Calendar prevCalendar, nextCalendar;
	LayoutInflater layoutInflater;
	public ArrayList<Integer> yearList;
    public  ArrayList<ArchiveItem> items;
    public ArrayList<AudioItem> eventList;
    public ArrayList<AudioItem> filteredEvents;
    ArrayList<AudioItem> pendingEvents;
    public ParserCls parser;
    String todayString = "";
	int currentMonth = 0, currentYear = 0;
    /**
     * dayCounter is the next day number showMonth places in the grid; weekCount is the number of
     * week rows built.
     */
    int dayCounter = 1, weekCount;
    String selectedDate = "";
    public int selectedYear;
    public ABase base;
    public String selectedId = "-1";
    private Activity activity;
    /**
     * Dates that have events, in AppConstants.DATE_PATTERN form; showMonth compares each cell's
     * date string against them by exact equality.
     */
    public ArrayList<String> eventDates = new ArrayList<String>();
    public boolean loaded = false;

    /**
     * Gives listener and task classes the attached activity, which is private here.
     */
    public static Activity getHostActivity(Archives_Fragment instance) {
        return instance.activity;
    }

    /**
     * onAttach later replaces base with the attached activity cast to ABase, so base ends up as
     * the host either way.
     */
    public Archives_Fragment(ABase base, int id) {
	    this.base = base;
	    }

    // For the framework, which recreates the fragment after rotation or a restart; base is then
    // set in onAttach.
    public Archives_Fragment() {
    }

 	/**
 	 * onAttach has already run by now, so initViews can build helpers from activity;
 	 * currentCalendar starts at the present moment, which today, currentMonth and currentYear also
 	 * record.
 	 */
 	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getting layout of fragment
		View view = inflater.inflate(R.layout.archive_fragment, container, false);
		// init all needed view
		initViews(view);

		//set current calendar
		currentCalendar = Calendar.getInstance();

		today = Calendar.getInstance();
        currentMonth = today.get(Calendar.MONTH);
		currentYear = today.get(Calendar.YEAR);
		return view;
	}

	/**
	 * Called as the hosting pager shows or hides this page. On show only, it warns when offline,
	 * rebinds the refresh button and reloads events; loading is still attempted without a network.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser) {
			if(!Utilities.isNetworkAvailable())
				Utilities.showNoInternetToast(activity);
			bindRefreshClick();
            loadEvents();
		}
	}
	/**
	 * Method to bind refresh button click listener
	 */
	private void bindRefreshClick() {
        // The host has one refresh button shared by its pages, so whichever fragment becomes
        // visible points it at its own listener.
        this.base.refreshButton.setOnClickListener(new ArchivesButtonListener(this));

	}

	/**
	 * Method to initialize views and objects
	 */
	private void initViews(View view) {
		
		helper = new Utilities(activity);
 		inflater = LayoutInflater.from(activity);
		yearList = new ArrayList<Integer>();

 		calendarLayout = (LinearLayout) view
				.findViewById(R.id.xlinlayCalendar1);
		monthNameText = (TextView) view.findViewById(R.id.xtxtvwMonthName);
		yearText = (TextView) view.findViewById(R.id.xtxtvwYear);
		monthText = (TextView) view.findViewById(R.id.xtxtvwMonth);
		prevMonthButton = (LinearLayout) view
				.findViewById(R.id.xlinlayprevMonth);
		nextMonthButton = (LinearLayout) view
				.findViewById(R.id.xlinlaynextMonth);
		prevMonthNameText = (TextView) view
				.findViewById(R.id.xtxtvwPrevMonthName);
		nextMonthNameText = (TextView) view
				.findViewById(R.id.xtxtvwNextMonthName);
        wheelLayout = (LinearLayout) view.findViewById(R.id.xlinlaywheel);
		doneButton = (Button) view.findViewById(R.id.xbtnDone);
		yearWheel = (WheelView) view.findViewById(R.id.xwhlvwYear);
		prevYearButton = (ImageView) view.findViewById(R.id.ximgvwPrevCalyr);
		nextYearButton = (ImageView) view.findViewById(R.id.ximgvwNextCalyr);
		prevCalButton = (ImageView) view.findViewById(R.id.ximgvwPrevCal);
		nextCalButton = (ImageView) view.findViewById(R.id.ximgvwNextCal);
  		layoutInflater = (LayoutInflater) activity
				.getSystemService(activity.LAYOUT_INFLATER_SERVICE);

		imageLoader = new ImageLoader(activity,R.drawable.track_bg);

		// All six views share this fragment's onClick, which tells them apart by comparing the
		// clicked view.
		prevYearButton.setOnClickListener(this);
		nextYearButton.setOnClickListener(this);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);
		yearText.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		// doneButton later applies whatever selectedYear holds when the wheel is closed.
		yearWheel.addScrollingListener(new WheelScrollAdapterListener(this));

   		prevCalendar = Calendar.getInstance();
		nextCalendar = Calendar.getInstance();

	}

	/**
	 * Casting fails with ClassCastException unless the host activity is an ABase.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.base = (ABase) activity;
	}
	

	private void initTodayString() {
		Calendar now = Calendar.getInstance();
		// Uses the same pattern as the cell tags in showMonth, so todayString is comparable with
		// them.
		todayString = helper.formatCalendar(now,
				AppConstants.DATE_PATTERN);
	}



	/*
	 * Shows calendar of given calendar
	 */
	@SuppressLint("NewApi")
	public void showMonth(Calendar calendar) {

		// Rebuilds the grid for calendar's month. calendar is moved to day 1 to measure the month
		// and put back on its original day before the cells are filled, so a caller's calendar
		// keeps its day. Any exception is logged and leaves the grid as built so far.
		try {

			// dayCounter is a field, so it must be reset before every rebuild.
			dayCounter = 1;
			calendarLayout.removeAllViews();

			monthNameText
					.setText(helper.formatCalendar(calendar, "MMMM yyyy"));
			yearText.setText(helper.formatCalendar(calendar, "yyyy"));
			monthText.setText(helper.formatCalendar(calendar, "MMM"));
			// tempCalendar is a copy: moved one month back for the previous month's name, then two
			// forward for the next; for a March calendar that gives Feb and Apr.
			Calendar tempCalendar = Calendar.getInstance();
			tempCalendar.setTime(calendar.getTime());
			tempCalendar.add(Calendar.MONTH, -1);
			prevCalendar.add(Calendar.MONTH, -1);
			nextCalendar.add(Calendar.MONTH, 1);
			prevMonthNameText.setText(helper.formatCalendar(
					tempCalendar, "MMM"));
			tempCalendar.add(Calendar.MONTH, 2);
			nextMonthNameText.setText(helper.formatCalendar(
					tempCalendar, "MMM"));
 			int centerDate = calendar.get(Calendar.DATE);
			calendar.set(Calendar.DATE, 1);
			// Column of the 1st in a Sunday-first week.
			int offset = getFirstDayOffset(calendar);
			int lastDate = calendar.getActualMaximum(Calendar.DATE);
			weekCount = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
			if (weekCount == 4) {
				weekCount = 5;
			}
			// Six rows fit any month: a 31-day month whose 1st falls in the last column spills
			// days 30 and 31 into the sixth row.
			weekCount = 6;
            // One detector serves the calendar area and every week row, so a fling anywhere
            // reaches ArchiveFlingListener.
            GestureDetector gestureDetector = new GestureDetector(
                    new ArchiveFlingListener(this));
            calendarLayout.setOnClickListener(new ArchivesEmptyClickListener(this));
            calendarLayout
                    .setOnTouchListener(new ArchivesTouchListener(this, gestureDetector));
            // A new array on every call; the old containers go with the views removed above.
            weekRows = new LinearLayout[weekCount];
			createWeekRows(weekRows);
			// Restores the day taken off at the 1st; the cell loop below reads only month and year
			// from calendar.
			calendar.set(Calendar.DATE, centerDate);
			int selDate = calendar.get(Calendar.DATE);
 			// Cell j takes day dayCounter only when j equals offset; offset then advances, so once
 			// the first day is placed every later cell fills until lastDate. Example: a month
 			// starting on Wednesday has offset 3, so days 1 to 4 go in columns 3 to 6, offset
 			// reaches 7 and wraps to 0 at the next row, putting day 5 in column 0.
 			for (int i = 0; i < weekCount; i++) {
	 				//Creating week layout and assigning layout id
                LayoutInflater inflate = LayoutInflater.from(activity);
                LinearLayout weekView = (LinearLayout) inflate.inflate(R.layout.week,null);
				//	Adding views in weekView layout
				for (int j = 0; j < 7; j++) {
						//Wrapping the offset back into the week
					if (offset >= 7) {
						offset = offset % 7;
					}
					// Zero width with weight 1 makes the seven cells split the row width equally.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
					params.weight = 1;
					inflate = LayoutInflater.from(activity);
					View childView = inflate.inflate(R.layout.calendar_item,null);
					childView.setLayoutParams(params);
  					weekView.addView(childView);
					// The week index tag links this row to weekRows[i].
					weekView.setTag(i);
					// Creating calendar view item
					if (dayCounter <= lastDate) {
						if (j == offset) {
							//	Adding tag to child view
 							TextView date = ((TextView) childView.findViewById(R.id.xtxtvwDay));
 							date.setTextColor(getResources().getColor(R.color.color_select));
							date.setVisibility(View.VISIBLE);
 							date.setText("" + dayCounter);
                            // The cell's date comes from dayCounter and calendar's month and year;
                            // its formatted string is tagged on the day view and is the key the
                            // click listener and event marking use.
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.DATE, dayCounter);
                            cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                            cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                            selectedDate = helper.formatCalendar(cal,AppConstants.DATE_PATTERN);
                            date.setTag(selectedDate);
                            // Getting selectedDate for showing events of that date
                            childView.setOnClickListener(new ArchiveClickListener(this, weekView, date));
                            // Check for date has events or not
							// If date has event mark red sign on it
                            for (int k=0;k<eventDates.size();k++) {
                                // Matching is by exact string, so eventDates must use
                                // AppConstants.DATE_PATTERN; a date listed twice only repaints the
                                // same cell.
                                if (selectedDate.equals(eventDates.get(k))) {
                                    try {
                                        LinearLayout background = (LinearLayout) childView
                                                .findViewById(R.id.xlinlayDay);
                                        background.setBackgroundResource(R.drawable.calendar_red_dot);
                                        date.setTextColor(getResources().getColor(R.color.white));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            offset++;
                            dayCounter++;
                        }
					}
				}
                // Taps on blank parts of a week and flings over it go to the same kinds of
                // handlers as the calendar area.
                weekView.setOnClickListener(new ArchiveEmptyClickListener(this));
                weekView.setOnTouchListener(new GestureTouchListener(this, gestureDetector));
                calendarLayout.addView(weekView);
				// The hidden event container follows its week, so revealed events appear directly
				// below that week.
				calendarLayout.addView(weekRows[i]);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/*
	 * Shows events for selected date 
	 */
	public void showEventMenu(final ArrayList<AudioItem> events, final LinearLayout weekRow) {
		// Reveals weekRow with a 100 ms open animation and adds one entry per event, titled "Play
		// : " plus the event title. Each entry is tagged with its index in events, and its click
		// listener receives the whole list, so the tag identifies the chosen track.
		try {
            
            weekRow.setVisibility(View.VISIBLE);
				
		 	Animation in = AnimationUtils.loadAnimation(activity,
					R.anim.open_event);
			in.setDuration(100);
            weekRow.startAnimation(in);

 			// Replaces the MATCH_PARENT params set by createWeekRows with wrap-content ones.
 			weekRow.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            
            View child=null;
            for (int i = 0; i < events.size(); i++) {
                child = inflater.inflate(R.layout.action_item_vertical,
                        null);
                ImageView iconImage = (ImageView) child
                        .findViewById(R.id.iv_icon);
                TextView eventText = (TextView) child
                        .findViewById(R.id.tv_title);
                eventText.setText("Play : " + events.get(i).getTitle());
                child.setTag(i);
                child.setOnClickListener(new ArchiveTrackClickListener(this,
                        events));

                weekRow.addView(child);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

 
	public void setDayTextColor(LinearLayout container, int color) {
		try {
			// Expects container to hold an xtxtvwDay view; without one the NullPointerException is
			// only logged.
			TextView dayText = (TextView) container
					.findViewById(R.id.xtxtvwDay);
			dayText.setTextColor(color);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createWeekRows(LinearLayout[] weekRows) {

		try {
			// All rows share one LayoutParams object. The array must have at least weekCount
			// slots; otherwise the index error is logged and the remaining slots stay unset.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < weekCount; i++) {
				weekRows[i] = new LinearLayout(activity);
				weekRows[i].setLayoutParams(layoutParams);
				weekRows[i].setVisibility(View.GONE);
				weekRows[i].setBackgroundColor(Color.TRANSPARENT);
				weekRows[i].setOrientation(LinearLayout.VERTICAL);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/*
	 * Retrieves offset
	 */
	public int getFirstDayOffset(Calendar calendar) {
		// Maps DAY_OF_WEEK to a zero-based Sunday-first column: Sunday 0, Monday 1, up to Saturday
		// 6. The switch covers all seven values, so the starting 1 is only a fallback.
		int offset = 1;
		try {
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			switch (day) {
			case Calendar.MONDAY:
				offset = 1;
				break;
			case Calendar.TUESDAY:
				offset = 2;
				break;
			case Calendar.WEDNESDAY:
				offset = 3;
				break;
			case Calendar.THURSDAY:
				offset = 4;
				break;
			case Calendar.FRIDAY:
				offset = 5;
				break;
			case Calendar.SATURDAY:
				offset = 6;
				break;
			case Calendar.SUNDAY:
				offset = 0;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			offset = dayCounter;
		}
		return offset;

	}

	/*
	 * Method to remove unnecessary tags
	 * and extract the image link only
	 */
	private String extractImageUrl(String src) {

		String imageTag = "", link = "";
		// Need to replace anchor tag and url
		src = src.replaceAll("</?a[^>]*>", "");
		src = src.replaceAll("</?iframe[^>]*>", "");
		// Need to replace "//" after src="
		src = src.replaceAll("iframe src=\"//www", "iframe src=\"http://www");
		int startIndex = src.indexOf("<img");
		imageTag = src.substring(startIndex);

		int lastIndex = imageTag.indexOf("/>");
		imageTag = src.substring(startIndex, startIndex + lastIndex + 2);

		startIndex = imageTag.indexOf("src=\"");

		imageTag = imageTag.substring(startIndex + 5);
		startIndex = imageTag.indexOf("\"");
		link = imageTag.substring(0, startIndex);

		return link;
	}

	/**
	 * Static entry point so other classes can trigger the private loadEvents.
	 */
	public static void refreshEvents(Archives_Fragment instance) {
		instance.loadEvents();
 	}

    private void loadEvents() {
        // Shows the shared progress dialog and then starts a new ArchiveListTask on this fragment;
        // each call starts another task.
        Utilities.showProgressDialog();
        new ArchiveListTask(this).execute();
    }


	/*
	 * Converts date to ISO Date format 
	 */
    public static String toIsoDate(String archiveDate) {
 		try {
 			// Keeps characters 5 to 15, which for a string opening with a three-letter weekday, a
 			// comma and a space is the "dd Month yyyy" part when the month name is three letters.
 			// The input needs at least 16 characters, or substring throws; a parse failure returns
 			// this 11-character cut unchanged.
 			archiveDate = archiveDate.substring(5, 16);
			// The dates carry English month names, whatever the device's language.
			SimpleDateFormat f = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
			Date d = f.parse(archiveDate);
			// The output has the form yyyy-MM-dd.
			SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
			String isoDate = date.format(d);
			
			// The month name is worked out only for the debug log; the method returns isoDate.
			Calendar cal = new GregorianCalendar(Locale.US);
            cal.setTime(d);
            String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG,
                    Locale.US);
            Logger.debug("Utilities", "month= " + month);

			return isoDate;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return archiveDate;
	}
    
    @Override
	public void onStart() {
		super.onStart();
		// Screen tracking is paired: started here and stopped in onStop before the fragment itself
		// stops.
		AnalyticsTracker.getInstance(activity).startScreen("UA-00000000-0", "Notification Activity");

	}

	@Override
	public void onStop() {
		AnalyticsTracker.getInstance(activity).stopScreen("Notification Activity");

		super.onStop();
	}
	
	@Override
	public void onClick(View v) {
		// The arrows move currentCalendar by one year or one month and redraw; Calendar.add
		// carries a month step across the year boundary.
		if (v == prevYearButton) {
			currentCalendar.add(Calendar.YEAR, -1);
			showMonth(currentCalendar);
		} else if (v == nextYearButton) {
			currentCalendar.add(Calendar.YEAR, 1);
			showMonth(currentCalendar);
		} else if (v == prevMonthButton) {
			currentCalendar.add(Calendar.MONTH, -1);
			showMonth(currentCalendar);
		} else if (v == nextMonthButton) {
			currentCalendar.add(Calendar.MONTH, 1);
			showMonth(currentCalendar);
		} else if (v == yearText) {
			wheelLayout.setVisibility(View.VISIBLE);
 			// The wheel offers eleven years, from five years before the current year through five
 			// after it.
 			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.YEAR, -5);
			String startString = helper.formatCalendar(cal, "yyyy");
			cal.add(Calendar.YEAR, 10);
			String endString = helper.formatCalendar(cal, "yyyy");
			
			int start = Integer.parseInt(startString);
			// current starts at start and is incremented end - start + 1 times, so yearList
			// receives start through end.
			int current = Integer.parseInt(startString);
			int end = Integer.parseInt(endString);
			
			for(int i=0; i< end-start + 1; i++) {
				yearList.add(current);
				current++;
			}
			
	   	     	YearAdapter adapter = new YearAdapter(activity, start, end);
	   	        adapter.setItemResource(R.layout.wheel_text_item);
	   	        yearWheel.setViewAdapter(adapter);
	   	        yearWheel.setCyclic(false);
		} else if(v == doneButton) {
			// Done toggles the wheel: if it is open it closes and the grid is redrawn in
			// selectedYear; if it is closed it opens.
			if(wheelLayout.isShown()) {
				wheelLayout.setVisibility(View.GONE);
				currentCalendar.set(Calendar.YEAR, selectedYear);
				showMonth(currentCalendar);
			}
			else wheelLayout.setVisibility(View.VISIBLE);
 		}
	}
    
   
}
