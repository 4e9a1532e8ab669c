/*
 * Turns fee-screen actions into state changes or one-off effects. The two checkbox actions each
 * copy the current state with one flag changed, and that change drives the confirm button through
 * the state's derived property. Confirm first reports to analytics. It then builds the OTP
 * launcher from the injected launcher's ids and the current fee, including the buttons and rows of
 * the success result screen, and emits that launcher as an effect. Cancel and link clicks emit
 * their effects directly, without touching state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderFeeAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp.OrderOtpLauncher
import kz.zalvafen.mfs.finance.impl.presentation.model.result.ResultItemUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

/**
 * The initial state takes the fee and the title from the launcher. Both checkboxes start unchecked
 * through the state's defaults, so confirm begins disabled.
 */
internal class OrderFeeViewModel(
    private val launcher: OrderFeeLauncher,
    private val resourceManager: ResourceManager,
    private val analytics: OrderFeeAnalytics,
) : DefaultViewModel<OrderFeeAction, OrderFeeUiState, OrderFeeEffect>(
    OrderFeeUiState(
        orderFee = launcher.orderFee,
        productTitle = launcher.productTitle
    )
) {
    /**
     * The when is exhaustive over the action type, so each new action needs its own branch here.
     */
    override fun action(action: OrderFeeAction) {
        when (action) {
            is OrderFeeAction.OnConfirmButtonClicked -> onConfirmButtonClicked()
            is OrderFeeAction.OnCancelButtonClicked -> onCancelButtonClicked()
            is OrderFeeAction.OnLinkClicked -> onLinkClicked(action.link)
            is OrderFeeAction.OnOfferCheckChanged -> onOfferCheckChanged(action.isChecked)
            is OrderFeeAction.OnAgreementCheckChanged -> onAgreementCheckChanged(action.isChecked)
        }
    }

    /**
     * Analytics is reported before the launcher is built and the effect is emitted, so the click
     * is logged even if emitting fails.
     */
    private fun onConfirmButtonClicked() {
        analytics.onConfirmButtonClicked()
        // This local launcher shadows the constructor field. The ids therefore come from
        // this.launcher, while the new value is the one passed on in the effect.
        val launcher = OrderOtpLauncher(
            productId = this.launcher.productId,
            orderId = this.launcher.orderId,
            result = ResultLauncher.Success(
                firstBtn = ResultBtn(
                    title = resourceManager.getString(R.string.mfs_view_insurance),
                    navigation = ResultNavigation.Custom(
                        destinationId = R.id.insuranceTabsFragment,
                        inclusive = true
                    )
                ),
                secondBtn = ResultBtn(
                    title = resourceManager.getString(R.string.mfs_back_to_finances),
                    navigation = ResultNavigation.Custom(
                        destinationId = R.id.mainPageContainerFragment
                    )
                ),
                title = resourceManager.getString(R.string.mfs_insurance_paid),
                resultItems = listOf(
                    ResultItemUi(
                        title = resourceManager.getString(R.string.mfs_period),
                        subTitle = uiState.value.orderFee.period
                    ),
                    ResultItemUi(
                        title = resourceManager.getString(R.string.mfs_number_of_days),
                        subTitle = uiState.value.orderFee.numberOfDays.toString()
                    ),
                    ResultItemUi(
                        title = resourceManager.getString(R.string.mfs_number_of_people),
                        subTitle = uiState.value.orderFee.numberOfHolders.toString()
                    ),
                    ResultItemUi(
                        title = resourceManager.getString(R.string.mfs_amount),
                        subTitle = resourceManager.getString(
                            R.string.mfs_amount_text,
                            uiState.value.orderFee.totalPrice.toThousandsSeparatedString()
                        )
                    ),
                    ResultItemUi(
                        title = resourceManager.getString(R.string.mfs_payment_method),
                        subTitle = resourceManager.getString(R.string.mfs_balance)
                    )
                )
            )
        )
        // Navigation is not done here. The screen receives the fully built launcher through this
        // effect and opens the OTP step.
        setEffectSafely(OrderFeeEffect.OpenOrderOtpScreen(launcher))
    }

    private fun onCancelButtonClicked() {
        setEffectSafely(OrderFeeEffect.CloseScreen)
    }

    private fun onLinkClicked(link: String) {
        setEffectSafely(OrderFeeEffect.OpenLink(link))
    }

    /**
     * copy keeps the other flag and the fee as they are. For example, with offer false and
     * agreement true, checking offer makes the confirm button enabled.
     */
    private fun onOfferCheckChanged(isChecked: Boolean) {
        setState(uiState.value.copy(isOfferChecked = isChecked))
    }

    /**
     * This mirrors the offer handler. Only the agreement flag changes, and button enablement is
     * recomputed from both flags.
     */
    private fun onAgreementCheckChanged(isChecked: Boolean) {
        setState(uiState.value.copy(isAgreementChecked = isChecked))
    }
}
