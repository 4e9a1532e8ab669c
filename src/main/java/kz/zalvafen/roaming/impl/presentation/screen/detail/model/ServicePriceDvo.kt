/*
 * Groups an icon, price text and description for one service price display.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.model

data class ServicePriceDvo(
    val icon: String,
    val price: String,
    val description: String,
)
