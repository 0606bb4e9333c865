/*
 * Carries the ordering choices for one product as mapped from JSON: unit, default frequency,
 * available frequencies and delivery options, plus a message and deviation texts. equals, hashCode
 * and toString are written by hand over the same eight fields, so any new field has to be added to
 * all three.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName

class OrderOption {
    /**
     * Unlike every other key in this class, this JSON key starts lower-case.
     */
    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("UnitOfMeasure")
    var unitOfMeasure: String? = null

    @SerializedName("DefaultFrequency")
    var defaultFrequency: Int = 0

    /**
     * Mapped from the JSON key Frequency, so renaming the property does not change parsing.
     */
    @SerializedName("Frequency")
    var deliveryFrequencies: List<NamedCount>? = null

    @SerializedName("Options")
    var deliveryOptions: List<DeliveryOption>? = null

    @SerializedName("Message")
    var message: Notice? = null

    @SerializedName("DeviationTitle")
    var deviationTitle: String? = null

    @SerializedName("DeviationText")
    var deviationText: String? = null

    /**
     * The list fields compare element by element through the elements' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderOption) return false

        if (productId != other.productId) return false
        if (unitOfMeasure != other.unitOfMeasure) return false
        if (defaultFrequency != other.defaultFrequency) return false
        if (deliveryFrequencies != other.deliveryFrequencies) return false
        if (deliveryOptions != other.deliveryOptions) return false
        if (message != other.message) return false
        if (deviationTitle != other.deviationTitle) return false
        if (deviationText != other.deviationText) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 hash with nulls counted as 0. For example, if only productId
     * is set and its hash is h, the result is h times 31 to the seventh power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (unitOfMeasure?.hashCode() ?: 0)
        result = 31 * result + defaultFrequency
        result = 31 * result + (deliveryFrequencies?.hashCode() ?: 0)
        result = 31 * result + (deliveryOptions?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (deviationTitle?.hashCode() ?: 0)
        result = 31 * result + (deviationText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderOption(" +
                "productId=$productId, " +
                "unitOfMeasure=$unitOfMeasure, " +
                "defaultFrequency=$defaultFrequency, " +
                "deliveryFrequencies=$deliveryFrequencies, " +
                "deliveryOptions=$deliveryOptions, " +
                "message=$message, " +
                "deviationTitle=$deviationTitle, " +
                "deviationText=$deviationText" +
                ")"
    }
}
