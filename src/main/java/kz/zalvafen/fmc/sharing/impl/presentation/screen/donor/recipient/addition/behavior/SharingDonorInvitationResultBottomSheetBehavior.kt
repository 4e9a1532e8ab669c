/*
 * Drives a bottom sheet that shows an invitation result and forwards the donor's primary choice to
 * the previous screen. The title, subtitle and primary button label are all read from the display
 * model. A primary click logs analytics, sends a navigation result with the primary button's code
 * and the recipient data, and then closes the sheet. Only the display model and the condition-page
 * flag are written to the parcel; the result manager and analytics come from Koin.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.behavior

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorInvitationBottomSheetPrimaryButtonResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SharingDonorInvitationResultBottomSheetBehavior(
    private val bottomSheetDvo: SharingDonorInvitationResultBottomSheetDvo,
    private val isConditionPage: Boolean,
) : BottomSheetBehavior, KoinComponent, Parcelable {
    /**
     * Both dependencies are resolved lazily from Koin and are not parceled, so an instance rebuilt
     * from a parcel resolves them again on first use.
     */
    private val navigationResultManager: NavigationResultManager by inject()
    private val analytics: SharingAnalytics by inject()

    override val title: ResourceText
        get() = ResourceText.String(
            bottomSheetDvo
                .title
        )

    override val subtitle: ResourceText
        get() = ResourceText.String(
            bottomSheetDvo
                .subtitle
        )

    /**
     * Uses the first button whose type is Primary, or an empty string if there is none; for
     * buttons [Secondary "Cancel", Primary "Add"] the label is "Add".
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(
            bottomSheetDvo
                .buttons
                .firstOrNull { it.type == MainButtonType.Primary }
                ?.text
                .orEmpty()
        )

    /**
     * Steps run in order: analytics first, then the result is sent while the sheet is still on the
     * back stack, and only then is the sheet popped.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        analytics.onDonorSharingHowToAddRouterBottomSheetClicked(
            isConditionPage = isConditionPage
        )

        // Finds the action by the same first-Primary lookup as primaryButtonText, giving an empty
        // code if none matches; the result key is the result class's full name, so a receiver must
        // listen under that exact key.
        bottomSheetDvo
            .buttons
            .firstOrNull { it.type == MainButtonType.Primary }
            ?.code
            .orEmpty()
            .let { buttonCode ->
                navigationResultManager.sendResult(
                    result = SharingDonorInvitationBottomSheetPrimaryButtonResult(
                        action = buttonCode,
                        recipientPhone = bottomSheetDvo
                            .recipientPhone,
                        recipientSubscriberId = bottomSheetDvo
                            .recipientSubscriberId,
                        recipientChildAccountName = bottomSheetDvo
                            .recipientChildAccountName,
                        mbbModel = bottomSheetDvo
                            .mbbModel,
                    ),
                    key = SharingDonorInvitationBottomSheetPrimaryButtonResult::class.java.name
                )
            }

        navController.navigateUp()
    }

    /**
     * The write order (display model first, then the flag as 1 or 0) must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        bottomSheetDvo.writeToParcel(dest, flags)

        dest.writeInt(
            if (isConditionPage) 1
            else 0
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the display model with its parcelize creator and then the flag, where any nonzero int
     * means true.
     */
    companion object CREATOR : Parcelable.Creator<SharingDonorInvitationResultBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): SharingDonorInvitationResultBottomSheetBehavior {
            return SharingDonorInvitationResultBottomSheetBehavior(
                bottomSheetDvo = parcelableCreator<SharingDonorInvitationResultBottomSheetDvo>()
                    .createFromParcel(parcel),
                isConditionPage = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SharingDonorInvitationResultBottomSheetBehavior?> {
            return arrayOfNulls<SharingDonorInvitationResultBottomSheetBehavior>(size)
        }
    }
}
