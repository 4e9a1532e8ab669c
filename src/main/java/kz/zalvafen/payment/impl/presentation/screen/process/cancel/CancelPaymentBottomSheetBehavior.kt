/*
 * Describes a centered confirmation bottom sheet for leaving a payment process, with a warning
 * image and fixed resource texts, and the actions of its two buttons. The primary button logs a
 * close event for SHOP or NUMBERS processes, pops the sheet and publishes CancelPaymentResult
 * under CANCEL_PAYMENT_RESULT_KEY. The secondary button logs a continue event and only pops the
 * sheet. Only processType is written to the parcel, so after restore the Koin-injected services
 * are resolved again on first use.
 */
package kz.zalvafen.payment.impl.presentation.screen.process.cancel

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher
import kz.zalvafen.payment.impl.R
import kz.zalvafen.payment.impl.presentation.analytics.PaymentAnalytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Whoever listens for the cancel result must use this exact key with NavigationResultManager, or
 * it will not get the result.
 */
internal const val CANCEL_PAYMENT_RESULT_KEY = "CANCEL_PAYMENT_RESULT_KEY"

class CancelPaymentBottomSheetBehavior(
    private val processType: PaymentProcessLauncher.Type
) : BottomSheetBehavior, KoinComponent {

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered
    override val image: BottomSheetImage
        get() = BottomSheetImage(
            ResourceImage.Res(R.drawable.ic_verification_warning)
        )
    override val title: ResourceText
        get() = ResourceText.Res(R.string.cancel_payment_title)
    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.cancel_payment_subtitle)
    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.cancel_payment_primary_button)
    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.cancel_payment_secondary_button)

    /**
     * Both services are resolved lazily from Koin on first access, so a restored instance gets
     * them without parcelling them.
     */
    private val navigationResultManager by inject<NavigationResultManager>()

    private val paymentAnalytics by inject<PaymentAnalytics>()

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // Any other process type logs nothing but still closes the sheet and sends the result.
        when (processType) {
            PaymentProcessLauncher.Type.SHOP -> paymentAnalytics.onShopInstallmentCloseClicked()
            PaymentProcessLauncher.Type.NUMBERS -> paymentAnalytics.onNumberInstallmentCloseClicked()
            else -> Unit
        }
        // The sheet is popped before the result is published, so the result is sent after the
        // sheet is closed.
        navController.navigateUp()
        navigationResultManager.sendResult(
            CancelPaymentResult,
            CANCEL_PAYMENT_RESULT_KEY
        )
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        when (processType) {
            PaymentProcessLauncher.Type.SHOP -> paymentAnalytics.onShopInstallmentContinueClicked()
            PaymentProcessLauncher.Type.NUMBERS -> paymentAnalytics.onNumberInstallmentContinueClicked()
            else -> Unit
        }
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    /**
     * Only the enum name is written, and createFromParcel reads it back as the first and only
     * value, so the write and read must stay matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(processType.name)
    }

    /**
     * Naming the companion CREATOR gives the class the static creator that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CancelPaymentBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): CancelPaymentBottomSheetBehavior {
            // A missing string fails on the non-null assertion, and a name that is not in Type
            // makes valueOf throw IllegalArgumentException.
            return CancelPaymentBottomSheetBehavior(
                processType = PaymentProcessLauncher.Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CancelPaymentBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }

    }
}
