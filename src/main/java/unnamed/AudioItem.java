/*
 * A Parcelable feed item, so items can be passed between components in an Intent or Bundle. The
 * Parcel constructor and writeToParcel must handle the same seven strings in the same order, so a
 * new field has to go at the same position in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feed item: ParserCls fills it from an RSS item; the enclosure is the audio URL and pubDate
 * is already yyyy-MM-dd.
 */
public class AudioItem implements Parcelable {

	/**
	 * Raw-typed; Android looks up this static field by name when unparceling.
	 */
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	String id, title, description, link, pubDate, category, enclosure;

	public AudioItem() {
	}

	AudioItem(Parcel source) {
		id = source.readString();
		title = source.readString();
		description = source.readString();
		link = source.readString();
		pubDate = source.readString();
		category = source.readString();
		enclosure = source.readString();
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getAudioUrl() {
		return enclosure;
	}

	public String getDate() {
		return pubDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setEnclosure(String enclosure) {
		this.enclosure = enclosure;
	}

	@Override
	public int describeContents() {
		// Zero because only strings are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the read order in AudioItem(Parcel): id first, enclosure last.
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(link);
		dest.writeString(pubDate);
		dest.writeString(category);
		dest.writeString(enclosure);
	}
}
