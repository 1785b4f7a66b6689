/*
 * Carries one database's settings: the key and type go through setters, while properties and
 * schemas are added to the returned collections, which are this object's own fields.
 */
package util.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Database {

	private String					key;
	private String					databaseType;
	private List<DatabaseProperty>	databaseProperties	= new ArrayList<DatabaseProperty>();
	/**
	 * Each entry maps a name to a schema, for example app to public in Example.
	 */
	private Map<String, String>		schemasMap			= new HashMap<String, String>();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}

	public List<DatabaseProperty> getDatabaseProperties() {
		return databaseProperties;
	}

	public Map<String, String> getSchemasMap() {
		return schemasMap;
	}

}
