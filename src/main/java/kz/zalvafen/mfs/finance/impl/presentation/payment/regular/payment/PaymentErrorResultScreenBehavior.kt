/*
 * Shows the failure result of a regular payment and leads the user out of the payment flow. The
 * screen content is built from string resources each time it is read, with one primary button
 * whose action string is empty. A button tap and the back press both send the same close-flow
 * navigation through the injected navigator. The navigator and resource manager come from Koin on
 * first use.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kz.zalvafen.core.ui.R as core_ui_R

@Parcelize
internal class PaymentErrorResultScreenBehavior : ResultScreenBehavior, KoinComponent, Parcelable {
    /**
     * Lazy Koin delegate, so Koin must be started before the screen or either handler is first
     * used.
     */
    private val mfsPaymentNavigator by inject<MfsPaymentNavigator>()
    private val resourceManager by inject<ResourceManager>()

    /**
     * A getter rather than a stored value, so each read rebuilds the model and fetches the strings
     * again.
     */
    override val screen: ScreenDvo
        get() = ScreenDvo(
            title = resourceManager.getString(R.string.mfs_result_failure_title),
            subtitle = resourceManager.getString(R.string.mfs_result_payment_failure_sub_title),
            iconUrl = null,
            iconRes = core_ui_R.drawable.ic_clear_circle_72,
            buttons = listOf(
                ButtonDvo.MainButton(
                    title = resourceManager.getString(R.string.mfs_result_return_to_main),
                    action = String.empty,
                    type = MainButtonType.Primary,
                    enabled = true,
                    actionType = Button.ActionType.NATIVE,
                    code = null,
                )
            )
        )

    /**
     * Both arguments are ignored because the single button has an empty action, and any tap simply
     * closes the flow.
     */
    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        mfsPaymentNavigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)
    }

    /**
     * Back behaves exactly like the button, so it also leaves the whole flow.
     */
    override suspend fun onBackPressed() {
        mfsPaymentNavigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)
    }
}
