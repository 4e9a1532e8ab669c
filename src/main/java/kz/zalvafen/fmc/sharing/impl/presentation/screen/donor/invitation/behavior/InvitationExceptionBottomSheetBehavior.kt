/*
 * Drives a bottom sheet that reports an invitation error described by a parcelable DVO. The title
 * and subtitle come straight from the DVO, and the primary button label comes from the first
 * button whose type is Primary. On a primary click it logs an analytics event chosen by the button
 * code, sends an InvitationExceptionBottomSheetButtonResult through the navigation result manager,
 * and then closes the sheet. Only the DVO is parcelled, and the injected collaborators are
 * resolved lazily from Koin on first use after any restore.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class InvitationExceptionBottomSheetBehavior(
    private val bottomSheetDvo: InvitationExceptionBottomSheetDvo
) : BottomSheetBehavior, Parcelable, KoinComponent {

    override val title: ResourceText
        get() {
            return ResourceText.String(bottomSheetDvo.title)
        }

    override val subtitle: ResourceText
        get() {
            return ResourceText.String(bottomSheetDvo.subtitle)
        }

    override val primaryButtonText: ResourceText
        get() {
            val primaryButton = bottomSheetDvo.buttons.firstOrNull { it.type == MainButtonType.Primary }
            // If there is no Primary button, or its title is null, the label is empty text.
            return ResourceText.String(primaryButton?.title.orEmpty())
        }

    private val navigationResultManager: NavigationResultManager by inject()

    private val analytics: SharingAnalytics by inject()

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The button is looked up again on each click. If no Primary button exists, the code is
        // null, no analytics event fires, and the result carries an empty code.
        val primaryButton = bottomSheetDvo.buttons.firstOrNull { it.type == MainButtonType.Primary }
        // Any other code logs nothing but still sends the result below.
        when (primaryButton?.code) {
            "TALREVIA_INVITE" -> {
                analytics.onDonorSharingInviteToTalreviaBottomSheetClicked()
            }
            "CHANGE_TARIFF_INVITE" -> {
                analytics.onDonorSharingChangeTariffBottomSheetClicked()
            }
        }
        // The result is keyed by the result class's fully qualified name.
        navigationResultManager.sendResult(
            InvitationExceptionBottomSheetButtonResult(
                code = primaryButton?.code.orEmpty(),
                title = bottomSheetDvo.title,
                message = bottomSheetDvo.message
            ),
            InvitationExceptionBottomSheetButtonResult::class.java.name
        )
        // The sheet closes only after the result has been posted.
        navController.navigateUp()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the DVO goes into the parcel, so createFromParcel must read back exactly that
        // layout.
        bottomSheetDvo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<InvitationExceptionBottomSheetBehavior> {

        override fun createFromParcel(parcel: Parcel) = InvitationExceptionBottomSheetBehavior(
            bottomSheetDvo = parcelableCreator<InvitationExceptionBottomSheetDvo>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = Array<InvitationExceptionBottomSheetBehavior?>(size) { null }
    }
}
