/*
 * Renders a full-width informative banner with a small info icon followed by a description, laid
 * out in one row. The caller supplies only the text. The icon comes from this module's drawables,
 * and the background, spacing and typography come from LocalAppThemeV3. The two previews render it
 * under two different V3 themes using a long sample sentence.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun InfoBlockWidget(
    description: String,
) {
    // fillMaxWidth comes before background so the fill spans the whole row, and padding comes
    // after it so the content is inset while the fill still reaches the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundInformativeSecondary)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The NoBackground variant draws the icon at XSmall size with no container, and the test
        // tag lets UI tests find it.
        IconWidget(
            painter = painterResource(R.drawable.ic_info),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
            modifier = Modifier.testTagAsId("InfoBlockWidgetIcon")
        )
        // The Text has no weight or width set, so it is measured against the width left after the
        // icon and gap and wraps inside that space.
        Text(
            modifier = Modifier.testTagAsId("InfoBlockWidgetDescription"),
            text = description,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseDefault
        )
    }
}

@Preview
@Composable
private fun Tele2InfoBlockWidgetPreview() {
    // The long sample sentence in the preview exercises wrapping beside the icon.
    Tele2AppThemeV3 {
        InfoBlockWidget(description = "Первый платеж за контент спишется по истечении бесплатного периода")
    }
}

@Preview
@Composable
private fun TalreviaInfoBlockWidgetPreview() {
    TalreviaAppThemeV3 {
        InfoBlockWidget(description = "Первый платеж за контент спишется по истечении бесплатного периода")
    }
}
