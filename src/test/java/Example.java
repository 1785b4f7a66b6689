/*
 * Registers one PostgreSQL Database under key main, with a schema entry, then borrows a connection
 * for that key. It queries the current database name and prints the connection's type, its schema
 * map and that name.
 */
import java.sql.ResultSet;

import util.database.Database;
import util.database.DatabaseProperty;
import util.database.connection.BGCommonConnectionProvider;
import util.database.connection.CCTConnection;

// Arguments: JDBC url, user, password.
public class Example {

	public static void main(String[] args) throws Exception {
		Database db = new Database();
		db.setKey("main");
		db.setDatabaseType("postgresql");
		db.getDatabaseProperties().add(new DatabaseProperty("url", args[0]));
		db.getDatabaseProperties().add(new DatabaseProperty("username", args[1]));
		db.getDatabaseProperties().add(new DatabaseProperty("password", args[2]));
		db.getSchemasMap().put("app", "public");
		// Null passes no earlier CCTConnection, and the key must match the Database registered
		// just above.
		CCTConnection conn = new BGCommonConnectionProvider(new Database[] { db }).getConnection(null, "main");
		ResultSet rs = conn.getConn().createStatement().executeQuery("SELECT current_database()");
		rs.next();
		System.out.println(conn.getDbType() + " " + conn.getSchemas() + " " + rs.getString(1));
		conn.getConn().close();
	}

}
