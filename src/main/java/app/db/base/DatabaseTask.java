/*
 * Abstract unit of database work holding fixed id and kind ints; subclasses implement run against
 * a connection.
 */
package app.db.base;

import sqlite.DatabaseConnection;

public abstract class DatabaseTask {
    public final int id;
    public final int kind;

    public DatabaseTask(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    public abstract void run(DatabaseConnection connection);
}
