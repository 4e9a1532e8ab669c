package kz.zalvafen.eshop.presentation.model

/**
 * A badge on a device card or the device details: its text and the colour type it is drawn with.
 */
data class ProductBadgeDvo(
    val title: String,
    val type: DeviceProductBadgeType,
)
