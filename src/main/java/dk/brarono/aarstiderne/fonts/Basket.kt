package dk.brarono.aarstiderne.fonts

import a.a.d
import java.util.concurrent.TimeUnit

object Basket {

    // Decides from tracked user behaviour whether the user should be asked to rate the app
    fun shouldShowRating(): Boolean {
        val hasNotAskedForRatingYet = !d.a(1, "ask_for_rating")

        val hasOrdered = d.a("user_ordered")

        val hasStartedEnoughTimes = d.a("user_started_app", a.a.a_2.a(4))

        // Wait longer before asking again once the user has completed a flow
        val days = if (d.a("user_completed_flow")) 30L else 14L

        val enoughTimeSinceLastRated = !d.a(TimeUnit.DAYS, days, "ask_for_rating")

        // Having asked before blocks the prompt only when user_completed_flow also holds.
        // Ordering, starting enough times and the waiting period must all hold in every case.
        val shouldShowRating = (
            hasNotAskedForRatingYet || !d.a("user_completed_flow")
            ) && hasOrdered && hasStartedEnoughTimes && enoughTimeSinceLastRated

        return shouldShowRating
    }

    /**
     * The user_started_app check runs before the one-time reset_counters block, which then runs
     * only while reset_counters reports false.
     */
    fun resetCounters() {
        if (!d.a(2, "user_started_app")) {
            d.b("user_started_app")
        }
        if (!d.a(1, "reset_counters")) {
            d.c("user_ordered")
            d.c("user_started_app")
            d.b("reset_counters")
        }
    }

    fun clearOrdered() {
        d.b("user_ordered")
    }

    /**
     * Besides recording the ask, this applies d.c to user_completed_flow, which feeds both the
     * 30/14 day choice and the repeat-ask rule.
     */
    fun markRatingAsked() {
        d.b("ask_for_rating")
        d.c("user_completed_flow")
    }

    fun clearCompletedFlow() {
        d.b("user_completed_flow")
    }
}
