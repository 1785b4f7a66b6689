/*
 * Bundles a JDBC Connection with the DbType and schema map it was borrowed for, as
 * BGCommonConnectionProvider hands it out.
 */
package util.database.connection;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import util.database.enums.DbType;

public class CCTConnection {

	private Connection			conn;
	/**
	 * There is no setter, so this map object stays fixed and only its entries change.
	 */
	private Map<String, String>	schemas	= new HashMap<String, String>();
	private DbType				dbType;

	public Connection getConn() {
		return conn;
	}

	public void setConn(Connection conn) {
		this.conn = conn;
	}

	public Map<String, String> getSchemas() {
		return schemas;
	}

	public DbType getDbType() {
		return dbType;
	}

	public void setDbType(DbType dbType) {
		this.dbType = dbType;
	}

}
