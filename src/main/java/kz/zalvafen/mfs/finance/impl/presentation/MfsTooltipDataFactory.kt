/*
 * Builds and shows a dark tooltip anchored above a given view, with no overlay. showFinanceTooltip
 * builds a fresh TooltipManager on every call and passes it the TooltipData from
 * getFinanceTooltipData. That data wraps a styled string made of a bold title, a blank line and a
 * subtitle, with white text throughout. Both strings and the color come from the injected
 * ResourceManager.
 */
package kz.zalvafen.mfs.finance.impl.presentation

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.tooltips.ParentViewAlignment
import kz.zalvafen.core.domain.tooltips.TooltipData
import kz.zalvafen.core.domain.tooltips.TooltipTheme
import kz.zalvafen.core.ui.tooltips.TooltipManager
import kz.zalvafen.mfs.finance.impl.R

class MfsTooltipDataFactory(private val resourceManager: ResourceManager) {
    fun showFinanceTooltip(context: Context, lifecycleOwner: LifecycleOwner, parentView: View) {
        // A new TooltipManager is created on each call and bound to the given lifecycleOwner, so
        // no tooltip state is kept between calls.
        TooltipManager(context, lifecycleOwner).showTooltip(getFinanceTooltipData(parentView))
    }

    private fun getFinanceTooltipData(parentView: View): TooltipData {
        val spannableText = getFinanceTextSpannable()
        return TooltipData(
            spannableText,
            parentView = parentView,
            theme = TooltipTheme.DARK,
            parentViewAlignment = ParentViewAlignment.TOP,
            isVisibleOverlay = false,
        )
    }

    private fun getFinanceTextSpannable(): SpannableString {
        val title =
            resourceManager.getString(R.string.mfs_tooltip_finances_title) + "\n\n"
        val text = title + resourceManager.getString(R.string.mfs_tooltip_finances_sub_title)
        return SpannableString(text).apply {
            // Example: a title resource of "Ab" gives a title of 4 characters, so bold covers
            // offsets 0 to 4 and the subtitle spans start at 4. With INCLUSIVE_EXCLUSIVE, text
            // inserted at offset 0 takes the span and text inserted at the end does not.
            setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(resourceManager.getColor(R.color.mfs_white)),
                0,
                title.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // This span uses the same white as the title span, so the whole text is white and only
            // the bold weight sets the title apart.
            setSpan(
                ForegroundColorSpan(resourceManager.getColor(R.color.mfs_white)),
                title.length,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
