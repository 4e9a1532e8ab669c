/*
 * Holds ready-made composable lambdas as single instances, created once with the object and shared
 * by every caller. There is a loading shimmer and a preview of ChooseRefillScreen. There are also
 * three icon slots, and each one draws a different drawable through the Icon of the StartContent
 * it receives, using INVERSE colour.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import kz.zalvafen.chooserefill.impl.R
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

@Suppress("ktlint")
internal object ComposableSingletonsChooseRefillScreen {

    /**
     * Takes no input and draws only ChooseRefillScreenShimmer, so one lambda can serve any loading
     * slot.
     */
    internal val loadingShimmer: @Composable () -> Unit = {
        ChooseRefillScreenShimmer()
    }

    // Preview state: not-enough-balance texts with the shimmer shown
    internal val notEnoughBalancePreview: @Composable () -> Unit = {
        ChooseRefillScreen(
            uiState = ChooseRefillUiState(
                title = ResourceText.Res(R.string.mfs_trust_not_enough_balance_title),
                subTitle = ResourceText.Res(R.string.mfs_trust_not_enough_balance_sub_title_1),
                lceState = LCEState.Loading,
            ),
            onAction = {},
        )
    }

    /**
     * The caller supplies the StartContent, and the lambda only picks the pay-with-card drawable
     * and INVERSE colour for its Icon.
     */
    internal val payWithCardIcon: @Composable (startContent: BaseDataWidgetDefaults.StartContent) -> Unit =
        { rightIconWrapper ->
            rightIconWrapper.Icon(
                painter = painterResource(R.drawable.ic_mfs_pay_with_card),
                iconColor = IconBackgroundColor.INVERSE,
            )
        }

    /**
     * Same as payWithCardIcon, but with the trust-payment drawable.
     */
    internal val trustPaymentIcon: @Composable (startContent: BaseDataWidgetDefaults.StartContent) -> Unit =
        { rightIconWrapper ->
            rightIconWrapper.Icon(
                painter = painterResource(R.drawable.ic_mfs_trust_payment),
                iconColor = IconBackgroundColor.INVERSE,
            )
        }

    /**
     * Same pattern again, with the detailing drawable.
     */
    internal val detailingIcon: @Composable (startContent: BaseDataWidgetDefaults.StartContent) -> Unit =
        { rightIconWrapper ->
            rightIconWrapper.Icon(
                painter = painterResource(R.drawable.ic_mfs_detailing),
                iconColor = IconBackgroundColor.INVERSE,
            )
        }
}
