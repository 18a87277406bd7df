/*
 * A click listener that takes no action in onClick; it only keeps the fragment it was built with.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.Archives_Fragment;

public class ArchiveEmptyClickListener implements View.OnClickListener {

	final Archives_Fragment fragment;

	public ArchiveEmptyClickListener(Archives_Fragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(View view) {
		
	}
}
