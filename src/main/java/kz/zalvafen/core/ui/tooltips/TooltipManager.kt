/*
 * Builds and shows themed tooltips described by TooltipData through the Balloon library. The
 * public showTooltip stores the dismiss callback; getDefaultTooltip builds a Balloon, caches its
 * text view and container in fields and styles them through initView; the private showTooltip then
 * anchors it on the side named by parentViewAlignment. The theme picks the arrow color, text color
 * and background drawable through three when mappings, and the domain arrow alignment is
 * translated to Balloon's rules.
 */
package kz.zalvafen.core.ui.tooltips

import android.content.Context
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.showAlignLeft
import com.skydoves.balloon.showAlignRight
import com.skydoves.balloon.showAlignTop
import kz.zalvafen.core.domain.tooltips.ArrowAlignment
import kz.zalvafen.core.domain.tooltips.ParentViewAlignment
import kz.zalvafen.core.domain.tooltips.TooltipData
import kz.zalvafen.core.domain.tooltips.TooltipTheme
import kz.zalvafen.core.ui.R

class TooltipManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) {


    private val whiteBackgroundColor = R.color.common_tooltip_white_background_color
    private val darkBackgroundColor = R.color.common_tooltip_dark_background_color
    private val pinkBackgroundColor = R.color.common_tooltip_pink_background_color
    private val whiteTextColor = R.color.common_text_white
    private val darkTextColor = R.color.common_text_primary

    /**
     * Assigned in getDefaultTooltip before initView reads them; reading them before any tooltip is
     * built throws UninitializedPropertyAccessException. Each build replaces them, so they refer
     * to the most recent tooltip.
     */
    private lateinit var container: ConstraintLayout
    private lateinit var descriptionText: TextView
    /**
     * Kept on the manager rather than per balloon, and read only when a balloon is dismissed, so a
     * later showTooltip call replaces the callback that earlier tooltips will run.
     */
    private var onDismissListener: (() -> Unit)? = null

    fun showTooltip(tooltipData: TooltipData, onDismissListener: (() -> Unit)? = null) {
        this.onDismissListener = onDismissListener
        val customTooltip = getDefaultTooltip(tooltipData)
        showTooltip(tooltipData, customTooltip)
    }

    private fun showTooltip(tooltipData: TooltipData, customTooltip: Balloon) {
        // The same xOffset and yOffset are passed whichever side is chosen.
        when (tooltipData.parentViewAlignment) {
            ParentViewAlignment.TOP -> {
                tooltipData.parentView.showAlignTop(customTooltip, xOff = tooltipData.xOffset, yOff = tooltipData.yOffset)
            }
            ParentViewAlignment.BOTTOM -> {
                tooltipData.parentView.showAlignBottom(customTooltip, xOff = tooltipData.xOffset, yOff = tooltipData.yOffset)
            }
            ParentViewAlignment.START -> {
                tooltipData.parentView.showAlignLeft(customTooltip, xOff = tooltipData.xOffset, yOff = tooltipData.yOffset)
            }
            ParentViewAlignment.END -> {
                tooltipData.parentView.showAlignRight(customTooltip, xOff = tooltipData.xOffset, yOff = tooltipData.yOffset)
            }
        }
    }

    private fun getDefaultTooltip(tooltipData: TooltipData): Balloon {
        val tooltip = Balloon.Builder(context).apply {
            setLayout(R.layout.layout_default_tooltip)
            setCornerRadius(12f)
            setArrowColor(ContextCompat.getColor(context, getArrowColor(tooltipData.theme)))
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setLifecycleOwner(lifecycleOwner)
            // setArrowPosition is called only when arrowOffset is non-null; otherwise Balloon
            // keeps its default arrow position.
            tooltipData.arrowOffset?.let(::setArrowPosition)
            setArrowPositionRules(getArrowPositionRules(tooltipData.arrowAlignment))
            setMargin(16)
            setElevation(0)
            setIsVisibleOverlay(tooltipData.isVisibleOverlay)
            // Padding 8 and corner radius 16 size the rounded overlay around the anchor, which is
            // drawn only when isVisibleOverlay is true.
            setOverlayPadding(8f)
            setOverlayShape(BalloonOverlayRoundRect(16f, 16f))
            setOverlayColorResource(R.color.common_tooltip_transparent)
            build()
        }.build()

        descriptionText = tooltip.getContentView().findViewById<TextView>(R.id.default_tooltip_text)
        container = tooltip.getContentView().findViewById<ConstraintLayout>(R.id.default_tooltip_container)

        // Because invoke returns Unit, never null, the elvis branch calls dismiss() only when no
        // listener was given.
        tooltip.setOnBalloonDismissListener {
            onDismissListener?.invoke() ?: tooltip.dismiss()
        }

        initView(tooltipData, tooltip)
        return tooltip
    }

    /**
     * Theme drives both text color and background: WHITE gets dark text on bg_white, while DARK
     * and PINK get white text on their own drawables.
     */
    private fun initView(tooltipData: TooltipData, tooltip: Balloon) {
        descriptionText.apply {
            text = tooltipData.text
            setTextColor(ContextCompat.getColor(context, getTextColor(tooltipData.theme)))
        }
        container.apply {
            background = AppCompatResources.getDrawable(context, getBackgroundDrawable(tooltipData.theme))
            // Tapping anywhere on the container dismisses the tooltip, which in turn fires the
            // dismiss listener set above.
            setOnClickListener { tooltip.dismiss() }
        }
    }

    /**
     * Returns the theme's background color resource id, e.g. PINK gives
     * common_tooltip_pink_background_color; the caller resolves it with ContextCompat.getColor.
     */
    private fun getArrowColor(theme: TooltipTheme): Int {
        return when (theme) {
            TooltipTheme.WHITE -> whiteBackgroundColor
            TooltipTheme.DARK -> darkBackgroundColor
            TooltipTheme.PINK -> pinkBackgroundColor
        }
    }

    private fun getTextColor(theme: TooltipTheme): Int {
        return when (theme) {
            TooltipTheme.WHITE -> darkTextColor
            TooltipTheme.DARK -> whiteTextColor
            TooltipTheme.PINK -> whiteTextColor
        }
    }

    private fun getBackgroundDrawable(theme: TooltipTheme): Int {
        return when (theme) {
            TooltipTheme.WHITE -> R.drawable.bg_white
            TooltipTheme.DARK -> R.drawable.bg_dark
            TooltipTheme.PINK -> R.drawable.bg_pink
        }
    }

    /**
     * Maps the domain enum one-to-one onto Balloon's ArrowPositionRules.
     */
    private fun getArrowPositionRules(arrowAlignment: ArrowAlignment): ArrowPositionRules {
        return when (arrowAlignment) {
            ArrowAlignment.ALIGN_BALLOON -> ArrowPositionRules.ALIGN_BALLOON
            ArrowAlignment.ALIGN_ANCHOR -> ArrowPositionRules.ALIGN_ANCHOR
        }
    }
}
