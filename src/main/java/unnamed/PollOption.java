/*
 * Plain data holder for one poll option with id, name, description, count and order. Setters store
 * values without checks, so unset ints stay 0 and unset strings stay null.
 */
package unnamed;

/**
 * Item class of poll options to store their attributes
 */

public class PollOption {

	int id;
	String name;
	String description;
	int count;
	int order;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
