/*
 * Draws a bottom-sheet panel for a service operation, with a title, a subtitle and up to two
 * buttons, all taken from uiState.bottomSheetDvo. Content reads that model and turns each button
 * press into ServiceOperationAction.OnButtonClicked carrying the button's action string, which
 * goes to the caller's onAction. Apart from the snackbar host, the screen keeps no state; the
 * loading flag comes from uiState and reaches only the primary button. Two previews render the
 * screen under different themes, one with both buttons and one with only a primary button.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

import kz.zalvafen.service.api.domain.model.ServiceOperationType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Callers that want to post snackbars must pass their own SnackbarHostState, because the default
 * is created and remembered inside this composable and no outside code can reach it.
 */
@Composable
internal fun ServiceOperationScreen(
    uiState: ServiceOperationUiState,
    onAction: (action: ServiceOperationAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // In the modifier chain, clip comes before background so the fill takes the rounded shape, and
    // padding comes after background so the padded band is filled with the same colour.
    SnackbarBox(
        snackbarHostState,
        {
            Content(
                dvo = uiState.bottomSheetDvo,
                isButtonLoading = uiState.isButtonLoading,
                onAction = onAction
            )
        },
        // Sheet surface: only the top corners are rounded
        Modifier
            .testTagAsId("ServiceOperationScreen")
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace600,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            )
    )
}

/**
 * Lays out the sheet body, so it renders whatever the dvo holds, with no checks on empty titles or
 * missing buttons.
 */
@Composable
private fun Content(
    dvo: ServiceOperationBottomSheetDvo,
    isButtonLoading: Boolean,
    onAction: (action: ServiceOperationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ServiceOperationScreenContent")
    ) {
        // The horizontal inset applies only to the text block, because GroupButton sits outside
        // this inner column and gets no horizontal padding from it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
        ) {
            Text(
                text = dvo.title,
                modifier = Modifier.testTagAsId("ServiceOperationTitleText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )

            // The bottom padding here is the only spacing between the text block and the button
            // group.
            Text(
                text = dvo.subtitle,
                modifier = Modifier
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .testTagAsId("ServiceOperationSubtitleText"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }

        // A null button in the dvo stays null here. The Talrevia preview uses this by passing a
        // null secondaryButton, which gives a group with only a primary button.
        GroupButton(
            primaryButton = dvo.primaryButton?.let { model ->
                GroupButtonItem(
                    text = model.title,
                    onClick = remember(onAction, model) {
                        { onAction(ServiceOperationAction.OnButtonClicked(action = model.action)) }
                    },
                    isLoading = isButtonLoading
                )
            },
            secondaryButton = dvo.secondaryButton?.let { model ->
                GroupButtonItem(
                    text = model.title,
                    onClick = remember(onAction, model) {
                        { onAction(ServiceOperationAction.OnButtonClicked(action = model.action)) }
                    }
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("ServiceOperationGroupButton")
        )
    }
}

/**
 * Previews the Connect case under the Tele2 theme with both buttons, so the full two-button layout
 * can be checked.
 */
@Preview
@Composable
private fun ServiceOperationScreenTele2Preview() {
    Tele2AppThemeV3 {
        ServiceOperationScreen(
            uiState = ServiceOperationUiState(
                bottomSheetDvo = ServiceOperationBottomSheetDvo(
                    type = ServiceOperationType.Connect,
                    title = "Connect the service?",
                    subtitle = "It starts working right away",
                    primaryButton = ServiceOperationBottomSheetDvo.Button(title = "Connect", action = "connect"),
                    secondaryButton = ServiceOperationBottomSheetDvo.Button(title = "Cancel", action = "cancel"),
                )
            ),
            onAction = {}
        )
    }
}

/**
 * Previews the Disconnect case under the Talrevia theme with secondaryButton set to null, which
 * covers the single-button path in Content.
 */
@Preview
@Composable
private fun ServiceOperationScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        ServiceOperationScreen(
            uiState = ServiceOperationUiState(
                bottomSheetDvo = ServiceOperationBottomSheetDvo(
                    type = ServiceOperationType.Disconnect,
                    title = "Disconnect the service?",
                    subtitle = "You can connect it again at any time",
                    primaryButton = ServiceOperationBottomSheetDvo.Button(title = "Disconnect", action = "disconnect"),
                    secondaryButton = null,
                )
            ),
            onAction = {}
        )
    }
}
