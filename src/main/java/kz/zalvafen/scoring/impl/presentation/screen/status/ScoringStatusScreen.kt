/*
 * Draws a scoring status screen entirely from a ScoringStatusUiState and reports taps back as
 * ScoringStatusAction values through onAction, keeping no state of its own. EshopScoringScreen
 * builds a Scaffold whose bottom bar may hold the main button and whose body hands lceState to
 * LCEStateWidget. Content is the success view: a remotely loaded icon, a title and a centred
 * subtitle. Every recomposition shows whatever the caller's current state holds.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun EshopScoringScreen(
    state: ScoringStatusUiState,
    onAction: (ScoringStatusAction) -> Unit,
) {
    // Back navigation is disabled on this screen
    BackHandler(
        enabled = false,
        onBack = { },
    )

    Scaffold(
        topBar = {
        },
        bottomBar = {
            if (state.showButton == true) {
                // showButton is nullable, and only an exact true shows the button, so null and
                // false both leave the bottom bar empty.
                EshopScoringStatusMainButton(state = state, onAction = onAction)
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .testTagAsId("EshopScoringStatusScreenLceState"),
            contentAlignment = Alignment.TopStart,
        ) {
            // Two actions can come from this screen: this widget's button sends OnOpenCatalog, and
            // the bottom bar sends OnMainButtonClicked. The trailing lambda supplies the content
            // to render for lceState.
            LCEStateWidget(
                state = state.lceState,
                onButtonClick = {
                    onAction(ScoringStatusAction.OnOpenCatalog)
                },
            ) {
                Content(state = state)
            }
        }
    }
}

@Composable
private fun Content(
    state: ScoringStatusUiState,
) {
    // The 120.dp bottom padding shrinks the area the column is centred in, so icon and texts sit
    // above the true middle of the box.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 120.dp)
            .testTagAsId("EshopScoringStatusScreenContent"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        val context = LocalContext.current
        // iconUrl is passed to Coil as the request data, and the image fades in once loaded.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(state.iconUrl)
                .decoderFactory(SvgDecoder.Factory()) // Поддержка svg
                .crossfade(true)
                .build()
        )

        // The end padding pushes the icon slightly left of the column's centre line.
        IconWidget(
            painter = painter,
            background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
            modifier = Modifier
                .padding(end = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId("EshopScoringStatusScreenIcon"),
        )

        // The title sets no textAlign, unlike the subtitle, so a title that wraps onto several
        // lines keeps the default start alignment.
        Text(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("EshopScoringStatusScreenTitle"),
            text = state.title,
            color = LocalAppThemeV3.color.resultStateTextTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
        // The subtitle sits a smaller gap below the title (brandSpace300) than the title sits
        // below the icon (brandSpace400).
        Text(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace300
                )
                .testTagAsId("EshopScoringStatusScreenSubTitle"),
            text = state.subTitle,
            textAlign = TextAlign.Center,
            color = LocalAppThemeV3.color.resultStateTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

@Composable
private fun EshopScoringStatusMainButton(
    state: ScoringStatusUiState,
    onAction: (ScoringStatusAction) -> Unit
) {
    // The bottom inset is smaller than the other sides (brandSpace200 against brandSpace400).
    Column(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With showButton true but button null, the bottom bar holds only this padded empty
        // column. A null isLoading counts as not loading, and the click always sends
        // OnMainButtonClicked whatever the button's title.
        state.button?.let {
            MainButton(
                text = it.title,
                onClick = { onAction(ScoringStatusAction.OnMainButtonClicked) },
                modifier = Modifier.testTagAsId("ProductCheckoutMainButton"),
                isLoading = state.isLoading == true,
            )
        }
    }
}
