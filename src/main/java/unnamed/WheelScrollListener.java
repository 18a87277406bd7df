package unnamed;

import kankan.wheel.widget.WheelView;

/**
 * Told by the year wheel when the user starts and stops moving it.
 */
public interface WheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
