/*
 * Builds a tooltip whose text is a bold title followed by a subtitle, and hands it to
 * TooltipManager to show. showTooltip passes its arguments through getTooltip, which packs them
 * into TooltipData together with the styled text from getTextSpannable. The dismiss listener does
 * not go into TooltipData; it is passed to the manager directly.
 */
package kz.zalvafen.onboarding.impl.presentation

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kz.zalvafen.core.domain.tooltips.ParentViewAlignment
import kz.zalvafen.core.domain.tooltips.TooltipData
import kz.zalvafen.core.domain.tooltips.TooltipTheme
import kz.zalvafen.core.ui.tooltips.TooltipManager
import kz.zalvafen.onboarding.api.presentation.ToolTipFactory

class DefaultToolTipFactory(
    private val tooltipManager: TooltipManager,
) : ToolTipFactory {

    override fun showTooltip(
        parentView: View,
        title: String,
        subTitle: String,
        textColor: Color,
        parentViewAlignment: ParentViewAlignment,
        isVisibleOverlay: Boolean,
        theme: TooltipTheme,
        yOffset: Int,
        onDismissListener: (() -> Unit)?,
    ) {
        tooltipManager.showTooltip(
            tooltipData = getTooltip(
                parentView = parentView,
                title = title,
                subTitle = subTitle,
                textColor = textColor,
                parentViewAlignment = parentViewAlignment,
                yOffset = yOffset,
                isVisibleOverlay = isVisibleOverlay,
                theme = theme,
            ),
            onDismissListener = onDismissListener,
        )
    }

    private fun getTooltip(
        parentView: View,
        title: String,
        subTitle: String,
        textColor: Color,
        parentViewAlignment: ParentViewAlignment,
        isVisibleOverlay: Boolean,
        theme: TooltipTheme,
        yOffset: Int = 0,
    ): TooltipData {
        val textSpannable = getTextSpannable(title, subTitle, textColor)
        return TooltipData(
            text = textSpannable,
            yOffset = yOffset,
            parentViewAlignment = parentViewAlignment,
            parentView = parentView,
            theme = theme,
            isVisibleOverlay = isVisibleOverlay,
        )
    }

    private fun getTextSpannable(title: String, subTitle: String, textColor: Color): SpannableString {
        // The two newlines leave a blank line between title and subtitle and count as part of the
        // title range, so for the title "Hi" the bold span covers indices 0 to 4.
        val titleText = "$title\n\n"
        val text = titleText + subTitle
        val spannableString = SpannableString(text)

        // SPAN_INCLUSIVE_EXCLUSIVE makes the span grow over text inserted at its start but not
        // over text inserted at its end.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, titleText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(textColor.toArgb()),
            0,
            titleText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // The subtitle gets its own color span from the title's end to the text's end, so both
        // parts share textColor while only the title is bold; an empty subtitle gives a
        // zero-length span.
        spannableString.setSpan(
            ForegroundColorSpan(textColor.toArgb()),
            titleText.length,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        return spannableString
    }
}
