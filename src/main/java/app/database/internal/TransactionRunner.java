/*
 * Runs a two-argument block in a read-only or writable transaction, and can be closed as an
 * AutoCloseable.
 */
package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends AutoCloseable {
   Object transact(boolean readOnly, Function2 block, ContinuationImpl continuation);
}
