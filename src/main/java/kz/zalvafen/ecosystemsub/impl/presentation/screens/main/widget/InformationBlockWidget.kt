/*
 * Draws a description inside a rounded, blue-tinted badge that spans the width between side
 * margins. Spacing, corner radius, colours and typography all come from LocalAppThemeV3, so the
 * badge's look follows whichever theme wraps it. Two previews render it under the Tele2 and
 * Talrevia themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The description is shown as given; an empty string still draws the padded blue badge.
 */
@Composable
internal fun InformationBlockWidget(
    description: String
) {
    // Modifier order matters: the first padding makes the outer margin, clip comes before
    // background so the fill gets rounded corners, and the last padding insets the text inside the
    // blue area.
    Box(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusBadge))
            .background(LocalAppThemeV3.color.badgeBackgroundBlue)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace200,
                vertical = LocalAppThemeV3.spacing.brandSpace100
            )
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // The test tag lets UI tests find this text. Center alignment applies to lines within the
        // Text's own width, while TopStart places the Text inside the Box.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "InformationBlockDescription"),
            text = description,
            color = LocalAppThemeV3.color.badgeTextBlue,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyAccentSmall
        )
    }
}

//region preview
@Preview(device = "spec:width=375dp,height=812dp,dpi=320")
@Composable
private fun Tele2InformationBlockWidgetPreview() {
    // Both previews render the same text so the Tele2 and Talrevia themes can be compared side by
    // side.
    Tele2AppThemeV3 {
        InformationBlockWidget("Номера, которые вы захотите открепить перейдут на общий тариф")
    }
}

@Preview(device = "spec:width=375dp,height=812dp,dpi=320")
@Composable
private fun TalreviaInformationBlockWidgetPreview() {
    TalreviaAppThemeV3 {
        InformationBlockWidget("Номера, которые вы захотите открепить перейдут на общий тариф")
    }
}
//endregion preview
