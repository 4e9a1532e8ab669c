/*
 * Renders a stateless confirmation sheet for trusted gigabytes from a ConfirmTrustGigabytesUiState
 * and reports button taps to the caller through onAction. The sheet shows a title and up to two
 * label and value rows. Labels come from bottomSheet.details, while the values come from the
 * uiState fields gigabytes and amount. Below them sit a primary and a secondary button. The
 * composable keeps no state of its own. A preview wraps it in Tele2AppThemeV3 so that the
 * LocalAppThemeV3 lookups resolve.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.trustgigabytes.impl.presentation.model.TrustGigabytesConfirmBottomSheetDvo

/**
 * The caller owns uiState and must handle both button actions, because the screen only forwards
 * the taps.
 */
@Composable
internal fun ConfirmTrustGigabytesScreen(
    uiState: ConfirmTrustGigabytesUiState,
    onAction: (action: ConfirmTrustGigabytesAction) -> Unit,
) {
    // The background comes before padding in the chain, so the rounded-top fill also covers the
    // padded area. Swapping the two would leave the top and bottom padding unfilled.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.sizing.brandSize400,
                    topEnd = LocalAppThemeV3.sizing.brandSize400,
                ),
            )
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The end padding uses brandSpace500 while the start uses brandSpace400, so the title
        // stops slightly further from the right edge than it starts from the left.
        Text(
            text = uiState.bottomSheet.title,
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace500,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,
                )
                .testTagAsId("ConfirmTrustGigabytesTitle"),
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // Row position sets the meaning, not the content of the detail. Index 0 is always paired
        // with uiState.gigabytes. If details is empty, neither row is drawn. If it has one entry,
        // only this gigabytes row appears. Entries beyond index 1 are never shown.
        uiState.bottomSheet.details.getOrNull(0)?.let { detail ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Only the detail's title is read here. The value text next to it comes from
                // uiState.
                Text(
                    text = detail.title,
                    modifier = Modifier.testTagAsId("ConfirmTrustGigabytesDetailLabel"),
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )

                // Arrangement.SpaceBetween pushes this value to the right edge, opposite its
                // label, e.g. "Количество GB" on the left and "81 GB" on the right.
                Text(
                    text = uiState.gigabytes,
                    modifier = Modifier.testTagAsId("ConfirmTrustGigabytesDetailValue"),
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )
            }
        }

        // Index 1 is always paired with uiState.amount. Its top padding is brandSpace400, larger
        // than the first row's brandSpace300, which spaces the payment row further from the row
        // above.
        uiState.bottomSheet.details.getOrNull(1)?.let { detail ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The amount row uses bodyAccentLarge rather than bodyRegularLarge, so the payable
                // sum is styled differently from the gigabytes row.
                Text(
                    text = detail.title,
                    modifier = Modifier.testTagAsId("ConfirmTrustGigabytesAmountLabel"),
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )

                // The test tags mirror the label ones, giving UI tests separate handles for label
                // and value in each row.
                Text(
                    text = uiState.amount,
                    modifier = Modifier.testTagAsId("ConfirmTrustGigabytesAmountValue"),
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )
            }
        }

        // Padding of 30.dp on an empty Spacer applies to every side, so it takes about 60.dp of
        // height (and width) before the buttons.
        Spacer(modifier = Modifier.padding(30.dp))

        // A null primaryButton or secondaryButton does not remove its button. It still renders
        // with empty text and still sends its action when tapped.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = uiState.primaryButton?.title.orEmpty(),
                onClick = { onAction(ConfirmTrustGigabytesAction.OnConfirmButtonClicked) },
            ),
            secondaryButton = GroupButtonItem(
                text = uiState.secondaryButton?.title.orEmpty(),
                onClick = { onAction(ConfirmTrustGigabytesAction.OnCancelButtonClicked) },
            ),
        )
    }
}

/**
 * Only for the IDE preview, with fixed sample texts and a no-op onAction.
 */
@Preview
@Composable
private fun ConfirmTrustGigabytesScreenPreview() {
    // The screen reads LocalAppThemeV3 values, so the preview supplies them by wrapping it in
    // Tele2AppThemeV3.
    Tele2AppThemeV3(
        content = {
            ConfirmTrustGigabytesScreen(
                uiState = ConfirmTrustGigabytesUiState(
                    gigabytes = "81 GB",
                    amount = "100 тг",
                    bottomSheet = TrustGigabytesConfirmBottomSheetDvo(
                        title = "Услугу оплатит ваш номер",
                        details = listOf(
                            TrustGigabytesConfirmBottomSheetDvo.DetailDvo(
                                title = "Количество GB",
                            ),
                            TrustGigabytesConfirmBottomSheetDvo.DetailDvo(
                                title = "К оплате",
                            ),
                        ),
                        buttons = listOf(
                            ButtonDvo(
                                title = "Продолжить",
                                action = "trust_gigabytes_confirm_continue",
                                type = Button.Type.PRIMARY,
                                actionType = Button.ActionType.NATIVE,
                            ),
                            ButtonDvo(
                                title = "Отменить",
                                action = "trust_gigabytes_confirm_cancel",
                                type = Button.Type.SECONDARY,
                                actionType = Button.ActionType.NATIVE,
                            ),
                        ),
                    ),
                ),
                onAction = {},
            )
        },
    )
}
