package unnamed;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * The years from start to end, both included, for the year wheel.
 */
public class YearAdapter extends AbstractWheelTextAdapter {

	private final int start, end;

	public YearAdapter(Context context, int start, int end) {
		super(context);
		this.start = start;
		this.end = end;
	}

	@Override
	public int getItemsCount() {
		return end - start + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		return String.valueOf(start + index);
	}
}
