/*
 * Reacts to the end of a week row's close animation by hiding that row and removing its children.
 * The row is the one in the fragment's weekRows at the layout's Integer tag, reached through the
 * outer ArchiveClickListener. Start and repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class CloseAnimationListener implements Animation.AnimationListener {
	final ArchiveClickListener outer;

	private final LinearLayout layout;

	CloseAnimationListener(ArchiveClickListener outer, LinearLayout layout) {
		this.outer = outer;
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		outer.fragment.weekRows[(Integer) layout.getTag()].setVisibility(View.GONE);
		outer.fragment.weekRows[(Integer) layout.getTag()].removeAllViews();
	
	}
}
