/*
 * Renders a connect screen entirely from a ConnectUiState and reports every tap or back press as a
 * ConnectAction through one callback, so data flows in one direction. The layout stacks three
 * layers in a Box. The first is a scrollable column with an image banner, titles, an optional
 * error badge and an optional HTML body. Over it sits a bottom panel with the main button and an
 * optional caption, and a snackbar host at the top. AlgaStatusBar makes the status bar transparent
 * while the screen is in composition and resets it when it leaves.
 */
package kz.talrevia.alga.feature.connect.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.LegacyStateSnackbar
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton

/**
 * Apart from scaffold and scroll state, the composable keeps no state of its own, so every change
 * must come in through a new uiState.
 */
@Composable
fun ConnectScreen(uiState: ConnectUiState, onAction: (ConnectAction) -> Unit) {
    // The system back gesture and the header icon both send OnBackPressed, so the caller handles
    // both the same way.
    BackHandler { onAction(ConnectAction.OnBackPressed) }
    AlgaStatusBar()
    val scaffoldState = rememberScaffoldState()
    val snackbarInfo  = uiState.snackbarInfo
    // The effect is keyed on snackbarInfo, so an equal value does not show the snackbar again. A
    // new value restarts the effect and cancels a previous showSnackbar that is still waiting.
    LaunchedEffect(snackbarInfo) {
        uiState.snackbarInfo?.let {
            // Only the title and duration reach the host state. What is drawn comes from the
            // snackbar lambda below, which reads uiState.snackbarInfo again.
            scaffoldState.snackbarHostState.showSnackbar(it.title, duration = SnackbarDuration.Short)
        }
    }
    // Later children draw on top of earlier ones. The bottom panel therefore overlays the end of
    // the scroll content, and the snackbar overlays both.
    Box(
        Modifier
            .fillMaxSize()
            .background(LocalAppTheme.colors.colorFillLight)
            .navigationBarsPadding()
    ) {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // The banner is fixed at 184dp and cropped to fill. paint comes before
            // statusBarsPadding, so the image covers the area under the status bar while the
            // constrained children start below it.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .height(184.dp)
                    .paint(
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(uiState.bannerUrl)
                                .crossfade(true)
                                .build()
                        ),
                        contentScale = ContentScale.Crop
                    )
                    .statusBarsPadding()
            ) {
                // The subtitle is pinned 16dp from the start and 22dp above the bottom. The title
                // copies the subtitle's start and sits 2dp above it, so a taller subtitle pushes
                // the title up.
                val (backRef, titleRef, subTitleRef) = createRefs()
                IconButton(
                    onClick = { onAction(ConnectAction.OnBackPressed) },
                    modifier = Modifier.constrainAs(backRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                ) {
                    ConnectScreenIcon()
                }
                Text(
                    text = uiState.title,
                    style = LocalAppTheme.typographies.smallRegular,
                    color = LocalAppTheme.colors.colorTextLight,
                    modifier = Modifier.constrainAs(titleRef) {
                        start.linkTo(subTitleRef.start)
                        bottom.linkTo(subTitleRef.top, margin = 2.dp)
                    }
                )
                Text(
                    text = uiState.subTitle,
                    style = LocalAppTheme.typographies.brandH2,
                    color = LocalAppTheme.colors.colorTextLight,
                    modifier = Modifier.constrainAs(subTitleRef) {
                        start.linkTo(parent.start, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 22.dp)
                    }
                )
            }
            Spacer(Modifier.height(LocalAppTheme.spacing.paddingM))
            Text(
                text     = uiState.bodyTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL),
                style    = LocalAppTheme.typographies.brandH2
            )
            Spacer(Modifier.height(LocalAppTheme.spacing.paddingL))
            // The badge and its trailing spacer are added only when tariffErrorText is non-null.
            // When it is null, the body follows the paddingL spacer directly.
            uiState.tariffErrorText?.let {
                BadgeWidget(
                    text = it,
                    type = BadgeType.Red,
                    modifier = Modifier.padding(horizontal = LocalAppTheme.spacing.paddingL)
                )
                Spacer(Modifier.height(LocalAppTheme.spacing.padding2XL))
            }
            uiState.body?.let { text ->
                HtmlText(
                    html = text,
                    style = LocalAppTheme.typographies.smallRegular,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppTheme.spacing.paddingL),
                    color = LocalAppTheme.colors.colorText
                )
            }
            // This spacer adds scrollable height at the end of the column, which lets the body
            // scroll further up from under the overlaid bottom panel.
            Spacer(Modifier.height(LocalAppTheme.sizing.size2XL))
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(LegacyAppTheme.legacyColors.backgroundWhite)
        ) {
            // When action is null, the button shows empty text and is disabled. enabled requires
            // action.enabled to be exactly true, so a null action counts as false.
            MainButton(
                text     = uiState.action?.text ?: "",
                onClick  = { onAction(ConnectAction.OnConnectClicked) },
                enabled  = uiState.action?.enabled == true,
                modifier = Modifier.padding(horizontal = LocalAppTheme.spacing.paddingL)
            )
            // The whole caption area is clickable and sends OnTermsClicked, whatever the HTML
            // contains.
            uiState.action?.caption?.let {
                HtmlText(
                    html = it,
                    modifier = Modifier
                        .padding(top = LocalAppTheme.spacing.paddingM)
                        .padding(horizontal = LocalAppTheme.spacing.padding2XL)
                        .clickable { onAction(ConnectAction.OnTermsClicked) }
                        .fillMaxWidth(),
                    style = LocalAppTheme.typographies.xSmallRegular,
                    color = LocalAppTheme.colors.colorTextTertiary,
                    textAlign = TextAlign.Center
                )
            } ?: run {
                // When there is no caption, bottom padding of sizeL keeps a gap under the button.
                Spacer(Modifier.padding(bottom = LocalAppTheme.sizing.sizeL))
            }
        }
        // The lambda reads snackbarInfo when it draws. If the state turns null while a snackbar is
        // showing, the slot renders nothing, and description is passed as the snackbar's action.
        SnackbarHost(
            modifier = Modifier.align(Alignment.TopCenter),
            hostState = scaffoldState.snackbarHostState,
            snackbar  = {
                uiState.snackbarInfo?.let {
                    LegacyStateSnackbar(
                        title    = it.title,
                        type     = it.type,
                        modifier = Modifier.padding(LocalAppTheme.spacing.paddingXS),
                        action   = it.description
                    )
                }
            }
        )
    }
}

@Composable
private fun AlgaStatusBar() {
    val systemUiController = rememberSystemUiController()
    // The theme color is read during composition, so onDispose restores the color captured then,
    // not one read at dispose time.
    val bgColor            = LocalAppTheme.colors.colorFillLight
    // Transparent status bar over the banner; the theme color is restored on dispose
    DisposableEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        // Only the color is passed on dispose, so the icon darkness goes back to
        // setStatusBarColor's default rather than to an explicit value.
        onDispose {
            systemUiController.setStatusBarColor(bgColor)
        }
    }
}

@Preview
@Composable
private fun ConnectScreenPreview() {
    // The preview content is wrapped in AppTheme so that the LocalAppTheme lookups have values to
    // read.
    AppTheme { ConnectScreenPreviewContent() }
}
