/*
 * Provides the only navigation action out of the recipient contact permission screen by delegating
 * to the donor graph's toSharingDonor action.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

import androidx.navigation.NavDirections
import kz.zalvafen.fmc.sharing.impl.SharingDonorNavGraphDirections

class RecipientContactPermissionFragmentDirections private constructor() {
  companion object {
    fun toSharingDonor(): NavDirections = SharingDonorNavGraphDirections.toSharingDonor()
  }
}
