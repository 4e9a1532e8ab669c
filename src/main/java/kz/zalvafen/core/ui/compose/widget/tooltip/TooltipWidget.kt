package kz.zalvafen.core.ui.compose.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import kz.zalvafen.core.domain.tooltips.ArrowAlignment
import kz.zalvafen.core.domain.tooltips.ArrowOrientationRules
import kz.zalvafen.core.domain.tooltips.TooltipAlignment
import kz.zalvafen.core.domain.tooltips.TooltipAnimation
import kz.zalvafen.core.domain.tooltips.TooltipTheme
import kz.zalvafen.core.ui.R

/**
 * A composable widget that displays a tooltip with customizable content and behavior.
 *
 * @param content The composable content to be displayed.
 * @param tooltipContent The composable content of the tooltip.
 * @param shouldShowTooltip Whether to show the tooltip or not.
 * @param builder [TooltipBuilder] object containing all the configuration for the tooltip.
 * @param onBalloonClick Callback function that is triggered when the tooltip balloon is clicked.
 * @param onBalloonDismiss Callback function that is triggered when the tooltip balloon is dismissed.
 */
@Composable
fun TooltipWidget(
    content: @Composable () -> Unit,
    tooltipContent: @Composable () -> Unit,
    shouldShowTooltip: Boolean = false,
    builder: TooltipBuilder = remember { TooltipBuilder() },
    onBalloonClick: () -> Unit = {
    },
    onBalloonDismiss: () -> Unit = {
    },
) {
    val balloonBuilder: Balloon.Builder = balloonBuilder(
        builder = builder,
        onBalloonClick = onBalloonClick,
        onBalloonDismiss = onBalloonDismiss,
    )

    Balloon(
        builder = balloonBuilder,
        balloonContent = tooltipContent,
    ) {
        // Keyed only on the flag, so the effect runs again only when it flips. Passing true twice
        // does not re-show, and changing the alignment or offsets while it stays true has no
        // effect until it toggles.
        LaunchedEffect(
            shouldShowTooltip
        ) {
            if (shouldShowTooltip) {
                // Every branch passes the same xOff and yOff unchanged; only the side of the
                // anchor differs.
                when (builder.tooltip.alignment) {
                    TooltipAlignment.START -> it.showAlignStart(
                        xOff = builder.tooltip.xOff,
                        yOff = builder.tooltip.yOff,
                    )

                    TooltipAlignment.TOP -> it.showAlignTop(
                        xOff = builder.tooltip.xOff,
                        yOff = builder.tooltip.yOff,
                    )

                    TooltipAlignment.END -> it.showAlignEnd(
                        xOff = builder.tooltip.xOff,
                        yOff = builder.tooltip.yOff,
                    )

                    TooltipAlignment.BOTTOM -> it.showAlignBottom(
                        xOff = builder.tooltip.xOff,
                        yOff = builder.tooltip.yOff,
                    )
                }
            } else {
                // Runs on the first composition too, because the flag defaults to false.
                it.dismiss()
            }
        }
        // This content is the anchor the balloon is attached to, and `it` above is the balloon for
        // it.
        content()
    }
}

/**
 * Builds a [Balloon.Builder] for the tooltip based on the given [TooltipBuilder].
 *
 * @param builder The [TooltipBuilder] containing the configuration for the tooltip.
 * @param onBalloonClick Callback function that is triggered when the tooltip balloon is clicked.
 * @param onBalloonDismiss Callback function that is triggered when the tooltip balloon is dismissed.
 *
 * @return A [Balloon.Builder] object with the configured properties.
 */
@Composable
private fun balloonBuilder(
    builder: TooltipBuilder,
    onBalloonClick: () -> Unit,
    onBalloonDismiss: () -> Unit,
): Balloon.Builder = rememberBalloonBuilder {
    setArrowSize(builder.arrow.size)
    setArrowOrientation(
        getArrowOrientation(
            builder.tooltip.alignment,
        ),
    )
    setArrowOrientationRules(
        getArrowOrientationRules(
            builder.arrow.orientationRules,
        ),
    )
    setArrowPosition(builder.arrow.position)
    setArrowElevation(builder.arrow.elevation)
    // Decides whether the arrow position is measured along the balloon or aims at the anchor.
    setArrowPositionRules(
        getArrowPositionRules(
            arrowAlignment = builder.arrow.alignment,
        ),
    )

    setPadding(builder.tooltip.padding)
    setMarginVertical(builder.tooltip.marginVertical)
    setMarginHorizontal(builder.tooltip.marginHorizontal)
    setCornerRadius(builder.tooltip.cornerRadius)
    setElevation(builder.tooltip.elevation)
    setBackgroundColorResource(
        getBackgroundColor(
            builder.tooltip.theme,
        ),
    )
    setBalloonAnimation(
        getAnimation(
            builder.tooltip.animation,
        ),
    )

    setDismissWhenClicked(builder.tooltip.dismissWhenClicked)
    setDismissWhenTouchMargin(builder.tooltip.dismissWhenTouchMargin)
    setDismissWhenTouchOutside(builder.tooltip.dismissWhenTouchOutside)

    setOverlayPadding(builder.overlay.padding)
    // The overlay colour is the same for every theme and only shows when the overlay is visible.
    setOverlayColorResource(R.color.common_tooltip_transparent)
    // One radius is used for both corner axes, so the cut-out has evenly rounded corners.
    setOverlayShape(
        BalloonOverlayRoundRect(builder.overlay.cornerRadius, builder.overlay.cornerRadius),
    )

    setDismissWhenOverlayClicked(builder.overlay.dismissWhenOverlayClicked)
    setIsVisibleOverlay(builder.overlay.isVisible)

    // Both sides wrap, so the balloon takes its size from tooltipContent rather than from a fixed
    // value.
    setWidth(BalloonSizeSpec.WRAP)
    setHeight(BalloonSizeSpec.WRAP)

    setOnBalloonClickListener {
        onBalloonClick()
    }
    // A click or touch dismissal does not reset shouldShowTooltip. A caller must set it back to
    // false here, or passing true again leaves the key unchanged and the tooltip stays hidden.
    setOnBalloonDismissListener {
        onBalloonDismiss()
    }
}

