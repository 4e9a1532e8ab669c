/*
 * Shows a form for entering a Wi-Fi key: a toolbar, a number-only text field, a primary button and
 * an image loaded from a URL. Everything it displays comes from a WiFiKeyEnteringUiState, and
 * every user event goes out as a WiFiKeyEnteringAction through a single onAction callback.
 * WiFiKeyEnteringScreen wraps the body in a snackbar scaffold and hands uiState.lceState to
 * LCEStateWidget, which chooses between the shimmer placeholder (WiFiKeyEnteringLoading) and the
 * form (WiFiKeyEnteringContent). Typed text is never stored here: OnWiFiKeyChange goes out, and
 * the field shows only the wiFiKeyValue of the next uiState, so the caller must feed that value
 * back.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless apart from the remembered default snackbar host. A caller that wants to show snackbars
 * passes its own SnackbarHostState, so it holds the same instance the scaffold renders.
 */
@Composable
internal fun WiFiKeyEnteringScreen(
    uiState: WiFiKeyEnteringUiState,
    onAction: (WiFiKeyEnteringAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Routes system back to OnBackClick, the same action the toolbar arrow sends, so both paths
    // share one handler instead of the activity's default back behaviour.
    BackHandler(onBack = { onAction(WiFiKeyEnteringAction.OnBackClick) })

    SnackbarScaffold(
        modifier = Modifier
            .fillMaxSize(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("WiFiKeyEnteringScreenToolbar"),
                title = uiState.title,
                onBackClick = { onAction(WiFiKeyEnteringAction.OnBackClick) },
                elevation = 0.dp,
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // uiState.lceState decides which slot LCEStateWidget shows, and its button callback
            // asks the caller to reload the page with OnRefreshPage.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(WiFiKeyEnteringAction.OnRefreshPage) },
                loadingContent = {
                    WiFiKeyEnteringLoading()
                },
                content = {
                    WiFiKeyEnteringContent(
                        uiState = uiState,
                        onAction = onAction,
                    )
                },
            )
        }
    }
}

@Composable
internal fun WiFiKeyEnteringLoading(
    modifier: Modifier = Modifier,
) {
    // Static placeholder with no inputs besides the modifier: three shimmering blocks spaced and
    // padded by brandSpace400.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("WiFiKeyEnteringLoadingColumn")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // Fixed heights of 56, 56 and 186 dp give the placeholder its shape before any uiState
        // content is known.
        Spacer(Modifier
            .fillMaxWidth()
            .height(56.dp)
            .shimmerEffect())

        Spacer(Modifier
            .fillMaxWidth()
            .height(56.dp)
            .shimmerEffect())

        Spacer(Modifier
            .fillMaxWidth()
            .height(186.dp)
            .shimmerEffect())

    }
}

@Composable
private fun WiFiKeyEnteringContent(
    uiState: WiFiKeyEnteringUiState,
    onAction: (WiFiKeyEnteringAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The controller can be null when no software keyboard controller is provided, hence the safe
    // calls that hide the keyboard below.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .testTagAsId("WiFiKeyEnteringContentColumn")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Number keyboard with a Done IME action lets the user submit from the keyboard.
        // onDone hides the keyboard and sends the same OnPrimaryClick as the button, so both
        // submit paths send the same action.
        InputWidget(
            modifier = Modifier
                .testTagAsId("WiFiKeyEnteringTextFieldInput"),
            label = uiState.label,
            value = uiState.wiFiKeyValue,
            onValueChange = { value: String -> onAction(WiFiKeyEnteringAction.OnWiFiKeyChange(value = value)) },
            fieldModifier = Modifier
                .testTagAsId("WiFiKeyEnteringTextField")
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()

                    onAction(
                        WiFiKeyEnteringAction.OnPrimaryClick(
                            action = uiState.primaryButton?.action ?: EntranceButton.Action.UNKNOWN
                        )
                    )
                }
            ),
            description = uiState.description,
        )

        // With a null primaryButton the button shows empty text and a click still sends
        // OnPrimaryClick with EntranceButton.Action.UNKNOWN. isLoadingPrimaryButton switches it to
        // its loading look while a request runs.
        MainButton(
            modifier = Modifier
                .testTagAsId("WiFiKeyEnteringPrimaryButton")
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
            text = uiState.primaryButton?.text ?: String.empty,
            type = MainButtonType.Primary,
            isLoading = uiState.isLoadingPrimaryButton,
            onClick = {
                keyboardController?.hide()

                onAction(
                    WiFiKeyEnteringAction.OnPrimaryClick(
                        action = uiState.primaryButton?.action ?: EntranceButton.Action.UNKNOWN
                    )
                )
            },
        )

        // The Coil ImageRequest builder needs an Android context, read here from the composition.
        val context = LocalContext.current

        // The image request is rebuilt on every recomposition, and rememberAsyncImagePainter loads
        // uiState.imageUrl from it. ContentScale.FillWidth scales the image to the column width
        // and keeps its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context = context)
                    .data(uiState.imageUrl)
                    .decoderFactory(
                        if (Build.VERSION.SDK_INT >= 28) {
                            // On API 28 and above, Coil decodes through the platform ImageDecoder,
                            // which can play animated images such as GIFs.
                            ImageDecoderDecoder.Factory()
                        } else {
                            // Below API 28, Coil's own GifDecoder is used so GIFs can still
                            // animate.
                            GifDecoder.Factory()
                        }
                    )
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("WiFiKeyEnteringImage"),
            contentScale = ContentScale.FillWidth,
        )
    }
}


/**
 * Design-time preview with a default WiFiKeyEnteringUiState and a no-op action handler, so no
 * events go anywhere.
 */
@Preview(
    showBackground = true,
)
@Composable
private fun WiFiKeyEnteringScreenPreview() {
    // Wrapped in TalreviaAppThemeV3 so the LocalAppThemeV3 colours and spacing read by the screen
    // resolve in the preview.
    TalreviaAppThemeV3 {
        WiFiKeyEnteringScreen(
            uiState = WiFiKeyEnteringUiState(),
            onAction = {},
        )
    }
}
