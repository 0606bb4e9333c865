package dk.brarono.aarstiderne.fonts

import com.jonathanfinerty.once.Once
import java.util.concurrent.TimeUnit

object Basket {

    // Decides from tracked user behaviour whether the user should be asked to rate the app
    fun shouldShowRating(): Boolean {
        val hasNotAskedForRatingYet = !Once.beenDone(1, "ask_for_rating")

        val hasOrdered = Once.beenDone("user_ordered")

        val hasStartedEnoughTimes = Once.beenDone("user_started_app", com.jonathanfinerty.once.Amount.moreThan(4))

        // Wait longer before asking again once the user has completed a flow
        val days = if (Once.beenDone("user_completed_flow")) 30L else 14L

        val enoughTimeSinceLastRated = !Once.beenDone(TimeUnit.DAYS, days, "ask_for_rating")

        // Having asked before blocks the prompt only when user_completed_flow also holds.
        // Ordering, starting enough times and the waiting period must all hold in every case.
        val shouldShowRating = (
            hasNotAskedForRatingYet || !Once.beenDone("user_completed_flow")
            ) && hasOrdered && hasStartedEnoughTimes && enoughTimeSinceLastRated

        return shouldShowRating
    }

    /**
     * The user_started_app check runs before the one-time reset_counters block, which then runs
     * only while reset_counters reports false.
     */
    fun resetCounters() {
        if (!Once.beenDone(2, "user_started_app")) {
            Once.markDone("user_started_app")
        }
        if (!Once.beenDone(1, "reset_counters")) {
            Once.clearDone("user_ordered")
            Once.clearDone("user_started_app")
            Once.markDone("reset_counters")
        }
    }

    fun markOrdered() {
        Once.markDone("user_ordered")
    }

    /**
     * Besides recording the ask, this clears user_completed_flow, which feeds both the
     * 30/14 day choice and the repeat-ask rule.
     */
    fun markRatingAsked() {
        Once.markDone("ask_for_rating")
        Once.clearDone("user_completed_flow")
    }

    fun markCompletedFlow() {
        Once.markDone("user_completed_flow")
    }
}
