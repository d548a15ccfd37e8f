/*
 * Contract for objects that supply an SQL statement as a string.
 */
package db;

public interface SqlQuery {
    String sql();
}
