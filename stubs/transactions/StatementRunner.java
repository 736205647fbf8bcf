// Stands for Room 2.7's pooled connection interface under an invented name: usePrepared(sql, block), with
// the compiled caller's continuation frame.
package transactions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface StatementRunner {
    Object usePrepared(String sql, Function1 block, ContinuationImpl continuation);
}
