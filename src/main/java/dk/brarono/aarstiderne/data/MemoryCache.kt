/*
 * Holds values in memory by string key, stamping each with its put time and lifespan, so callers
 * can read a value only while it is fresh, through getFresh, or at any age, through get.
 */
package dk.brarono.aarstiderne.data

import java.util.concurrent.ConcurrentHashMap

class MemoryCache<T> {

    private val entries = ConcurrentHashMap<String, CacheEntry<T>>()

    fun getFresh(key: String): T? {
        val entry = entries[key]?.takeIf { it.isFresh(System.currentTimeMillis()) }
        return entry?.data
    }

    fun get(key: String): T? {
        return entries[key]?.data
    }

    @JvmOverloads
    fun put(key: String, data: T, lifespan: Long = DEFAULT_LIFESPAN) {
        entries[key] = CacheEntry(
            data = data,
            time = System.currentTimeMillis(),
            lifespan = lifespan
        )
    }

    data class CacheEntry<out T>(
        val data: T,
        private val time: Long,
        private val lifespan: Long
    ) {
        fun isFresh(currentTime: Long): Boolean {
            // An entry put at t=0 with the default lifespan is fresh up to t=119999.
            val isActive = currentTime < time + lifespan
            return isActive
        }
    }

    companion object {
        // Two minutes in milliseconds
        private const val DEFAULT_LIFESPAN = 120000L
    }
}
