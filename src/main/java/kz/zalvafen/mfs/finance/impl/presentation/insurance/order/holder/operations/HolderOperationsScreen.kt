/*
 * Renders a panel for one holder: a header with the title and subtitle from
 * HolderOperationsUiState, then edit and delete rows and a cancel button. The composable keeps no
 * state of its own. Every tap is passed out through onAction as a HolderOperationsAction, and
 * HolderOperationsViewModel handles those same three actions. Two previews render it under the
 * Tele2 and Talrevia themes with sample data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun HolderOperationsScreen(
    uiState: HolderOperationsUiState,
    onAction: (HolderOperationsAction) -> Unit,
) {
    // Only the top corners are rounded, using the theme's small radius, so the lower edge stays
    // square. The fill color is read from LocalAppTheme, so the panel follows whichever theme
    // wraps the screen.
    Column(
        modifier = Modifier
            .testTagAsId("HolderOperationsScreenContent")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusS,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusS,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both header lines use ellipsis overflow, so a long full name or subtitle is cut to fit.
        DataContent(
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = uiState.title,
                    overflow = TextOverflow.Ellipsis,
                ),
                subTitle = DataContentDefaults.TextItem(
                    text = uiState.subTitle,
                    overflow = TextOverflow.Ellipsis,
                ),
            ),
            modifier = Modifier
                .testTagAsId("HolderOperationsScreenDataContent")
                .padding(LocalAppTheme.spacing.paddingL),
        )
        // clickableRipple makes the whole row react to a tap, not only the icon. The tap sends
        // OnEditButtonClicked with no payload, because whoever handles the action already knows
        // the holder.
        DataWidget(
            item = DataContentItem(
                title = stringResource(id = R.string.mfs_edit_child_data),
            ),
            modifier = Modifier
                .testTagAsId("HolderOperationsScreenDataWidgetEdit")
                .clickableRipple {
                    onAction(HolderOperationsAction.OnEditButtonClicked)
                },
            {
                // The composable lambda passed after the modifier draws the edit icon with a null
                // content description, so accessibility relies on the row's title text.
                Icon(
                    painter = rememberVectorPainter(Icons.Default.Edit),
                    contentDescription = null,
                )
            },
        )
        // This is the only row given a custom text style. It takes the theme's mediumRegular
        // typography and recolors it with colorBorderNegative.
        DataWidget(
            item = DataContentItem(
                title = stringResource(id = R.string.mfs_delete),
            ),
            modifier = Modifier
                .testTagAsId("HolderOperationsScreenDataWidgetDelete")
                .clickableRipple {
                    onAction(HolderOperationsAction.OnDeleteButtonClicked)
                },
            {
                Icon(
                    painter = painterResource(id = R.drawable.ic_mfs_delete),
                    contentDescription = null,
                )
            },
            style = LocalAppTheme.typographies.mediumRegular.copy(
                color = LocalAppTheme.colors.colorBorderNegative
            )
        )
        // A Secondary-type button. Its tap sends OnCancelButtonClicked, for which the view model
        // emits CloseScreen.
        MainButton(
            text = stringResource(R.string.mfs_cancel),
            onClick = {
                onAction(HolderOperationsAction.OnCancelButtonClicked)
            },
            modifier = Modifier
                .testTagAsId("HolderOperationsScreenButtonCancel")
                .padding(LocalAppTheme.spacing.paddingL),
            type = MainButtonType.Secondary,
        )
    }
}

/**
 * Tele2 preview. onAction is a no-op, so taps do nothing here.
 */
@Preview
@Composable
private fun HolderOperationsScreenPreviewTele2() {
    Tele2AppTheme {
        HolderOperationsScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * The same screen and sample state as the Tele2 preview, wrapped in the Talrevia theme instead.
 */
@Preview
@Composable
private fun HolderOperationsScreenPreviewTalrevia() {
    TalreviaAppTheme {
        HolderOperationsScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Fixed sample text shared by both previews. The function is internal rather than private, so
 * other code in the module can reuse it.
 */
internal fun mockUiState() = HolderOperationsUiState(
    title = "Петров Сергей Николаевич",
    subTitle = "000101300000",
)
