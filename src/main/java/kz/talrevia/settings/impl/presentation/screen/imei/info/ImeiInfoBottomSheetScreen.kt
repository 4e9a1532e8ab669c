/*
 * Draws the info bottom sheet as a Compose layout with a title, an HTML subtitle with tappable
 * links and a main button. It reads its text only from the given UI state and keeps no state of
 * its own. Each tap becomes an action passed to onAction, so the caller decides what a link or
 * button tap does.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun ImeiInfoBottomSheetScreen(
    uiState: ImeInfoBottomSheetUiState,
    onAction: (ImeiInfoBottomSheetAction) -> Unit,
) {
    // Only the top two corners are rounded, so the bottom edge stays square. The background comes
    // before the padding in the chain, so its color fills the padded area too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.current.spacing.brandSpace400,
                    topEnd = LocalAppThemeV3.current.spacing.brandSpace400,
                )
            )
            .padding(
                all = LocalAppThemeV3.current.spacing.brandSpace400,
            )
            .testTagAsId("ImeiInfoBottomSheetScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Title text comes straight from uiState.title, with vertical padding separating it from
        // the sheet's top edge and from the subtitle.
        Text(
            text = uiState.title,
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace300)
                .testTagAsId("ImeiInfoBottomSheetScreenTitle"),
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
            color = LocalAppThemeV3.current.color.textBaseDefault,
        )

        // Links in the subtitle markup use the accent color. Tapping one sends the value HtmlText
        // gives for that link as OnUrlClicked, so opening it is left to whoever handles the
        // action.
        HtmlText(
            text = uiState.subtitle,
            linkStyle = SpanStyle(
                color = LocalAppThemeV3.current.color.textAccentDefault,
            ),
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace400)
                .testTagAsId("ImeiInfoBottomSheetScreenSubtitle"),
            style = LocalAppThemeV3.current.typography.bodyRegularLarge,
            onLinkClick = { onAction(ImeiInfoBottomSheetAction.OnUrlClicked(it)) }
        )


        // The button label comes from uiState.button, and a tap sends OnButtonClicked with no
        // payload.
        MainButton(
            text = uiState.button,
            onClick = { onAction(ImeiInfoBottomSheetAction.OnButtonClicked) },
            modifier = Modifier
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace500)
                .testTagAsId("ImeiInfoBottomSheetScreenButton")
        )

    }
}

/**
 * The preview sets only title and subtitle, so the button label uses the state's default. Its
 * onAction does nothing, so taps in the preview have no effect.
 */
@Preview(showBackground = true)
@Composable
private fun ImeiInfoBottomSheetScreenPreview() {
    TalreviaAppThemeV3 {
        ImeiInfoBottomSheetScreen(
            uiState = ImeInfoBottomSheetUiState(
                title = "The title",
                subtitle = "Here will be a long text that may contains html link <a href='https://info.example'>https://info.example</a>",
            ),
            onAction = {}
        )
    }
}
