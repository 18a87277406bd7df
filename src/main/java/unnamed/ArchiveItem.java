package unnamed;

/**
 * One entry of the archive list: the link is a month's feed, the text its title.
 */
public class ArchiveItem {

	String link, text;

	public String getUrl() {
		return link;
	}

	public String getTitle() {
		return text;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setText(String text) {
		this.text = text;
	}
}
