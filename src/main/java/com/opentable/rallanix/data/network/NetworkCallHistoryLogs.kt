/*
 * Keeps only the most recent log lines, up to a fixed capacity, and drops the oldest when full;
 * the lock makes the check-then-insert step atomic.
 */
package com.opentable.rallanix.data.network

import java.util.concurrent.ArrayBlockingQueue

class NetworkCallHistoryLogs(private val queueSize: Int) {
    companion object {
        const val NUMBER_OF_URLS_TO_RECORD = 10
    }

    /**
     * Capacity must be at least one, or ArrayBlockingQueue throws on construction.
     */
    private val queue = ArrayBlockingQueue<String>(queueSize)

    fun addLog(networkInfo: String) {
        synchronized(queue) {
            if (queue.size >= queueSize) {
                queue.poll()
            }
            queue.offer(networkInfo)
        }
    }

    val queueIterator: Iterator<String>
        get() = queue.iterator()
}
