/*
 * Besides the L$ slots, the frame keeps the resume label and latest result, and re-enters the
 * owner's beginTransaction when resumed.
 */
package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import transactions.TransactionState;

/**
 * Resume frame for PooledConnectionImpl.beginTransaction; the saved state lives in the L$ fields.
 */
public final class EntityContinuation extends ContinuationImpl {
   public PooledConnectionImpl L$0;
   public TransactionState L$1;
   public TransactionMode L$2;
   public int label;
   public Object result;
   public final PooledConnectionImpl owner;

   public EntityContinuation(PooledConnectionImpl owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the Kotlin convention for telling a resumed frame
      // from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.beginTransaction(null, this);
   }
}
