// Library types under invented names in app.ui, used by MultiEventHandler's library remnant:
// ContextRescheduler = datatransport's WorkInitializer-style rescheduler (its event store and scheduler).
package app.ui

abstract class ContextRescheduler : transport.TransportHost {
    abstract val eventStore: Any
}
