/*
 * Holds the resume label and last result beside the saved owner and mode, and calls the owner's
 * endTransaction again when resumed.
 */
package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PooledConnectionImpl.endTransaction; Z$0 keeps the boolean argument across suspension.
 */
public final class FlagContinuation extends ContinuationImpl {
   public PooledConnectionImpl L$0;
   public TransactionMode L$1;
   public boolean Z$0;
   public int label;
   public Object result;
   public final PooledConnectionImpl owner;

   public FlagContinuation(PooledConnectionImpl owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is the Kotlin marker that this frame is being resumed, not newly
      // created.
      this.label |= Integer.MIN_VALUE;
      return this.owner.endTransaction(false, this);
   }
}
