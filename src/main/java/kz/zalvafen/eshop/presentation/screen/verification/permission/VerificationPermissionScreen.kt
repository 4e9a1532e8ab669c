/*
 * Renders a verification screen in Compose from a VerificationPermissionUiState and reports each
 * user interaction as a VerificationPermissionAction through a single onAction callback.
 * VerificationPermissionScreen supplies the toolbar, the back handling and an LCEStateWidget
 * driven by uiState.lceState, and passes Content as that widget's content slot. Content lays out
 * an SVG icon, a title and a subtitle centred in the space, with an optional privacy text and main
 * button pinned to the bottom. The screen keeps no state of its own: everything shown comes from
 * uiState.rentContent, and when a field there is null its element shows empty text or is left out.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R

@Composable
fun VerificationPermissionScreen(
    uiState: VerificationPermissionUiState,
    onAction: (VerificationPermissionAction) -> Unit
) {
    // Passing true means the system back press is always intercepted and turned into
    // OnBackPressed, so the caller decides what back does. The toolbar arrow sends the same
    // action, so both routes are handled alike.
    BackHandler(true) {
        onAction(VerificationPermissionAction.OnBackPressed)
    }

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.eshop_verification),
                modifier = Modifier.testTagAsId("VerificationPermissionScreenToolbar"),
                onBackClick = {
                    onAction(VerificationPermissionAction.OnBackPressed)
                },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { contentPaddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPaddings)
                .testTagAsId("VerificationPermissionScreenLceState"),
            contentAlignment = Alignment.TopStart
        ) {
            // Buttons offered by the LCE widget also become OnMainButtonClicked. A null
            // button.action is turned into an empty string by orEmpty, so the action handler has
            // to cope with "" as an action value.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { button ->
                    onAction(
                        VerificationPermissionAction.OnMainButtonClicked(
                            button.action.orEmpty()
                        )
                    )
                }
            ) {
                // Content is only composed when LCEStateWidget invokes this slot, and it reads
                // rentContent directly rather than anything from lceState.
                Content(uiState, onAction)
            }
        }
    }
}

@Composable
private fun Content(
    uiState: VerificationPermissionUiState,
    onAction: (VerificationPermissionAction) -> Unit
) {
    // The Box stacks two columns in the same padded area: the centred column fills it, and the
    // bottom column is aligned over its lower edge. Tall title or subtitle text can therefore run
    // underneath the privacy text and button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("VerificationPermissionScreenContent"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("VerificationPermissionScreenColumn"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The model is rebuilt on every recomposition. When rentContent or iconUrl is null the
            // request has no data and no icon is loaded. The SvgDecoder factory lets the icon URL
            // point to an SVG image.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.rentContent?.iconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
            )

            // The end padding comes after size, so it is taken out of the 148dp box rather than
            // added to it. This pushes the drawn icon slightly left of the column's centre.
            IconWidget(
                painter = painter,
                background = IconBackground.NoBackground(size = NoBackgroundIconSize.XMedium),
                modifier = Modifier
                    .size(148.dp)
                    .padding(end = LocalAppTheme.spacing.paddingL)
                    .testTagAsId("VerificationPermissionScreenIcon")
            )

            // The two padding calls add up: the space above is brandSpace600 plus brandSpace300,
            // and the space below is brandSpace300. Unlike the subtitle, no textAlign is set here.
            Text(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("VerificationPermissionScreenTitle"),
                text = uiState.rentContent?.title ?: "",
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )

            Text(
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace600)
                    .testTagAsId("VerificationPermissionScreenSubtitle"),
                text = uiState.rentContent?.subtitle ?: "",
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTagAsId("VerificationPermissionScreenBottom"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The privacy block is only composed when privacy is non-null. A clicked link's url is
            // first passed through uiState.getLink, and the result is what gets opened.
            uiState.rentContent?.privacy?.let {
                val uriHandler = LocalUriHandler.current
                HtmlText(
                    modifier = Modifier.testTagAsId("VerificationPermissionScreenPrivacyPolicy"),
                    text = it,
                    linkStyle = SpanStyle(
                        color = LocalAppThemeV3.color.textAccentDefault,
                        textDecoration = TextDecoration.None
                    ),
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    onLinkClick = { url ->
                        uriHandler.openUri(uiState.getLink(url))
                    }
                )
            }

            // When button is null, no main button is shown. The label always comes from a fixed
            // string resource; only button.action is taken from the state and sent with
            // OnMainButtonClicked.
            uiState.rentContent?.button?.let {
                MainButton(
                    text = stringResource(R.string.open_camera_button_text),
                    onClick = {
                        onAction(
                            VerificationPermissionAction.OnMainButtonClicked(
                                it.action
                            )
                        )
                    },
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace300
                        )
                        .testTagAsId("VerificationPermissionScreenMainButton")
                )
            }
        }
    }
}
