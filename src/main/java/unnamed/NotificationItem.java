package unnamed;

/**
 * Item class of notifications to store their attributes
 * 
 */
public class NotificationItem  {

	String text;
	int id;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
