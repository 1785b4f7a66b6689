/*
 * The two database kinds a borrowed CCTConnection can report.
 */
package util.database.enums;

public enum DbType {
	ORACLE, POSTGRESQL
}
