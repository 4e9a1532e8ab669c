/*
 * Renders a full-screen success page from a RoamingSuccessPageUiState: an icon, a title and an
 * optional subtitle stacked in the centre, with a close button pinned to the bottom. The screen
 * keeps no state of its own, so every shown value comes from uiState. Its only output is
 * RoamingSuccessPageAction.OnClosePageClicked, sent through onAction when the button is tapped. A
 * second composable wraps the screen in AppTheme with fixed sample values.
 */
package kz.talrevia.roaming.impl.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun RoamingSuccessScreen(
    uiState: RoamingSuccessPageUiState,
    onAction: (RoamingSuccessPageAction) -> Unit,
) {
    // A Box parent lets each child take its own alignment, so the content column sits in the
    // centre while the button is anchored to the bottom edge of the same full-size area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppTheme.colors.colorFillLight),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The test tag embeds the iconUri value, so the tag changes whenever a different icon
            // is supplied.
            AsyncImage(
                model = uiState.iconUri,
                contentDescription = "success icon",
                modifier = Modifier
                    .testTagAsId("RoamingSuccessScreenAsyncImage + ${uiState.iconUri}")
                    .size(72.dp),
            )
            Spacer(
                modifier = Modifier
                    .height(28.dp),
            )
            Text(
                text = uiState.title,
                modifier = Modifier
                    .testTagAsId("RoamingSuccessScreenTitle"),
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.brandH2,
            )
            // The 12dp spacer and the subtitle are shown or skipped together, so a null subtitle
            // leaves no extra gap under the title.
            if (uiState.subtitle != null) {
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )
                Text(
                    text = uiState.subtitle,
                    modifier = Modifier
                        .testTagAsId("RoamingSuccessScreenSubtitle"),
                    color = LocalAppTheme.colors.colorText,
                    textAlign = TextAlign.Center,
                    style = LocalAppTheme.typographies.mediumRegular,
                )
            }
        }
        // Remembering the lambda keyed on onAction gives MainButton the same onClick instance
        // across recompositions until a new onAction arrives. The padding comes after align, so it
        // keeps the button 16dp clear of the bottom and side edges.
        MainButton(
            name = uiState.closeButtonName,
            onClick = remember(onAction) {
                {
                    onAction.invoke(
                        RoamingSuccessPageAction.OnClosePageClicked,
                    )
                }
            },
            modifier = Modifier
                .testTagAsId("RoamingSuccessScreenMainButton")
                .align(Alignment.BottomCenter)
                .padding(16.dp),
        )
    }
}

/**
 * Renders the screen with hard-coded sample text and a no-op action handler, so tapping the button
 * here has no effect.
 */
@Composable
fun RoamingSuccessScreenPreview() {
    AppTheme {
        RoamingSuccessScreen(
            uiState = RoamingSuccessPageUiState(
                iconUri = "",
                title = "Платеж успешно проведен",
                subtitle = "Совершить оплату через WebView",
                closeButtonName = "Готово",
            ),
            onAction = {},
        )
    }
}
