/*
 * Shows a confirmation panel that asks whether to remove a named holder from insurance, with a
 * confirm button and a cancel button. The composable keeps no state of its own. The title is built
 * from uiState.fullName, and each button click is passed out through onAction as a
 * DeleteHolderAction. Two private previews render the screen under different theme wrappers, using
 * the fixed sample state from mockUiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun DeleteHolderScreen(
    uiState: DeleteHolderUiState,
    onAction: (action: DeleteHolderAction) -> Unit
) {
    // The panel spans the full width, and only its top two corners are rounded. The lower edge
    // stays square.
    Column(
        modifier = Modifier
            .testTagAsId("DeleteHolderScreenContent")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusS,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusS
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The full name is passed as the format argument of the string resource. With the UiState
        // default of an empty name, the title still renders, with an empty slot where the name
        // would be.
        Text(
            modifier = Modifier
                .testTagAsId("DeleteHolderScreenTextTitle")
                .padding(LocalAppTheme.spacing.paddingL),
            text = stringResource(R.string.mfs_delete_from_insurance, uiState.fullName),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.brandH2
        )
        // This fixed gap separates the title from the button group, which adds its own vertical
        // padding below.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.margin3XL))
        // Confirm is listed before cancel. Each click lambda is remembered with onAction as its
        // key, so a new callback is created only when the caller passes a different onAction
        // instance. Otherwise the same lambda survives recompositions.
        GroupButton(
            GroupButtonItem(
                text = stringResource(R.string.mfs_delete_confirm),
                onClick = remember(onAction) { { onAction(DeleteHolderAction.OnConfirmButtonClicked) } }
            ),
            GroupButtonItem(
                text = stringResource(R.string.mfs_cancel),
                onClick = remember(onAction) { { onAction(DeleteHolderAction.OnCancelButtonClicked) } }
            ),
            modifier = Modifier
                .testTagAsId("DeleteHolderScreenGroupButton")
                .padding(vertical = LocalAppTheme.spacing.paddingL),
        )
    }
}

/**
 * Renders the screen inside one theme wrapper with sample state. The no-op handler means clicks in
 * the preview do nothing.
 */
@Composable
private fun DeleteHolderScreenPreviewTele2() {
    Tele2AppTheme {
        DeleteHolderScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Same as the preview above, under the other theme wrapper, so the two themes can be compared.
 */
@Composable
private fun DeleteHolderScreenPreviewTalrevia() {
    TalreviaAppTheme {
        DeleteHolderScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Marked internal rather than private, so other code in this module can reuse the same sample
 * state.
 */
internal fun mockUiState(): DeleteHolderUiState {
    return DeleteHolderUiState(
        fullName = "Жмышенко Валерий Альбертович"
    )
}
