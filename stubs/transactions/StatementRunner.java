// Stands for Room 2.7's raw connection accessor under an invented name: usePrepared(sql, block) as
// runInTransaction, with the compiled caller's continuation frame.
package transactions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface StatementRunner {
    Object runInTransaction(String sql, Function1 block, ContinuationImpl continuation);
}
