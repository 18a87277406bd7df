// Stand-in for the kankan wheel widget text adapter: makes one TextView per wheel item.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {

	private final Context mContext;
	private int mItemResource;

	protected AbstractWheelTextAdapter(Context context) {
		mContext = context;
	}

	public void setItemResource(int layoutId) {
		mItemResource = layoutId;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view;
		if (mItemResource != 0) {
			view = (TextView) LayoutInflater.from(mContext).inflate(mItemResource, parent, false);
		} else {
			view = new TextView(mContext);
		}
		view.setText(getItemText(index));
		return view;
	}
}
