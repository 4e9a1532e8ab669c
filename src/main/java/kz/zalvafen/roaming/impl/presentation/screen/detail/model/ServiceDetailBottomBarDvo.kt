/*
 * Pairs an action string with display text for the detail bottom bar.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.model

data class ServiceDetailBottomBarDvo(
    val action: String,
    val text: String,
)
