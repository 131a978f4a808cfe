/*
 * Base for named tasks whose execute returns a Long; toString gives the name and timestamp starts
 * at -1.
 */
package app.tasks

import okhttp3.internal.concurrent.TaskQueue

abstract class ScheduledTask(@JvmField val name: String, @JvmField val enabled: Boolean) {
    @JvmField
    var group: TaskQueue? = null

    @JvmField
    var timestamp: Long = -1L

    abstract fun execute(): Long

    final override fun toString(): String {
        return name
    }
}
