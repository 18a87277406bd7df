// Stand-in for the kankan wheel widget WheelView: a vertical list of items where
// tapping an item settles the wheel on it (listeners see scrolling start and finish).
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {

	private static final int HIGHLIGHT_COLOR = 0xFFB0D0FF;

	private final List<OnWheelScrollListener> mListeners = new ArrayList<OnWheelScrollListener>();
	private AbstractWheelTextAdapter mAdapter;
	private boolean mCyclic;
	private int mCurrentItem;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		mAdapter = adapter;
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		for (int i = 0; i < count; i++) {
			View item = adapter.getItem(i, null, this);
			final int index = i;
			item.setClickable(true);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					settleOn(index);
				}
			});
			addView(item);
		}
		if (mCurrentItem >= count) {
			mCurrentItem = 0;
		}
		setCurrentItem(mCurrentItem);
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		mCurrentItem = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundColor(i == index ? HIGHLIGHT_COLOR : Color.TRANSPARENT);
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mListeners.add(listener);
	}

	private void settleOn(int index) {
		for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(mListeners)) {
			l.onScrollingStarted(this);
		}
		setCurrentItem(index);
		for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(mListeners)) {
			l.onScrollingFinished(this);
		}
	}
}
