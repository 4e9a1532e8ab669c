/*
 * Drives a left-side confirmation bottom sheet whose title, subtitle and primary button label all
 * come from one ConfirmationBottomSheetDvo. Tapping the primary button logs an analytics event,
 * pops the sheet and posts EsignEligibilityResult under the "REGISTRATION_RESULT" key. The object
 * parcels only that dvo, so it can be rebuilt from a Parcel with its Koin services resolved again.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration.behavior

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.model.ConfirmationBottomSheetDvo
import kz.zalvafen.phone.registration.impl.presentation.screen.registration.EsignEligibilityResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class EsignEligibilityBottomSheetBehavior(
    private val confirmationBottomSheetDvo: ConfirmationBottomSheetDvo
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * Koin's inject is lazy, so the lookup happens on first use, not at construction or
     * unparceling.
     */
    private val navigationResultManager by inject<NavigationResultManager>()

    private val phoneRegistrationAnalytics by inject<PhoneRegistrationAnalytics>()

    /**
     * The first button typed Primary; null when buttons is null or has no such entry, so the label
     * falls back to an empty string.
     */
    private val primaryButton: ButtonDvo.MainButton? = confirmationBottomSheetDvo.buttons?.find { button ->
        button.type == MainButtonType.Primary
    }

    override val type: BottomSheetBehavior.Type = BottomSheetBehavior.Type.LeftSide

    /**
     * A missing title becomes empty text rather than a failure.
     */
    override val title: ResourceText
        get() = ResourceText.String(confirmationBottomSheetDvo.title ?: "")

    override val subtitle: ResourceText
        get() = ResourceText.String(confirmationBottomSheetDvo.subtitle ?: "")

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButton?.title ?: "")

    /**
     * Order: analytics, then pop the sheet, then send the result.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        phoneRegistrationAnalytics.onChooseTariffClicked()
        navController.navigateUp()
        navigationResultManager.sendResult(
            result = EsignEligibilityResult,
            key = "REGISTRATION_RESULT"
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the dvo is written, because the services and primaryButton are derived from it or
        // injected.
        with(dest) { confirmationBottomSheetDvo.writeToParcel(this, flags) }
    }

    internal companion object CREATOR : Parcelable.Creator<EsignEligibilityBottomSheetBehavior> {
        /**
         * Reads the dvo back with its own CREATOR, so this must match the layout writeToParcel
         * produces.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            EsignEligibilityBottomSheetBehavior(
                confirmationBottomSheetDvo = ConfirmationBottomSheetDvo.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<EsignEligibilityBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
