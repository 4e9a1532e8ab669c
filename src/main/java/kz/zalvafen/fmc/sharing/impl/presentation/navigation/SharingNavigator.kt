/*
 * Opens the donor and recipient sharing screens for SharingDeeplinkNavigator; each call is a
 * single Router.navigate with an argument-free direction, donor from
 * SharingDonorDetailsFragmentDirections and recipient from
 * SharingRecipientDetailsFragmentDirections.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsFragmentDirections
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsFragmentDirections

class SharingNavigator(
    private val router: Router,
) {

    fun openDonorScreen() =
        router.navigate(SharingDonorDetailsFragmentDirections.toSharingDonor())

    fun openRecipientScreen() =
        router.navigate(SharingRecipientDetailsFragmentDirections.toSharingRecipient())

}
