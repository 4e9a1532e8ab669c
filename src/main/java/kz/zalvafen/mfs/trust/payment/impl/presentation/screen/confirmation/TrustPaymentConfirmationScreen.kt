/*
 * Draws a trust payment confirmation screen: a title, an optional list of label and value rows,
 * and up to two buttons, on a background whose top corners are rounded. All content comes from a
 * TrustPaymentConfirmationUiState, and every user interaction, including the system back gesture,
 * is reported through onAction as a TrustPaymentConfirmationAction, so this code holds no state of
 * its own. Each row is drawn by InfoItemWidget with its position in the list, which becomes part
 * of its test tags. Two previews render the same sample state from mockUiState under the Tele2 and
 * Talrevia themes.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.mfs.trust.payment.impl.presentation.model.CommissionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless screen: the caller owns uiState and decides what each action does.
 */
@Composable
internal fun TrustPaymentConfirmationScreen(
    uiState: TrustPaymentConfirmationUiState,
    onAction: (TrustPaymentConfirmationAction) -> Unit,
) {

    // Sends system back presses to onAction as OnBackButtonClicked instead of the default back
    // behaviour, so the caller handles back and cancel the same way it handles the buttons.
    BackHandler {
        onAction.invoke(TrustPaymentConfirmationAction.OnBackButtonClicked)
    }

    // The top padding here and the title's own top padding add up, so both must be changed
    // together to move the title.
    Column(
        modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenColumn")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            ).padding(top = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenTextTitle")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace300
                ),
            text = uiState.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )

        // The inner column is skipped when there are no items, so its top padding does not leave
        // an empty gap above the buttons.
        if (uiState.items.isNotEmpty()) {
            Column(
                modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenColumnInfoWidgets")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace200,
                        end = LocalAppThemeV3.spacing.brandSpace400
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                horizontalAlignment = Alignment.Start
            ) {
                // Any element that is not a CommissionDvo.ItemDvo is skipped, but the index still
                // counts it. For example, if element 1 is skipped, the rows are tagged _0 and _2,
                // so the tags follow list positions and not visible rows.
                uiState.items.forEachIndexed { index, item ->
                    (item as? CommissionDvo.ItemDvo)?.let { InfoItemWidget(index, it) }
                }
            }
        }

        // A button that is absent from uiState is passed as null. Only its title is read here:
        // each click sends a fixed action, whatever the button's own action string or enabled flag
        // say.
        GroupButton(
            uiState.primaryButton?.let {
                GroupButtonItem(
                    text = uiState.primaryButton.title,
                    onClick = {
                        onAction.invoke(TrustPaymentConfirmationAction.OnPrimaryButtonClicked)
                    }
                )
            },
            uiState.secondaryButton?.let {
                GroupButtonItem(
                    text = uiState.secondaryButton.title,
                    onClick = {
                        onAction.invoke(TrustPaymentConfirmationAction.OnSecondaryButtonClicked)
                    }
                )
            },
            modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenGroupButton")
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace600,
                    bottom = LocalAppThemeV3.spacing.brandSpace200,
                ),
        )
    }
}

/**
 * Draws one row with the title at the start and the value at the end. The index is used only to
 * make its test tags unique.
 */
@Composable
private fun InfoItemWidget(
    index: Int,
    item: CommissionDvo.ItemDvo,
) {
    Row(
        modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenInfoItemWidget_$index")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // One isBold flag gives both the title and the value the same accent or regular style.
        val typography = if (item.isBold) {
            LocalAppThemeV3.typography.bodyAccentLarge
        } else {
            LocalAppThemeV3.typography.bodyRegularLarge
        }

        Text(
            modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenTextInfoTitle_$index"),
            text = item.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = typography
        )
        // Keeps a minimum gap between title and value when SpaceBetween has no space left to
        // spread.
        Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace400))
        Text(
            modifier = Modifier.testTagAsId("TrustPaymentConfirmationScreenTextInfoValue_$index"),
            text = item.value,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = typography
        )
    }
}

/**
 * Preview under the Tele2 theme, with a no-op onAction so the buttons do nothing.
 */
@Preview
@Composable
private fun TrustPaymentConfirmationScreenTele2Preview() {
    Tele2AppThemeV3 {
        TrustPaymentConfirmationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

@Preview
@Composable
private fun TrustPaymentConfirmationScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        TrustPaymentConfirmationScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Sample state shared by both previews. The amounts are consistent: payment 1 555 plus commission
 * 311 gives 1 866 to return. The last two rows are bold, so the previews show both row styles.
 */
internal fun mockUiState(): TrustPaymentConfirmationUiState {
    return TrustPaymentConfirmationUiState(
        title = "Получить Доверительный платёж?",
        items = immutableListOf(
            CommissionDvo.ItemDvo(
                title = "Платёж",
                value = "1 555 ₸",
                isBold = false
            ),
            CommissionDvo.ItemDvo(
                title = "Комиссия",
                value = "311 ₸",
                isBold = false
            ),
            CommissionDvo.ItemDvo(
                title = "Нужно вернуть",
                value = "1 866 ₸",
                isBold = true
            ),
            CommissionDvo.ItemDvo(
                title = "Срок возврата",
                value = "3 дня",
                isBold = true
            )
        ),
        primaryButton = ButtonDvo.MainButton(
            title = "Да, получить",
            action = "confirmPromisedPay",
            type = MainButtonType.Primary,
            enabled = true,
            actionType = Button.ActionType.NATIVE,
            code = null
        ),
        secondaryButton = ButtonDvo.MainButton(
            title = "Отмена",
            action = "cancel",
            type = MainButtonType.Secondary,
            enabled = true,
            actionType = Button.ActionType.NATIVE,
            code = null
        )
    )
}
