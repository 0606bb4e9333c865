/*
 * Holds a named category of list products mapped from JSON, with a persons count and an image.
 */
package dk.brarono.aarstiderne.shared.entities

import com.google.gson.annotations.SerializedName

class ProductCategory(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Persons")
    val persons: Int = 0,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Products")
    val products: List<ListProduct>? = null
) {
    /**
     * The number of products, or 0 when the list is null.
     */
    val productCount get() = products?.size ?: 0
}
