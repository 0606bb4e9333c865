/*
 * Exposes a product's name, description and image as bindable fields for the extra details sheet.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import dk.brarono.aarstiderne.shared.entities.ProductInfo

class ExtraTypeViewModel(extraType: ProductInfo) {
    val title = extraType.name
    val subtitle = extraType.description
    val description = extraType.image
}
