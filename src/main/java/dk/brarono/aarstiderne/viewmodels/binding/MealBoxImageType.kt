/*
 * Image variants for meal box backgrounds; each id becomes the last path segment of the URL built
 * by bindMealBoxImage.
 */
package dk.brarono.aarstiderne.viewmodels.binding

enum class MealBoxImageType(val id: String) {
    MOBILE_OVERVIEW("mo"),
    MOBILE_DETAILS("md"),
    WEB_DETAILS("wd")
}