/**
 * Maps a [TooltipTheme] to its corresponding background color resource ID.
 *
 * @param theme The [TooltipTheme] to be mapped.
 *
 * @return The resource ID of the corresponding color.
 */
private fun getBackgroundColor(theme: TooltipTheme): Int {
    // The when is exhaustive, so a new enum value fails to compile until it is mapped here and in
    // the sibling mappers.
    return when (theme) {
        TooltipTheme.WHITE -> R.color.common_tooltip_white_background_color
        TooltipTheme.DARK -> R.color.common_tooltip_dark_background_color
        TooltipTheme.PINK -> R.color.common_tooltip_pink_background_color
    }
}

/**
 * Maps a [TooltipAnimation] to its corresponding [BalloonAnimation].
 *
 * @param animation The [TooltipAnimation] to be mapped.
 *
 * @return The corresponding [BalloonAnimation].
 */
private fun getAnimation(animation: TooltipAnimation): BalloonAnimation {
    return when (animation) {
        TooltipAnimation.NONE -> BalloonAnimation.NONE
        TooltipAnimation.ELASTIC -> BalloonAnimation.ELASTIC
        TooltipAnimation.FADE -> BalloonAnimation.FADE
        TooltipAnimation.CIRCULAR -> BalloonAnimation.CIRCULAR
        TooltipAnimation.OVERSHOOT -> BalloonAnimation.OVERSHOOT
    }
}

/**
 * Maps an [ArrowAlignment] to its corresponding [ArrowPositionRules].
 *
 * @param arrowAlignment The [ArrowAlignment] to be mapped.
 *
 * @return The corresponding [ArrowPositionRules].
 */
private fun getArrowPositionRules(arrowAlignment: ArrowAlignment): ArrowPositionRules {
    return when (arrowAlignment) {
        ArrowAlignment.ALIGN_BALLOON -> ArrowPositionRules.ALIGN_BALLOON
        ArrowAlignment.ALIGN_ANCHOR -> ArrowPositionRules.ALIGN_ANCHOR
    }
}

/**
 * Maps a [TooltipAlignment] to its corresponding [ArrowOrientation].
 *
 * @param tooltipAlignment The [TooltipAlignment] to be mapped.
 *
 * @return The corresponding [ArrowOrientation].
 */
private fun getArrowOrientation(tooltipAlignment: TooltipAlignment): ArrowOrientation {
    return when (tooltipAlignment) {
        // The arrow sits on the side facing the anchor, so it is the opposite of the placement. A
        // tooltip shown above the anchor (TOP) gets its arrow on its bottom edge, pointing down at
        // the anchor.
        TooltipAlignment.TOP -> ArrowOrientation.BOTTOM
        TooltipAlignment.BOTTOM -> ArrowOrientation.TOP
        TooltipAlignment.START -> ArrowOrientation.END
        TooltipAlignment.END -> ArrowOrientation.START
    }
}

/**
 * Maps an [ArrowOrientationRules] to its corresponding [com.skydoves.balloon.ArrowOrientationRules].
 *
 * @param arrowOrientationRules The [ArrowOrientationRules] to be mapped.
 *
 * @return The corresponding [com.skydoves.balloon.ArrowOrientationRules].
 */
private fun getArrowOrientationRules(arrowOrientationRules: ArrowOrientationRules): com.skydoves.balloon.ArrowOrientationRules {
    return when (arrowOrientationRules) {
        ArrowOrientationRules.ALIGN_FIXED -> com.skydoves.balloon.ArrowOrientationRules.ALIGN_FIXED
        ArrowOrientationRules.ALIGN_ANCHOR -> com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
    }
}
