/*
 * Gives the recipient-deleting screen one route back to the sharing donor destination by
 * delegating to the donor nav graph's directions.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

import androidx.navigation.NavDirections
import kz.zalvafen.fmc.sharing.impl.SharingDonorNavGraphDirections

public class RecipientDeletingFragmentDirections private constructor() {
  public companion object {
    public fun toSharingDonor(): NavDirections = SharingDonorNavGraphDirections.toSharingDonor()
  }
}
