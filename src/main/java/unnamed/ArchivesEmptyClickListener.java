/*
 * Holds an Archives_Fragment, but onClick has an empty body, so a click on the attached view does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.Archives_Fragment;

public class ArchivesEmptyClickListener implements View.OnClickListener {
    final Archives_Fragment fragment;

    public ArchivesEmptyClickListener(Archives_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
