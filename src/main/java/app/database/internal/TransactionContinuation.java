/*
 * Along with the saved arguments, the frame holds the resume label and last result, and it
 * re-enters the owner's usePrepared when resumed.
 */
package app.database.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Resume frame for PooledConnectionImpl.usePrepared, keeping sql, block and mode across suspension.
 */
public final class TransactionContinuation extends ContinuationImpl {
   public PooledConnectionImpl L$0;
   public String L$1;
   public Function1 L$2;
   public TransactionMode L$3;
   public int label;
   public Object result;
   public final PooledConnectionImpl owner;

   public TransactionContinuation(PooledConnectionImpl owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label is the Kotlin convention that marks a resume rather than a
      // first call; both arguments are passed as null.
      this.label |= Integer.MIN_VALUE;
      return this.owner.usePrepared(null, null, this);
   }
}
