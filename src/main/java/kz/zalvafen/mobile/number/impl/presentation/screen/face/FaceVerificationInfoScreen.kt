/*
 * Shows an information screen ahead of face verification: a toolbar with title and back arrow,
 * then either the LCE widget's own state view or the content (image, title, subtitle and a bottom
 * button). Every user input becomes a FaceVerificationInfoAction passed to onAction. The screen
 * keeps no state of its own beyond the remembered scaffold, so the caller owns uiState and reacts
 * to actions. uiState supplies lceState, which picks what LCEStateWidget shows, and imageUrl,
 * which Coil loads.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mobile.number.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The default snackbarHostState is remembered so it survives recomposition. A caller passes its
 * own instance when it needs to show snackbars in this scaffold from outside.
 */
@Composable
internal fun FaceVerificationInfoScreen(
    uiState: FaceVerificationInfoUiState,
    onAction: (FaceVerificationInfoAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // With enabled = false this callback does not take the system back press, so system back goes
    // to whatever the enclosing back dispatcher does. The toolbar arrow and the LCE button are the
    // paths here that emit OnCloseClicked.
    BackHandler(
        enabled = false,
    ) {
        onAction(FaceVerificationInfoAction.OnCloseClicked)
    }

    // Wraps the passed host state, so snackbars shown through snackbarHostState appear in this
    // scaffold.
    val scaffoldState =
        rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        )
    // The paddingValues handed to the content hold the space used by the top bar. The Box applies
    // them so the content starts below the toolbar.
    SnackbarScaffold(
        scaffoldState = scaffoldState,
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.eshop_verification_instruction_screen_title),
                modifier = Modifier.testTagAsId("FaceVerificationInfoScreenToolbar"),
                onBackClick = {
                    onAction(FaceVerificationInfoAction.OnCloseClicked)
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .testTagAsId("FaceVerificationInfoScreenToolbarLceState")
                    .fillMaxSize()
                    .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // uiState.lceState decides whether this widget shows its own state view or the content
            // lambda. Its onButtonClick emits OnCloseClicked, the same action as the toolbar back
            // arrow.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(FaceVerificationInfoAction.OnCloseClicked)
                },
            ) {
                // The column and the button each set their own alignment with align, so
                // contentAlignment only matters for children that set none.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTagAsId("FaceVerificationInfoScreenContent"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The bottom padding comes after align, so it is added to the column's
                    // measured height before centring, which lifts the visible content by 50dp.
                    // Example: content 400dp tall in an 800dp box gives 500dp centred from 150dp,
                    // so the content spans 150 to 550dp and its middle sits at 350dp. This keeps
                    // it clear of the bottom-aligned button.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .padding(bottom = 100.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Coil loads uiState.imageUrl with a crossfade. The padding comes after
                        // size(150.dp), so the top brandSpace400 is taken from inside the 150dp
                        // square, and ContentScale.Fit scales the image into the space left while
                        // keeping its aspect ratio. A null contentDescription makes accessibility
                        // services treat it as decorative.
                        AsyncImage(
                            model =
                                ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(uiState.imageUrl)
                                    .crossfade(true)
                                    .build(),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .testTagAsId("FaceVerificationInfoScreenImage")
                                    .size(150.dp)
                                    .padding(top = LocalAppThemeV3.spacing.brandSpace400),
                            contentScale = ContentScale.Fit,
                        )

                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                        // Title and subtitle share centred text, textBaseDefault colour and
                        // horizontal brandSpace400 padding, matching the button's side inset. Only
                        // their style and the spacer between them differ.
                        Text(
                            text = stringResource(R.string.fragment_face_verification_info_title),
                            modifier =
                                Modifier
                                    .testTagAsId("FaceVerificationInfoScreenTitle")
                                    .padding(
                                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    ),
                            color = LocalAppThemeV3.color.textBaseDefault,
                            textAlign = TextAlign.Center,
                            style = LocalAppThemeV3.typography.titleBrandMedium,
                        )

                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))

                        Text(
                            text =
                                stringResource(
                                    R.string.fragment_face_verification_info_subtitle,
                                ),
                            modifier =
                                Modifier
                                    .testTagAsId("FaceVerificationInfoScreenSubtitle")
                                    .padding(
                                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    ),
                            color = LocalAppThemeV3.color.textBaseDefault,
                            textAlign = TextAlign.Center,
                            style = LocalAppThemeV3.typography.bodyRegularLarge,
                        )
                    }

                    // Aligned BottomCenter in the content Box, so it stays at the bottom edge
                    // whatever the column's height. OnMainButtonClicked is the only action this
                    // screen sends besides OnCloseClicked.
                    MainButton(
                        text =
                            stringResource(
                                R.string.fragment_face_verification_info_button_text,
                            ),
                        onClick = {
                            onAction(FaceVerificationInfoAction.OnMainButtonClicked)
                        },
                        modifier =
                            Modifier
                                .testTagAsId("FaceVerificationInfoScreenMainButton")
                                .align(Alignment.BottomCenter)
                                .padding(
                                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                                ),
                        type = MainButtonType.Primary,
                    )
                }
            }
        }
    }
}

/**
 * Preview entry annotated with TeleTwoPreview. It opens Tele2AppTheme with an empty content block
 * and builds no uiState.
 */
@Composable
@TeleTwoPreview
fun FaceVerificationInfoScreenPreview() {
    Tele2AppTheme {
    }
}
