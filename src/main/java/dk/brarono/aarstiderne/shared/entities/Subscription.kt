/*
 * Holds one subscription's display data mapped from JSON: id, a subscription flag, title,
 * persons/days and frequency texts, and an image. equals, hashCode and toString are written by
 * hand over the same six fields, so any new field has to be added to all three.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName

class Subscription {
    @SerializedName("Id")
    var id: String? = null

    @SerializedName("Subscription")
    var subscription: Boolean = false

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("PersonsDaysText")
    var personsDaysText: String? = null

    @SerializedName("FrequencyText")
    var frequencyText: String? = null

    @SerializedName("Image")
    var imageUrl: String? = null

    /**
     * Two instances are equal only when all six fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subscription) return false

        if (id != other.id) return false
        if (subscription != other.subscription) return false
        if (title != other.title) return false
        if (personsDaysText != other.personsDaysText) return false
        if (frequencyText != other.frequencyText) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // The Boolean adds 1 for true and 0 for false to the running hash.
        result = 31 * result + (if (subscription) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (personsDaysText?.hashCode() ?: 0)
        result = 31 * result + (frequencyText?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Some labels here differ from the property names: subscription prints as isSubscription,
        // personsDaysText as personDays, and frequencyText as frequency.
        return "Subscription(" +
                "id=$id, " +
                "isSubscription=$subscription, " +
                "title=$title, " +
                "personDays=$personsDaysText, " +
                "frequency=$frequencyText, " +
                "imageUrl=$imageUrl" +
                ")"
    }
}
