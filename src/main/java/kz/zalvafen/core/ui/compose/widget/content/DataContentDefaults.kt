/*
 * Supplies text and color settings for a data content widget. TextItem pairs a text with its
 * overflow mode and line limit, and colors() builds a Colors holder from the theme defaults or
 * from colors the caller passes in. Colors keeps each color behind a lambda. Because remember is
 * keyed on all five colors, the same Colors instance comes back across recompositions until one of
 * those colors changes.
 */
package kz.zalvafen.core.ui.compose.widget.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

object DataContentDefaults {

    data class TextItem(
        val text: AnnotatedString,
        val overflow: TextOverflow = TextOverflow.Clip,
        val maxLines: Int = Int.MAX_VALUE
    ) {

        /**
         * Wraps plain text in an unstyled AnnotatedString, so callers passing a String get the
         * same defaults: clipped overflow and no line limit.
         */
        constructor(
            text: String,
            overflow: TextOverflow = TextOverflow.Clip,
            maxLines: Int = Int.MAX_VALUE
        ): this(
            text = AnnotatedString(text),
            overflow = overflow,
            maxLines = maxLines
        )
    }

    @Composable
    fun colors(
        titleColor: Color = LocalAppThemeV3.color.dataContentTextTitle,
        valueColor: Color = LocalAppThemeV3.color.dataContentTextTitleValue,
        subTitleColor: Color = LocalAppThemeV3.color.dataContentTextSubTitle,
        subValueColor: Color = LocalAppThemeV3.color.dataContentTextSubValue,
        descriptionColor: Color = LocalAppThemeV3.color.dataContentTextDescription,
    ): Colors =
        remember(titleColor, valueColor, subTitleColor, subValueColor, descriptionColor) {
            // Each lambda captures the color passed to this call, and a new Colors is built only
            // when a remember key changes.
            Colors(
                titleColor = { titleColor },
                valueColor = { valueColor },
                subTitleColor = { subTitleColor },
                subValueColor = { subValueColor },
                descriptionColor = { descriptionColor },
            )
        }

    @Stable
    data class Colors(
        val titleColor: () -> Color,
        val valueColor: () -> Color,
        val subTitleColor: () -> Color,
        val subValueColor: () -> Color,
        val descriptionColor: () -> Color,
    )
}
