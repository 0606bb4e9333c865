/*
 * Exposes an order line fee's description and line price as display fields.
 */
package dk.brarono.aarstiderne.viewmodels

import dk.brarono.aarstiderne.shared.entities.OrderLine

class OrderLineFeeViewModel(val orderLineFee: OrderLine.Fee) {
    val title = orderLineFee.description
    val amount = orderLineFee.linePrice
}
