/*
 * A Function0 that, when invoked, opens a connection through the driver by passing sql to open;
 * blobId decides whether the new connection is also made query-only.
 */
package app.database.internal;

import driver.ConnectionDriver;

import kotlin.jvm.functions.Function0;

import sqlite.DatabaseConnection;

import sqlutil.SqlStatements;

public final class StatementSupplier implements Function0 {
  public final ConnectionDriver database;
  public final String sql;

  public final int blobId;

  public StatementSupplier(ConnectionDriver database, String sql, int blobId) {
    this.blobId = blobId;
    this.database = database;
    this.sql = sql;
  }

  @Override
  public final Object invoke() {
    switch (this.blobId) {
    case 0: {
      // kind 0 opens the connection in read-only mode
      DatabaseConnection connection = this.database.open(this.sql);
      SqlStatements.execSql(connection, "PRAGMA query_only = 1");
      return connection;
    }
    default:
      return this.database.open(this.sql);
    }
  }
}
