/*
 * Holds the shared state for all connection providers: a DataSource, a schema map and a database
 * type string per lookup key, all static, plus the INIT flag. Subclasses fill these through init.
 * getConnection then uses a key to fill a CCTConnection from them.
 */
package util.database.connection;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import util.database.Database;
import util.database.enums.DbType;

public abstract class MasterCommonConnectionProvider {

	private static boolean					INIT			= false;
	private static Map<String, DataSource>	dataSource		= new HashMap<String, DataSource>();
	private static Map<String, Map<String, String>>	schemasMap		= new HashMap<String, Map<String, String>>();	
	private static Map<String, String> 		databaseType	= new HashMap<String, String>();

	protected abstract void init(Database[] databaseArray) throws Exception;

	/**
	 * Reuses the given wrapper when it is still open; otherwise it borrows a new connection from
	 * the pool for lookup. An unknown lookup yields a null map entry and so fails with an
	 * exception.
	 */
	public CCTConnection getConnection(CCTConnection conn, String lookup) throws Exception {
		try {
			if (conn == null) {
				conn = new CCTConnection();
			}
			// An open connection is returned as is, even when lookup names a different key.
			if (conn.getConn() == null || (conn.getConn().isClosed())) {
				conn.setConn(getDataSource().get(lookup).getConnection());
				// Clearing first keeps schemas from an earlier key out of the wrapper.
				conn.getSchemas().clear();
				conn.getSchemas().putAll(getSchemasMap().get(lookup));
				// The stored type is upper-cased before matching, so "oracle" is looked up as
				// ORACLE.
				conn.setDbType(DbType.valueOf(getDatabaseType().get(lookup).toUpperCase()));
			}
			return conn;
		} catch (Exception e) {
			throw e;
		}
	}		
	
	public static boolean isINIT() {
		return INIT;
	}

	/**
	 * Setting this to false makes the next init rebuild every pool.
	 */
	public static void setINIT(boolean iNIT) {
		INIT = iNIT;
	}

	public static Map<String, DataSource> getDataSource() {
		return dataSource;
	}	
	
	public static Map<String, Map<String, String>> getSchemasMap() {
		return schemasMap;
	}

	public static Map<String, String> getDatabaseType() {
		return databaseType;
	}
	
}
