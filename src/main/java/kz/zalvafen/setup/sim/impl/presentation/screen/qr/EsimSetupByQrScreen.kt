/*
 * Shows an eSIM setup screen with a QR code built from the LPA code in the UI state, numbered
 * setup steps and a share button. EsimSetupByQrScreen supplies the toolbar and snackbar scaffold,
 * and Content lays out the body inside the scaffold padding. The screen does no navigation or
 * sharing itself: back presses and the share tap become EsimSetupByQrAction values passed to
 * onAction. The system back button and the toolbar arrow send the same back action, so the caller
 * handles both in one place.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.setup.sim.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The snackbar host state defaults to one remembered here, which survives recomposition; a caller
 * that passes its own can show snackbars on this screen.
 */
@Composable
internal fun EsimSetupByQrScreen(
    uiState: EsimSetupByQrUiState,
    onAction: (EsimSetupByQrAction) -> Unit,
    snackbarHostState: SnackbarHostState = androidx.compose.runtime.remember { SnackbarHostState() }
) {
    // Intercepts the system back press and routes it through onAction, the same as the toolbar
    // arrow, so both follow one back path.
    BackHandler { onAction(EsimSetupByQrAction.OnBackClicked) }
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.eshop_verification_instruction_screen_title),
                modifier = Modifier,
                onBackClick = { onAction(EsimSetupByQrAction.OnBackClicked) },
                elevation = 0.dp
            )
        },
        content = { paddingValues ->
            Content(uiState, onAction, Modifier.padding(paddingValues))
        }
    )
}

/**
 * The modifier carries the scaffold padding, so the body is laid out below the toolbar rather than
 * under it.
 */
@Composable
private fun Content(
    uiState: EsimSetupByQrUiState,
    onAction: (EsimSetupByQrAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The QR bitmap is regenerated only when the LPA code changes.
    val bitmap: Bitmap = androidx.compose.runtime.remember(uiState.esimLpaCode) {
        // The bitmap shown here is also the one placed in the share action, so the shared image
        // matches the one on screen.
        QrCodeGenerator.encodeStringAsBitmap(uiState.esimLpaCode)
    }
    
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = 0.dp,
            ),
    ) {
        // weight(1f) gives the list only the height left over after the button, so the list
        // scrolls and the share button stays visible at the bottom.
        androidx.compose.foundation.lazy.LazyColumn(
            state = rememberLazyListState(),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace600),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(top = LocalAppThemeV3.spacing.brandSpace600, bottom = LocalAppThemeV3.spacing.brandSpace400),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A null contentDescription makes accessibility services skip the QR image.
                    // The image is drawn at 140dp whatever the bitmap's pixel size.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(140.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.fragment_esim_setup_title),
                        style = LocalAppThemeV3.typography.titleBrandMedium,
                        color = LocalAppThemeV3.color.textBaseDefault,
                        modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace300, bottom = LocalAppThemeV3.spacing.brandSpace100)
                    )
                }
            }
            
            // Each instruction is a string resource id taken in list order. The zero-based index
            // is passed on, and Instruction turns it into the visible step number.
            itemsIndexed(uiState.instructions) { index, instruction ->
                Instruction(
                    index = index,
                    textRes = instruction,
                    backgroundColor = uiState.backgroundColor
                )
            }
        }
        
        // The tap hands the current bitmap to the caller through the action, and the caller does
        // the sharing.
        MainButton(
            text = stringResource(id = R.string.share_button_text),
            modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400, bottom = LocalAppThemeV3.spacing.brandSpace200),
            onClick = { onAction(EsimSetupByQrAction.OnShareQrButtonClicked(bitmap)) }
        )
    }
}

/**
 * Draws one step as a 36dp circle filled with the state's background color, holding the step
 * number, followed by the step text. textRes must be a valid string resource id, because
 * stringResource throws for an unknown id.
 */
@Composable
private fun Instruction(index: Int, textRes: Int, backgroundColor: Color) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(backgroundColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Adds one to the zero-based index, so the first row shows 1 and index 2 shows 3.
            Text(
                text = (index + 1).toString(),
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textAccentDefault
            )
        }
        Text(
            text = stringResource(id = textRes),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseSecondary
        )
    }
}

@Preview
@Composable
fun Preview() {
    Tele2AppTheme {
        
    }
}
