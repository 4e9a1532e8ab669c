/*
 * Configures an insufficient-funds bottom sheet that can be parceled, so it can be passed to and
 * restored by the sheet screen. It shows the caller's title, description and primary label, with a
 * fixed cancel label as the secondary button. A primary click logs a top-up analytics event, sends
 * SuccessfulConfirmationReplenishBalance under navigationFragmentKey, then closes the sheet. A
 * secondary click only closes it. Only the four strings are parceled, and CREATOR must read them
 * in the order writeToParcel writes them.
 */
package kz.talrevia.tariff.impl.presentation.screen.insufficient.funds

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager

class InsufficientFundsBottomSheetBehavior(
    private val titleText: String,
    private val descriptionText: String,
    private val primaryButtonLabel: String,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Koin resolves both dependencies lazily on first use, not when the object is built or
     * unparceled, so they are never written to the parcel.
     */
    private val tariffAnalytics by inject<TariffAnalytics>()
    private val navigationResultManager by inject<NavigationResultManager>()

    override val title: ResourceText get() = ResourceText.String(titleText)
    override val subtitle: ResourceText get() = ResourceText.String(descriptionText)

    override val primaryButtonText: ResourceText get() = ResourceText.String(primaryButtonLabel)

    /**
     * Cancel text comes from a string resource, so it is not parceled like the other labels.
     */
    override val secondaryButtonText: ResourceText get() = ResourceText.Res(R.string.common_cancel)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        tariffAnalytics.onTopUpBalanceButtonClick()
        // The result is sent before navigateUp, keyed by navigationFragmentKey so the listener
        // registered under that key receives it.
        navigationResultManager.sendResult(
            SuccessfulConfirmationReplenishBalance,
            navigationFragmentKey,
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    /**
     * Write order (title, description, primary label, key) must match the read order in
     * createFromParcel, or the fields swap on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleText)
        dest.writeString(descriptionText)
        dest.writeString(primaryButtonLabel)
        dest.writeString(navigationFragmentKey)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsufficientFundsBottomSheetBehavior> =
            object : Parcelable.Creator<InsufficientFundsBottomSheetBehavior> {
                override fun createFromParcel(parcel: Parcel): InsufficientFundsBottomSheetBehavior {
                    // The !! throws if a slot holds null; the constructor takes non-null strings,
                    // so values written by writeToParcel are never null.
                    val titleText = parcel.readString()!!
                    val descriptionText = parcel.readString()!!
                    val primaryButtonLabel = parcel.readString()!!
                    val navigationFragmentKey = parcel.readString()!!

                    return InsufficientFundsBottomSheetBehavior(
                        titleText, descriptionText, primaryButtonLabel, navigationFragmentKey,
                    )
                }

                override fun newArray(size: Int): Array<InsufficientFundsBottomSheetBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
