package kz.zalvafen.core.ui.compose.widget.adbanner

/**
 * The button under an ad banner's description: its label and what a tap does. AdBannerDefaults
 * makes one.
 */
interface AdBannerButton {
    val text: String
    val onClick: () -> Unit
}
