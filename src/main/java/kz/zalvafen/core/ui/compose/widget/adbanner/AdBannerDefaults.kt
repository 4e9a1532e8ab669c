package kz.zalvafen.core.ui.compose.widget.adbanner

import androidx.compose.runtime.Composable

/**
 * Default building blocks for the ad banner widget.
 */
object AdBannerDefaults {
    /** Creates a plain [AdBannerButton] with the given text and click handler. */
    @Composable
    fun button(
        text: String,
        onClick: () -> Unit,
    ): AdBannerButton = DefaultAdBannerButton(
        text = text,
        onClick = onClick,
    )
}

/**
 * Equality includes onClick, which compares lambdas by reference, so a fresh lambda yields an
 * unequal button.
 */
private data class DefaultAdBannerButton(
    override val text: String,
    override val onClick: () -> Unit,
) : AdBannerButton
