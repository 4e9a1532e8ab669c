/*
 * Renders a plain-text description title as a full-width lazy list item, using the main text color
 * and the medium-weight style.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * As with the HTML item, the receiver is unused and only limits calls to lazy list item content.
 */
@Suppress("UnusedReceiverParameter")
@Composable
internal fun LazyItemScope.InternetSecureDescriptionTitleItem(
    descriptionTitle: String,
) {
    // The padding is large at the sides, small above and medium below, all applied inside the full
    // width.
    Text(
        text = descriptionTitle,
        modifier = Modifier
            .testTagAsId(tag = "InternetSecureScreenDescriptionTitle")
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .padding(top = LocalAppTheme.spacing.paddingS, bottom = LocalAppTheme.spacing.paddingM),
        color = LocalAppTheme.colors.colorText,
        style = LocalAppTheme.typographies.mediumMedium,
    )
}
