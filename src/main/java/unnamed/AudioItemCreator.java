/*
 * Rebuilds AudioItem objects from a Parcel through AudioItem's Parcel constructor. newArray
 * returns an AudioItem array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class AudioItemCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		return createItem(source);
	}

	@Override
	public Object[] newArray(final int size) {
		return createArray(size);
	}

	public AudioItem createItem(final Parcel source) {
		return new AudioItem(source);
	}

	public AudioItem[] createArray(final int size) {
		return new AudioItem[size];
	}
}
