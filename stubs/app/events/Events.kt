// Stands for an event-handler marker type under the invented name app.events.EventHandler.
package app.events

interface EventHandler
