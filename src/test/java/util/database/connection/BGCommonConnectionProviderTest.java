/*
 * Runs BGCommonConnectionProvider against a local PostgreSQL server through its static registry.
 * The tests check which duplicate key wins, when an open connection comes back unchanged, that a
 * failed registration leaves the registry open, and what unknown keys and types throw.
 */
package util.database.connection;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import util.database.Database;
import util.database.DatabaseProperty;
import util.database.enums.DbType;

public class BGCommonConnectionProviderTest {

	@Before
	public void reset() {
		// The registry is static, so each test registers anew.
		MasterCommonConnectionProvider.setINIT(false);
	}

	private static Database db(String key, String type, String maxTotal) {
		Database db = new Database();
		db.setKey(key);
		db.setDatabaseType(type);
		db.getSchemasMap().put(key, key);
		// Read as name and value pairs, two at a time; only key, type and maxTotal vary between
		// calls.
		String[] settings = { "url", "jdbc:postgresql://localhost:5432/postgres", "username", "postgres", "password", "postgres", "maxTotal", maxTotal };
		for (int i = 0; i < settings.length; i += 2) {
			db.getDatabaseProperties().add(new DatabaseProperty(settings[i], settings[i + 1]));
		}
		return db;
	}

	private static BGCommonConnectionProvider register(Database... array) throws Exception {
		return new BGCommonConnectionProvider(array);
	}

	@Test
	public void borrowsPerKeyAndKeepsALiveConnection() throws Exception {
		BGCommonConnectionProvider provider = register(db("a", "oracle", "2"), db("a", "postgresql", "2"), db("b", "oracle", "2"));
		CCTConnection conn = provider.getConnection(null, "a");
		Connection live = conn.getConn();
		assertTrue(live.createStatement().executeQuery("SELECT 1").next());
		// The later a entry, postgresql, won, and conn is still open, so asking for b returns it
		// unchanged.
		assertEquals(DbType.POSTGRESQL, provider.getConnection(conn, "b").getDbType());
		assertSame(live, conn.getConn());
		live.close();
		// Now that it is closed, conn is refilled from b, and its type string alone gives ORACLE.
		provider.getConnection(conn, "b");
		assertEquals(DbType.ORACLE, conn.getDbType());
		assertEquals(Collections.singletonMap("b", "b"), conn.getSchemas());
	}

	@Test
	public void registersOneWholeArrayUntilReset() throws Exception {
		// A non-numeric maxTotal fails, and the next register must still take effect.
		assertThrows(NumberFormatException.class, () -> register(db("a", "postgresql", "2"), db("b", "postgresql", "x")));
		register(db("b", "postgresql", "2"));
		// This call is ignored until setINIT(false), so the first successful array stays.
		register(db("a", "postgresql", "2"));
		assertEquals(Collections.singleton("b"), MasterCommonConnectionProvider.getDataSource().keySet());
		MasterCommonConnectionProvider.setINIT(false);
		register(db("a", "postgresql", "2"));
		// The no-argument constructor is expected to read the registry filled above.
		assertEquals("a", new BGCommonConnectionProvider().getConnection(null, "a").getSchemas().get("a"));
	}

	@Test
	public void unknownKeyOrTypeThrows() throws Exception {
		BGCommonConnectionProvider provider = register(db("a", "mysql", "2"));
		assertThrows(NullPointerException.class, () -> provider.getConnection(null, "x"));
		// mysql registers but matches no DbType, so borrowing fails.
		assertThrows(IllegalArgumentException.class, () -> provider.getConnection(null, "a"));
	}

}
