/*
 * Wraps one inflated label view in a frame. The text property reads and writes that label's text
 * directly. setBadgeColor resolves a BadgeColor's two colour resources against this view's
 * context: one becomes the text colour, the other the background tint.
 */
package kz.zalvafen.core.ui.view.badge

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kz.zalvafen.core.ui.databinding.LayoutBadgeBinding

/**
 * A small rounded label, coloured by [setBadgeColor].
 */
class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBadgeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Nothing is stored here, so each get returns whatever the label shows at that moment.
     */
    var text: CharSequence
        get() = binding.layoutBadge.text
        set(value) {
            binding.layoutBadge.text = value
        }

    fun setBadgeColor(badgeColor: BadgeColor) {
        binding.layoutBadge.setTextColor(ContextCompat.getColor(context, badgeColor.textColorResId))
        // Only the label's existing background is tinted, so its shape stays and just the colour
        // changes.
        binding.layoutBadge.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, badgeColor.backgroundColorResId))
    }
}
