/*
 * Describes a recipe mapped from JSON and makes it Parcelable by writing its four strings in
 * order, followed by the optional state.
 */
package dk.brarono.aarstiderne.shared.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Recipe(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ImageUri")
    val imageUrl: String? = null,
    @SerializedName("Details")
    val detailsUrl: String? = null,
    @SerializedName("Persons")
    private val _persons: String? = null,
    @SerializedName("State")
    val state: RecipeState? = null
) : Parcelable {
    /**
     * Gson maps the JSON values 3000, 2000 and 1000 to these constants through SerializedName.
     */
    enum class RecipeState {
        @SerializedName("3000")
        READY,
        @SerializedName("2000")
        DRAFT,
        @SerializedName("1000")
        UNAVAILABLE
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(imageUrl)
        writeString(detailsUrl)
        writeString(_persons)
        // The state is parcelled by its enum name behind a 1/0 presence flag so the reader can
        // restore it with valueOf. For example, DRAFT writes 1 then "DRAFT", and null writes only
        // 0.
        state?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = RecipeCreator()
    }

    class RecipeCreator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // Arguments are evaluated left to right, which matches the write order: name,
                // image, details, persons, then the flag and state.
                Recipe(readString(), readString(), readString(), readString(),
                    if (readInt() != 0) {
                        RecipeState.valueOf(readString())
                    } else null)
            }

        override fun newArray(size: Int): Array<Recipe?> = arrayOfNulls(size)
    }
}
