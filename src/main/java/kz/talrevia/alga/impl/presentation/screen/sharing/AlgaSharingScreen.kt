package kz.talrevia.alga.impl.presentation.screen.sharing

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import kz.talrevia.alga.impl.R
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * A high-level screen composable for sharing Alga-related content.
 *
 * It orchestrates the layout of the toolbar, the main content (handling Loading, Content, and Error states via LCE),
 * and a blocking progress dialog.
 *
 * @param uiState The current UI state containing data for display and loading/error states.
 * @param onAction Callback invoked when user actions occur, with one of [AlgaSharingAction].
 * @param snackbarHostState State used for showing snackbars.
 */
@Composable
internal fun AlgaSharingScreen(
    uiState: AlgaSharingUiState,
    onAction: (AlgaSharingAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val view = LocalView.current

    val context = view.context
    // The cast requires the hosting view's context to be an Activity itself; a wrapped context
    // would throw a ClassCastException here.
    val window = (context as Activity).window
    val lceState = uiState.lceState

    // Light status bar icons everywhere except on the content state
    LaunchedEffect(lceState) {
        // The effect restarts on every lceState change, so the flag follows each transition. True
        // asks for dark icons suited to a light background; it is false only in Content, where the
        // full-bleed image sits under the status bar.
        val isLightBar = uiState.lceState != LCEState.Content

        WindowCompat.getInsetsController(window, view)
            .isAppearanceLightStatusBars = isLightBar
    }

    SnackbarBox(
        snackbarHostState = snackbarHostState,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        content = {
        LCEStateWidget(
            state = uiState.lceState,
            onButtonClick = {
                onAction(AlgaSharingAction.OnRefreshPageAfterError)
            },
        ) {
            AlgaSharingContent(
                uiState,
                onAction,
            )
        }

        // The title is empty and the background transparent, so only the back icon shows.
        // statusBarsPadding keeps the icon below the status bar.
        ToolbarWidget(
            title = String.empty,
            modifier = Modifier
                .testTagAsId("AlgaSharingToolbarWidget")
                .statusBarsPadding(),
            onBackClick = {
                onAction.invoke(AlgaSharingAction.OnBackClick)
            },
            elevation = 0.dp,
            backgroundColor = Color.Transparent,
            contentColor = if (uiState.lceState == LCEState.Content) {
                // This pairs with the status bar flag: the constant icon color is used over the
                // image, and the default color is used on loading and error screens.
                LocalAppThemeV3.color.iconBaseConstant
            } else {
                LocalAppThemeV3.color.iconBaseDefault
            },
        )

        // This depends only on isBlockingProgressDialogVisible, so it can cover any of the three
        // LCE states.
        BlockingProgressDialog(uiState.isBlockingProgressDialogVisible)
        },
    )
}

/**
 * Main content block for [AlgaSharingScreen].
 *
 * This composable renders the layout for the Alga share screen and contains:
 * - A background image preview (cached background bitmap)
 * - A primary action button for sharing
 *
 * All interactions are handled via [AlgaSharingAction] callbacks.
 *
 * @param uiState Current screen state including background image
 * @param onAction Callback for handling user-triggered actions like button clicks
 * @param modifier Optional [Modifier] used to customize layout behavior from parent
 */
@Composable
private fun AlgaSharingContent(
    uiState: AlgaSharingUiState,
    onAction: (AlgaSharingAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .testTagAsId("AlgaSharingContent")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // With no cached bitmap the box stays empty, but the button is still shown. Crop fills the
        // box, keeps the aspect ratio and cuts the overflow.
        uiState.cachedBackground?.let { bg ->
            Image(
                bitmap = bg.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("AlgaSharingPreviewImage")
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Declared after the image so the Box draws it on top.
        MainButton(
            text = stringResource(R.string.alga_sharing_button_text),
            onClick = { onAction(AlgaSharingAction.OnSharingButtonClick) },
            modifier = Modifier
                .testTagAsId("AlgaSharingMainButton")
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = LocalAppThemeV3.sizing.brandSize400,
                    vertical = LocalAppThemeV3.sizing.brandSize300,
                ),
        )
    }
}

@Composable
@Preview
private fun AlgaSharingScreenPreview() {
    TalreviaAppThemeV3 {
        AlgaSharingScreen(
            uiState = AlgaSharingUiState(),
            onAction = { },
        )
    }
}
