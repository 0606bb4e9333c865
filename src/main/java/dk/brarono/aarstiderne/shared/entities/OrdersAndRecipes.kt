/*
 * Groups orders with recipes; both default to empty lists, and only recipes can be reassigned.
 */
package dk.brarono.aarstiderne.shared.entities

class OrdersAndRecipes(
    val orders: List<OrderLineGroup> = emptyList(),
    var recipes: List<RecipeGroup> = emptyList()
)
