/*
 * Shows an onboarding tooltip above an anchor view using the Balloon library. showTooltip builds a
 * new Balloon through getTooltip, which fills the text, bottom text and button label from a
 * DefaultTooltipItem, and places it on top of parentView with zero offsets. The balloon is set up
 * not to close on touches or overlay clicks, so the close icon and button handlers dismiss it
 * after running the caller's callbacks.
 */
package kz.zalvafen.core.ui.tooltips

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.showAlignTop
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem

/**
 * Used as both the x and y corner radius of the overlay's rounded rectangle when the caller passes
 * no overlayRadius.
 */
private const val DEFAULT_OVERLAY_RADIUS = 36f

private const val TOOLTIP_MARGIN_HORIZONTAL_DP = 16
private const val TOOLTIP_MARGIN_VERTICAL_DP = 12
private const val TOOLTIP_CORNER_RADIUS_DP = 8f
private const val X_OFF = 0
private const val Y_OFF = 0

class OnboardingTooltipManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) {

    fun showTooltip(
        tooltipItem: DefaultTooltipItem,
        parentView: View,
        overlayRadius: Float = DEFAULT_OVERLAY_RADIUS,
        onButtonClicked: () -> Unit = {},
        onCloseClicked: () -> Unit = {},
    ) {
        // Each call builds a new Balloon; nothing is kept on the manager between calls.
        parentView.showAlignTop(getTooltip(tooltipItem, overlayRadius, onButtonClicked, onCloseClicked), xOff = X_OFF, yOff = Y_OFF)
    }

    private fun getTooltip(
        tooltipItem: DefaultTooltipItem,
        overlayRadius: Float,
        onButtonClicked: () -> Unit,
        onCloseClicked: () -> Unit,
    ): Balloon {
        val tooltip = Balloon.Builder(context).apply {
            setLayout(R.layout.layout_onboarding_tooltip)
            // The arrow and the background use the same color resource, and ALIGN_ANCHOR makes the
            // arrow's orientation and position follow the anchor rather than the balloon.
            setArrowColor(ContextCompat.getColor(context, R.color.common_tooltip_white_background_color))
            setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setMarginHorizontal(TOOLTIP_MARGIN_HORIZONTAL_DP)
            setMarginVertical(TOOLTIP_MARGIN_VERTICAL_DP)
            setCornerRadius(TOOLTIP_CORNER_RADIUS_DP)
            setElevation(0)
            setBackgroundColorResource(R.color.common_tooltip_white_background_color)
            setBalloonAnimation(BalloonAnimation.FADE)
            // All four touch-based dismissals are off, so a tap on the balloon, its margin,
            // outside it or on the overlay leaves it open.
            setDismissWhenClicked(false)
            setDismissWhenTouchMargin(false)
            setDismissWhenTouchOutside(false)
            setOverlayColorResource(R.color.common_tooltip_transparent)
            // overlayRadius sets both radii of the rounded overlay shape, e.g. 36f gives 36 on
            // each axis.
            setOverlayShape(BalloonOverlayRoundRect(overlayRadius, overlayRadius))
            setDismissWhenOverlayClicked(false)
            setIsVisibleOverlay(true)
            // Binding to lifecycleOwner lets Balloon dismiss the tooltip when that owner is
            // destroyed.
            setLifecycleOwner(lifecycleOwner)
            build()
        }.build()

        // Views are looked up by id in the inflated layout_onboarding_tooltip; each click handler
        // runs the caller's callback first and then dismisses the tooltip.
        tooltip.getContentView().apply {
            val tooltipTextView = findViewById<TextView>(R.id.tooltipTextView)
            val bottomTextView = findViewById<TextView>(R.id.bottomTextView)
            val closeIcon = findViewById<ImageView>(R.id.closeIcon)
            val smallButton = findViewById<AppCompatButton>(R.id.smallButton)
            tooltipTextView.text = tooltipItem.text
            bottomTextView.text = tooltipItem.bottomText
            smallButton.text = tooltipItem.buttonText

            closeIcon.setOnClickListener {
                onCloseClicked.invoke()
                tooltip.dismiss()
            }

            smallButton.setOnClickListener {
                onButtonClicked.invoke()
                tooltip.dismiss()
            }
        }
        return tooltip
    }
}
