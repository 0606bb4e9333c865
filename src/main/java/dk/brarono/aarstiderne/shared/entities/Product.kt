/*
 * Describes a shop product parsed from JSON, including its price detail, recipes, chefs, meal box
 * options and addon settings, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and ProductCreator reads them back in exactly
 * that order, so the two must change together. Each nullable nested object or list is preceded by
 * an int flag, 1 when present and 0 when null. Lists also write their size before their elements.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("TotalPrice")
    val totalPrice: String?,
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("SubTitle")
    val subtitle: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Image")
    val imageUrl: String?,
    @SerializedName("Price")
    val price: String?,
    @SerializedName("PriceDetail")
    val priceDetail: PriceDetail?,
    @SerializedName("Persons")
    private val _persons: String?,
    @SerializedName("Ingredients")
    val ingredientsUrl: String?,
    @SerializedName("WeekNumber")
    val weekNumber: String?,
    @SerializedName("Recipes")
    val recipes: List<Recipe>?,
    @SerializedName("OrderingOptions")
    val orderingOptionsUrl: String?,
    @SerializedName("Chefs")
    val chefs: List<Chef>?,
    @SerializedName("ShortDescription")
    val shortDescription: String?,
    @SerializedName("Preparation")
    val preparationTime: String?,
    @SerializedName("MealboxOptions")
    val mealboxOptions: List<MealboxOption>?,
    @SerializedName("AddonSetting")
    val addonSettings: AddonSettings?
) : Parcelable {
    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Plain strings are written directly because Parcel.writeString accepts null; nested objects
     * delegate to their own writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalPrice)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(price)

        // The presence flag comes first so the reader knows whether a PriceDetail follows.
        priceDetail?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        // _persons is private but is still written, so the rebuilt Product keeps the same value.
        dest.writeString(_persons)
        dest.writeString(ingredientsUrl)
        dest.writeString(weekNumber)

        // The layout is flag, size, then each recipe. For example, two recipes write 1, 2, recipe,
        // recipe, while a null list writes only 0.
        recipes?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            recipes.forEach { it.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)

        dest.writeString(orderingOptionsUrl)

        chefs?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { it.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)

        dest.writeString(shortDescription)
        dest.writeString(preparationTime)

        mealboxOptions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { it.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)

        addonSettings?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<Product> {
        /**
         * Reads values in the same order writeToParcel wrote them; reading any value out of order
         * would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): Product =
            with(parcel) {
                val totalPrice = readString()
                val id = readString()
                val name = readString()
                val subtitle = readString()
                val description = readString()
                val imageUrl = readString()
                val price = readString()

                val priceDetail = if (readInt() != 0) {
                    PriceDetail.CREATOR.createFromParcel(parcel)
                } else null

                val persons = readString()
                val ingredientsUrl = readString()
                val weekNumber = readString()

                val recipes: ArrayList<Recipe>?
                val recipesHasValue = readInt()
                recipes = if (recipesHasValue != 0) {
                    // This is the size written before the list. The loop counts down from length
                    // to 1 only to run that many times, and it appends each element, so the
                    // original order is kept.
                    val length = readInt()
                    ArrayList<Recipe>(length).let {
                        for (i in length downTo 1) it.add(Recipe.CREATOR.createFromParcel(parcel))
                        it
                    }
                } else null

                val orderingOptionsUrl = readString()

                val chefs: ArrayList<Chef>?
                val chefsHasValue = readInt()
                chefs = if (chefsHasValue != 0) {
                    val length = readInt()
                    ArrayList<Chef>(length).let {
                        for (i in length downTo 1) it.add(Chef.CREATOR.createFromParcel(parcel))
                        it
                    }
                } else null

                val shortDescription = readString()
                val preparationTime = readString()

                val mealboxOptions: ArrayList<MealboxOption>?
                val mealboxOptionsHasValue = readInt()
                mealboxOptions = if (mealboxOptionsHasValue != 0) {
                    val length = readInt()
                    ArrayList<MealboxOption>(length).let {
                        for (i in length downTo 1) it.add(MealboxOption.CREATOR.createFromParcel(parcel))
                        it
                    }
                } else null

                // Uses the same flag scheme as priceDetail and is the last value read.
                val addonSettings = if (readInt() != 0) AddonSettings.CREATOR.createFromParcel(parcel) else null

                Product(
                    totalPrice, id, name, subtitle, description, imageUrl, price, priceDetail, persons,
                    ingredientsUrl, weekNumber, recipes, orderingOptionsUrl, chefs, shortDescription,
                    preparationTime, mealboxOptions, addonSettings
                )
            }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
