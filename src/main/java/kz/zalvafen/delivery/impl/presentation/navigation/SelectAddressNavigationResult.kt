/*
 * Holds the street, house, optional URI and optional coordinates of an address that the address
 * and map navigators post as a screen result.
 */
package kz.zalvafen.delivery.impl.presentation.navigation

import kz.zalvafen.delivery.api.presentation.model.CoordinateDvo

data class SelectAddressNavigationResult(
    val street: String,
    val house: String,
    val uri: String?,
    val location: CoordinateDvo?
)
