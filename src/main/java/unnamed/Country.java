/*
 * Holds one country name, set by ContentLoader.loadCountries from each non-blank line.
 */
package unnamed;

public class Country {

	String name;

	public String getName() {
		return name;
	}
}
