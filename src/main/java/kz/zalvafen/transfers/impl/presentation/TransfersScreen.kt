/*
 * Renders a list of transfer options under a title, followed by a cancel button, and hands every
 * tap back to the caller as an action rather than handling it here. The screen keeps no state of
 * its own: the title and the rows all come from the DVO inside the TransfersUiState it is given. A
 * row tap sends OnContentItemClicked with that item, and the button sends OnCancelButtonClicked;
 * TransfersViewModel turns both into effects that close the screen. The preview feeds the same
 * screen sample data and a no-op action handler.
 */
package kz.zalvafen.transfers.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.rememberAsyncImagePainter

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo
import kz.zalvafen.transfers.impl.R

@Composable
internal fun TransfersScreen(
    uiState: TransfersUiState,
    onAction: (action: TransfersAction) -> Unit,
) {
    // Only the top corners get the theme's medium radius, so the bottom edge stays square, and the
    // fill colour is clipped to that same shape.
    Column(
        modifier = Modifier
            .testTagAsId("TransfersScreenContent")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusM,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusM,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes straight from the DVO with no fallback, and the theme's large padding
        // applies on every side of it.
        Text(
            modifier = Modifier
                .testTagAsId("TransfersScreenTitle")
                .padding(LocalAppTheme.spacing.paddingL),
            text = uiState.transfers.title,
            style = LocalAppTheme.typographies.brandH2,
            color = LocalAppTheme.colors.colorText,

            )
        // One DataWidget is drawn per item, in list order; an empty list leaves only the title and
        // the button. Each test tag appends the item code, so tags are distinct only when the
        // codes are.
        uiState.transfers.items.forEach {
            DataWidget(
                modifier = Modifier
                    .testTagAsId("TransfersScreenDataWidget_${it.code}")
                    .clickableRipple {
                        // Here it is the forEach item, so the whole item is sent, not just its
                        // code.
                        onAction(TransfersAction.OnContentItemClicked(it))
                    },
                item = DataContentItem(title = it.title, subTitle = it.subtitle.takeIf {
                    it.isNotBlank()
                }),
                startContent = {
                    Image(
                        painter = rememberAsyncImagePainter(it.iconUrl)
                    )
                },
            )
        }
        // The secondary button only dispatches a cancel action; the screen is actually closed by
        // the view model's effect.
        MainButton(
            modifier = Modifier
                .testTagAsId("TransfersScreenMainButton")
                .padding(LocalAppTheme.spacing.paddingL),
            text = stringResource(R.string.transfers_cancel),
            type = MainButtonType.Secondary,
            onClick = {
                onAction(TransfersAction.OnCancelButtonClicked)
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TransfersScreenPreview() {
    Tele2AppTheme {
        // The sample items use empty paths, and the trailing empty lambda is the action handler,
        // so taps in the preview do nothing.
        TransfersScreen(
            uiState = TransfersUiState(
                transfers = TransfersDvo(
                    title = "Service",
                    items = listOf(
                        TransfersDvo.Item(
                            code = "operator",
                            type = FinanceOperationType.TRANSFER,
                            path = "",
                            title = "To operator",
                            subtitle = "Details",
                            iconUrl = "https://cdn.example/images/icon.png",
                        ),
                        TransfersDvo.Item(
                            code = "retry",
                            type = FinanceOperationType.TRANSFER,
                            path = "",
                            title = "Retry",
                            subtitle = "Details",
                            iconUrl = "https://cdn.example/images/icon.png",
                        ),
                    ),
                ),
            ),
        ) {}
    }
}
