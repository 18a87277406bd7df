/*
 * Handles a tap on a day cell in the archive calendar. The label's tag holds that day's date
 * string and the layout's tag holds the cell's row index into the fragment's weekRows. The
 * listener reads and writes shared fragment state: selectedId names the open week row, loaded
 * carries a toggle decision, and filteredEvents is the list the player indexes into. A tap first
 * closes any open row. If the date has one event, that track plays at once. If it has several, an
 * arrow row and an event menu open under the cell.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelremex.littlestar.R;
import com.pelremex.littlestar.fragment.Archives_Fragment;

import java.util.ArrayList;
import java.util.Collections;

public class ArchiveClickListener implements View.OnClickListener {


	/**
	 * Read by CloseAnimationListener through this field to reach the fragment's week rows.
	 */
	final Archives_Fragment fragment;
	private final TextView label;
	private final LinearLayout layout;


	public ArchiveClickListener(Archives_Fragment fragment,	LinearLayout layout, TextView label) {
		this.fragment = fragment;
		this.layout = layout;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		try {
			// selectedId is "-1" when no week row is open; otherwise it holds the open row's index
			// as a string.
			if (!fragment.selectedId.equals("-1")) {

				if (fragment.weekRows[Integer.parseInt(fragment.selectedId)]
						.isShown()) {

					fragment.weekRows[Integer.parseInt(fragment.selectedId)]
							.setVisibility(View.GONE);
					fragment.weekRows[Integer.parseInt(fragment.selectedId)]
							.removeAllViews();

					// Tapping the cell whose row is already open sets loaded to true, so the
					// loading block below is skipped and the tap only closes the row. The trailing
					// else then resets loaded to false for the next tap.
					if (fragment.selectedId.equalsIgnoreCase(layout.getTag()
							.toString())) {
						fragment.loaded = true;
					} else
						fragment.loaded = false;
					fragment.selectedId = "-1";
				}
			}
			if (!fragment.loaded) {
				// urlsByDate is filled by ArchiveDetailsTask with put, so a date with several
				// events keeps the URL of the last event parsed for that date.
				String time = label.getTag().toString();
				if (fragment.urlsByDate.containsKey(time)) {
					String url = fragment.urlsByDate.get(time);
					if (url != null) {
						System.out.println(url);
						if (Utilities.isNetworkAvailable()) {
							String day = fragment.monthNameText.getText()
									.toString();

							System.out.println("keyset----"
									+ fragment.eventsByDate.keySet());
							// eventsByDate is keyed by each feed's title with commas removed and
							// trimmed, so the month label's text must have that same form to
							// match.
							if (fragment.eventsByDate.containsKey(day)) {

								fragment.filteredEvents = new ArrayList<AudioItem>();
								fragment.filteredEvents.addAll(fragment.eventsByDate
										.get(day));
								// Positions passed to playTrack index into this reversed copy, not
								// into the stored list.
								Collections
										.reverse(fragment.filteredEvents);
								ArrayList<AudioItem> list = new ArrayList<AudioItem>();

								for (int i = 0; i < fragment.filteredEvents
										.size(); i++) {

									if (fragment.filteredEvents.get(i).getDate()
											.equals(time)) {

										list.add(fragment.filteredEvents.get(i));
									}
								}

								// Several events on the tapped date open the weekday menu; one
								// event, or none, goes straight to playback.
								if (list.size() > 1) {

									showWeekdayArrows(list);
								} else {
									fragment.loaded = false;
									// pos stays 0 when no event in the reversed list has the
									// date's URL, so the first entry plays then.
									int pos = 0;
									for (int i = 0; i < fragment.filteredEvents
											.size(); i++) {

										if (url.equals(fragment.filteredEvents
												.get(i).getAudioUrl())) {
											pos = i;
											break;

										}
									}
								
									fragment.base.playTrack(pos,
											fragment.filteredEvents);
								}

							}

						} else {
							Utilities
									.showNoInternetToast(Archives_Fragment
											.getHostActivity(fragment));
						}
					} else
						Utilities.showToast("No audio to play",
								Archives_Fragment.getHostActivity(fragment));
				}
			} else
				fragment.loaded = false;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	private void showWeekdayArrows(ArrayList<AudioItem> list) {
		
		try {

			// The row index comes from the layout's Integer tag; if the row is already visible,
			// the else branch below closes it instead.
			if (fragment.weekRows[(Integer) layout.getTag()]
					.getVisibility() != View.VISIBLE) {
				
				fragment.selectedId=layout.getTag().toString();

				final LinearLayout weekRow = new LinearLayout(Archives_Fragment
						.getHostActivity(fragment));
				weekRow.setOrientation(LinearLayout.HORIZONTAL);

				String time = label.getTag().toString();
				String dayName = Utilities.getDayOfWeek(time);

				// dow stays 0, the Sunday column, when the day name matches none of the seven.
				int dow = 0;

				if (dayName.equalsIgnoreCase("Sunday")) {
					dow = 0;

				} else if (dayName.equalsIgnoreCase("Monday")) {
					dow = 1;
				} else if (dayName.equalsIgnoreCase("Tuesday")) {
					dow = 2;
				} else if (dayName.equalsIgnoreCase("Wednesday")) {

					dow = 3;
				} else if (dayName.equalsIgnoreCase("Thursday")) {
					dow = 4;
				} else if (dayName.equalsIgnoreCase("Friday")) {
					dow = 5;
				} else if (dayName.equalsIgnoreCase("Saturday")) {

					dow = 6;
				}

				// One arrow per weekday; only the clicked day's arrow is shown
				for (int item = 0; item < 7; item++) {

					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lparams.weight = 1;

					ImageView subView = new ImageView(Archives_Fragment
							.getHostActivity(fragment));
					subView.setLayoutParams(lparams);
					subView.setImageResource(R.drawable.arrow_pop);

					// INVISIBLE keeps each arrow's equal share of width, so the one visible arrow
					// sits under its weekday's column out of seven.
					if (item == dow) {
						subView.setVisibility(View.VISIBLE);
					} else {
						subView.setVisibility(View.INVISIBLE);

					}

					subView.setTag(item);
					weekRow.addView(subView);

				}
				fragment.weekRows[(Integer) layout.getTag()]
						.addView(weekRow);
				fragment.showEventMenu(list,
						fragment.weekRows[(Integer) layout.getTag()]);

			} else {
				
				
				fragment.weekRows[(Integer) layout.getTag()]
						.setVisibility(View.GONE);
				fragment.weekRows[(Integer) layout.getTag()]
						.removeAllViews();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays the close_event animation on this cell's week row over 200 ms; CloseAnimationListener
	 * then hides and empties that same row.
	 */
	private void animateClose() {

		Animation anim = AnimationUtils
				.loadAnimation(Archives_Fragment.getHostActivity(fragment),
						R.anim.close_event);

		anim.setDuration(200);

		fragment.weekRows[(Integer) layout.getTag()].startAnimation(anim);

		anim.setAnimationListener(new CloseAnimationListener(this,layout));

	}

	
	
	

}
