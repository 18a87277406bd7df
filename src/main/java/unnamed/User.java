package unnamed;

/**
 * The server's answer to a registration: data is its message.
 */
public class User {

	String data;

	public String getData() {
		return data;
	}
}
