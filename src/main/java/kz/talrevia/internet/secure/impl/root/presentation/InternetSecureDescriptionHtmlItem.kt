/*
 * Renders an HTML description string as a full-width lazy list item, using the tertiary text color
 * and the medium regular style.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The LazyItemScope receiver is unused here; it only limits calls to lazy list item content.
 */
@Suppress("UnusedReceiverParameter")
@Composable
internal fun LazyItemScope.InternetSecureDescriptionHtmlItem(
    descriptionHtml: String,
) {
    // The two padding calls add up to a large inset on the left and right and a large inset below,
    // all inside the full width.
    HtmlText(
        html = descriptionHtml,
        modifier = Modifier
            .testTagAsId(tag = "InternetSecureScreenDescriptionHtml")
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .padding(bottom = LocalAppTheme.spacing.paddingL),
        color = LocalAppTheme.colors.colorTextTertiary,
        style = LocalAppTheme.typographies.mediumRegular,
    )
}
