/*
 * Renders the Tumar connect screen as a stateless Compose view: all data comes from
 * TumarConnectUiState, and every user interaction is reported as a TumarConnectAction through the
 * single onAction callback. TumarConnectScreen wraps the page in a snackbar host and an LCE state
 * widget, which uses uiState.lceState to choose between a spinner and Content. Content lays out a
 * scrollable area holding the banner and texts above an optional bottom button. Each text reads
 * from uiState.connect and falls back to an empty string on null, so a missing connect object
 * still yields an intact, empty layout.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The default snackbarHostState is remembered, so it survives recomposition; callers that need to
 * post snackbars themselves pass in their own instance.
 */
@Composable
internal fun TumarConnectScreen(
    uiState: TumarConnectUiState,
    onAction: (TumarConnectAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {
                    CircularProgressIndicator()
                },
                onButtonClick = { onAction.invoke(TumarConnectAction.OnRefreshClicked) },
                content = {
                    Content(uiState, onAction)
                },
            )
        },
    )
}

/**
 * Splits the screen into a weighted scroll region and a button below it, both on the same constant
 * background colour.
 */
@Composable
private fun Content(
    uiState: TumarConnectUiState,
    onAction: (TumarConnectAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant),
    ) {
        // weight(1f) gives this inner column all the height the button leaves over. Long text then
        // scrolls while the button stays pinned at the bottom; weight is only available inside the
        // outer Column's scope.
        Column(
            modifier = Modifier
                .testTagAsId("ConnectScreen")
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            ConstraintLayout {
                // Only the back button and the title get refs. The unconstrained banner sits at
                // the top-left and sets the 180dp height that the parent edges below refer to.
                val (backButtonRef, titleRef) = createRefs()
                AsyncImage(
                    modifier = Modifier
                        .testTagAsId("ConnectScreenBanner")
                        .fillMaxWidth()
                        .height(180.dp),
                    model = uiState.connect?.banner,
                    contentDescription = "banner",
                    contentScale = ContentScale.Crop,
                )
                IconButton(
                    modifier = Modifier
                        .testTagAsId("ConnectScreenBackButton")
                        .systemBarsPadding()
                        .constrainAs(backButtonRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    onClick = { onAction.invoke(TumarConnectAction.OnBackPressed) },
                    content = {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = androidx.compose.ui.graphics.vector.rememberVectorPainter(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack),
                            contentDescription = "chevron-left",
                        )
                    },
                )
                val titlePadding = LocalAppThemeV3.current.spacing.brandSpace400
                Text(
                    modifier = Modifier
                        .testTagAsId("TumarConnectScreenToolbarTitle")
                        .constrainAs(titleRef) {
                            // Anchoring to the parent's bottom-start with a brandSpace400 inset
                            // places the title over the lower-left corner of the banner, not
                            // beneath it.
                            start.linkTo(parent.start, titlePadding)
                            bottom.linkTo(parent.bottom, titlePadding)
                        },
                    text = uiState.connect?.title.orEmpty(),
                    style = LocalAppThemeV3.current.typography.titleBrandSmall,
                    color = LocalAppThemeV3.current.color.textBaseConstant,
                )
            }
            Text(
                modifier = Modifier
                    .testTagAsId("ConnectScreenTitle")
                    .fillMaxWidth()
                    .padding(LocalAppThemeV3.current.spacing.brandSpace400),
                style = LocalAppThemeV3.current.typography.titleBrandSmall,
                color = LocalAppThemeV3.current.color.textBaseDefault,
                text = uiState.connect?.subtitle.orEmpty(),
            )
            // warningText is parsed as HTML, so markup in it is rendered rather than shown
            // literally. Only horizontal padding is set here, because the subtitle's own padding
            // already supplies the gap above.
            HtmlText(
                modifier = Modifier
                    .testTagAsId("TumarConnectScreenSubtitle")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
                style = LocalAppThemeV3.current.typography.bodyRegularMedium,
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                text = uiState.connect?.warningText.orEmpty(),
            )
            // Leaves a bottom gap so the last line of scrolled text does not touch the button
            // area.
            Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
        }
        // The button appears only when connect, button and its title are all non-null. Otherwise
        // the weighted column fills the whole height.
        uiState.connect?.button?.title?.let {
            MainButton(
                modifier = Modifier
                    .testTagAsId("TumarConnectScreenButton")
                    .align(Alignment.CenterHorizontally)
                    .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
                    .padding(
                        start = LocalAppThemeV3.current.spacing.brandSpace400,
                        top = LocalAppThemeV3.current.spacing.brandSpace400,
                        end = LocalAppThemeV3.current.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.current.spacing.brandSpace200,
                    ),
                text = it,
                onClick = { onAction.invoke(
                    TumarConnectAction.OnButtonClicked
                ) },
            )
        }
    }

}

@Composable
@Preview
private fun ContentPreview() {
    TalreviaAppThemeV3 {

    }
}
