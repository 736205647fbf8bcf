// Stands for a deferred task under the invented name app.tasks.PendingTask.
package app.tasks

interface PendingTask {
    fun run()
}
