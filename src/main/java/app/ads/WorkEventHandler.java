/*
 * Adapts WorkEventListener by calling the scheduler's onConsentResult for every event, whatever
 * the event holds.
 */
package app.ads;

import app.ui.MultiEventHandler;

import events.WorkEvent;
import events.WorkEventListener;

public final class WorkEventHandler implements WorkEventListener {
   public final MultiEventHandler scheduler;

   public WorkEventHandler(MultiEventHandler scheduler) {
      this.scheduler = scheduler;
   }

   public final void handleEvent(WorkEvent event) {
      this.scheduler.onConsentResult();
   }
}
