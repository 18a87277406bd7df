// Stand-in for the kankan wheel widget's scroll listener: told by WheelView when the user
// starts and stops moving it.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
