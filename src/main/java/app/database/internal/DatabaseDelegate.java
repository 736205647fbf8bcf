package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import pool.ConnectionWrapper;

import sqlite.DatabaseConnection;

import transactions.StatementRunner;

/**
 * Forwards to an PooledConnectionImpl when blobId is 0, and to a ConnectionWrapper for any other value.
 */
public final class DatabaseDelegate implements ConnectionProvider, StatementRunner {
  public final int blobId;
  /**
   * Must match blobId: PooledConnectionImpl for 0, ConnectionWrapper otherwise, or the casts throw
   * ClassCastException.
   */
  public final Object target;

  public DatabaseDelegate(Object target, int blobId) {
    this.blobId = blobId;
    this.target = target;
  }

  @Override
  public final DatabaseConnection getConnection() {
    switch (this.blobId) {
    case 0:
      return ((PooledConnectionImpl)this.target).connection;
    default:
      return ((ConnectionWrapper)this.target).connection;
    }
  }

  @Override
  public final Object usePrepared(String sql, Function1 block, ContinuationImpl continuation) {
    switch (this.blobId) {
    case 0:
      return ((PooledConnectionImpl)this.target).usePrepared(sql, block, continuation);
    default:
      return ((ConnectionWrapper)this.target).usePrepared(sql, block, continuation);
    }
  }
}
