/*
 * Renders the screen that starts a payment from a StartPaymentUiState and reports user input as
 * StartPaymentAction values through one onAction callback. StartPaymentScreen supplies the toolbar
 * and background and passes the state to LCEStateWidget, which shows Content. Content draws an
 * icon, a title and a button from the nullable rentContent. The composables hold no state of their
 * own, so everything shown comes from the state passed in.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start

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
import androidx.compose.ui.res.stringResource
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
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R

/**
 * The toolbar back arrow and the LCE widget's button both send OnBackPressed, so the caller
 * handles both the same way. Only the main button sends OnMainButtonClicked.
 */
@Composable
fun StartPaymentScreen(
    state: StartPaymentUiState,
    onAction: (StartPaymentAction) -> Unit,
) {
    // The handler is registered with enabled = false, so its lambda does not run and the system
    // back press goes to any other handler.
    BackHandler(enabled = false) {
        onAction(StartPaymentAction.OnBackPressed)
    }

    // The scaffold padding goes onto the inner Box, so the content starts below the toolbar
    // instead of under it.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.eshop_order_payment),
                modifier = Modifier.testTagAsId("StartVerificationScreenToolbar"),
                onBackClick = { onAction(StartPaymentAction.OnBackPressed) }
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { scaffoldPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding)
                    .testTagAsId("StartVerificationScreenContent"),
            ) {
                // The whole state object is passed to Content, not just lceState.
                LCEStateWidget(
                    state = state.lceState,
                    onButtonClick = { onAction(StartPaymentAction.OnBackPressed) },
                    content = {
                        Content(
                            values = state,
                            onAction = onAction,
                        )
                    },
                )
            }
        }
    )
}

/**
 * When rentContent is null, the icon request gets null data, and the title and button text fall
 * back to empty strings through orEmpty.
 */
@Composable
private fun Content(
    values: StartPaymentUiState,
    onAction: (StartPaymentAction) -> Unit,
) {
    // The Box lets the button be placed on its own at the bottom edge while the Column fills the
    // same area.
    Box(
        modifier = Modifier
            .testTagAsId("StarPaymentScreenContentBox")
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // The Column fills the Box and centres its children vertically, so the icon and title sit
        // in the middle however tall the screen is.
        Column(
            modifier = Modifier
                .testTagAsId("StarPaymentScreenColumn")
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The SvgDecoder factory makes Coil decode the data at iconUrl as SVG. The size is
            // fixed at 148 dp.
            IconWidget(
                background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(values.rentContent?.iconUrl)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                modifier = Modifier
                    .testTagAsId("StarPaymentScreenIcon")
                    .size(148.dp),
            )

            // The two padding calls add up. The top gets brandSpace600 plus brandSpace300, and the
            // bottom gets brandSpace300.
            Text(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("StarPaymentScreenTitle"),
                text = values.rentContent?.title.orEmpty(),
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseDefault,
            )
        }

        // This horizontal padding adds to the Box's own horizontal brandSpace400, so the button is
        // inset twice as far from the sides as the Box content.
        MainButton(
            text = values.rentContent?.button?.title.orEmpty(),
            onClick = { onAction(StartPaymentAction.OnMainButtonClicked) },
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
                .align(Alignment.BottomCenter)
                .testTagAsId("StarPaymentScreenMainButton"),
        )
    }
}
