/*
 * Plays a track picked from the weekday event menu, then closes the open week row. It finds the
 * picked item in fragment.filteredEvents by audio URL, because that reversed list is what
 * playTrack indexes into.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.Archives_Fragment;

import java.util.ArrayList;

public class ArchiveTrackClickListener implements View.OnClickListener {

	final Archives_Fragment fragment;
	private final ArrayList<AudioItem> list;

	public ArchiveTrackClickListener(Archives_Fragment fragment,
			ArrayList<AudioItem> list) {

		this.fragment = fragment;
		this.list = list;

	}

	@Override
	public void onClick(View view) {
		
		// The view's Integer tag is an index into the list passed to the constructor.
		int pos = (Integer) view.getTag();
		
		AudioItem audiocls = list.get(pos);
		
		String item = audiocls.getAudioUrl();

		
		int k = 0;


		// k stays 0 when no URL matches, so the first filtered event plays.
		for (int j = 0; j < fragment.filteredEvents.size(); j++) {

			if (item.equals(fragment.filteredEvents.get(j).getAudioUrl())) {

				k = j;
				break;

			}

		
		}

		fragment.base.playTrack(k, fragment.filteredEvents);

		
		
		
		// selectedId must hold the open row's index, as showWeekdayArrows sets it, because it is
		// parsed and used as an array index.
		fragment.weekRows[Integer.parseInt(fragment.selectedId)].setVisibility(View.GONE);
		fragment.weekRows[Integer.parseInt(fragment.selectedId)].removeAllViews();
		fragment.selectedId="-1";
	}

}
