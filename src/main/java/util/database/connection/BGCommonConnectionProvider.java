/*
 * Builds one pooled DBCP data source per Database entry from that entry's name/value properties
 * and records it, with the entry's schemas and type, under the entry's key in the static maps
 * inherited from MasterCommonConnectionProvider. Because those maps and the INIT flag are static,
 * one successful init serves every provider instance until INIT is reset.
 */
package util.database.connection;

import java.util.Properties;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.commons.dbcp2.BasicDataSourceFactory;

import util.database.Database;
import util.database.DatabaseProperty;

public class BGCommonConnectionProvider extends MasterCommonConnectionProvider {

	public BGCommonConnectionProvider() throws Exception {		
		// Leaves the pools untouched, so getConnection works only after some earlier init has
		// filled the shared maps.
		super();
	}

	public BGCommonConnectionProvider(Database[] databaseArray) throws Exception {		
		init(databaseArray);
	}

	@Override
	protected void init(Database[] databaseArray) throws Exception {
		// After any init has succeeded, a later call with a different array is ignored.
		if (!isINIT()) {
			try {
				// Closing first frees the pools of an earlier or partial attempt, since INIT stays
				// false if any entry throws.
				for (Object old : getDataSource().values()) {
					((BasicDataSource) old).close();
				}
				getDataSource().clear();
				getSchemasMap().clear();
				getDatabaseType().clear();
				// If two entries share a key, the later one replaces the earlier in all three
				// maps.
				for (int i = 0; i < databaseArray.length; i++) {
					Database config = databaseArray[i];
					Properties dbcpProperties = new Properties();
					// A property name that appears twice keeps its last value.
					for (DatabaseProperty dp : config.getDatabaseProperties()) {
						dbcpProperties.setProperty(dp.getName(), dp.getValue());
					}
					getDataSource().put(config.getKey(), BasicDataSourceFactory.createDataSource(dbcpProperties));
					getSchemasMap().put(config.getKey(), config.getSchemasMap());
					getDatabaseType().put(config.getKey(), config.getDatabaseType());
				}
				// Only reached after every entry has been built, so a failure leaves INIT false
				// and lets the next call retry.
				setINIT(true);
			} catch (Exception e) {
				throw e;
			}
		}
	}

}
