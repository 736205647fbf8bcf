/*
 * Resume frame for a PoolTask: it keeps the last result and label, and when resumed it calls the
 * task's run with itself as the continuation.
 */
package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public PoolTask L$0;
   public int label;
   public Object result;
   public final PoolTask machine;

   public SuspendContinuation(PoolTask machine, ContinuationImpl completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.machine.run(this);
   }
}
