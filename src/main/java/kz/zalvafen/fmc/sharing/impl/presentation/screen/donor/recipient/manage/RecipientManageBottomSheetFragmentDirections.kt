/*
 * Exposes the bottom sheet's single navigation action, which delegates to
 * SharingDonorNavGraphDirections.toSharingDonor so the sheet reuses the graph-level action.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import androidx.navigation.NavDirections
import kz.zalvafen.fmc.sharing.impl.SharingDonorNavGraphDirections

public class RecipientManageBottomSheetFragmentDirections private constructor() {
  public companion object {
    public fun toSharingDonor(): NavDirections =
        SharingDonorNavGraphDirections.toSharingDonor()
  }
}
