// Stands for Room 2.7's transaction stack item under an invented name: which transaction is open and how.
package transactions

class TransactionState(val id: Int, val mode: app.database.internal.TransactionMode)
