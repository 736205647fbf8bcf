/*
 * The frame is bound to one owner; when resumed, it records the result, flags label and re-enters
 * withTransaction with both object arguments null.
 */
package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PooledConnectionImpl.withTransaction, saving two objects and an int across suspension.
 */
public final class PairContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public int I$0;
   public int label;
   public Object result;
   public final PooledConnectionImpl owner;

   public PairContinuation(PooledConnectionImpl owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume under the Kotlin suspend convention.
      this.label |= Integer.MIN_VALUE;
      return this.owner.withTransaction(null, null, this);
   }
}
