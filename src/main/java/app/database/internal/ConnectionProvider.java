/*
 * Single-method source of a DatabaseConnection, implemented by DatabaseDelegate over its target.
 */
package app.database.internal;

import sqlite.DatabaseConnection;

public interface ConnectionProvider {
  DatabaseConnection getConnection();
}
