/*
 * A name and value pair set once by the constructor, such as url or maxTotal.
 */
package util.database;

public class DatabaseProperty {

	private String	name;
	private String	value;

	public DatabaseProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
