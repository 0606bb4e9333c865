package dk.brarono.aarstiderne

import android.content.Context

/**
 * Every context is accepted, so calling checkContext never throws and has no effect.
 */
object ContextGuard {
    /**
     * Accepts any context; no checks are made.
     */
    fun checkContext(context: Context) { }
}
