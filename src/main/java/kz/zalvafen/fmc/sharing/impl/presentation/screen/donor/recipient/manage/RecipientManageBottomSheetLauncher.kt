/*
 * Carries a participant's phone and name into the recipient manage bottom sheet, along with up to
 * four optional ManageParticipantDvo values that stay null when they are not supplied. @Parcelize
 * makes it Parcelable so it can be stored in a Bundle.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ManageParticipantDvo

@Parcelize
data class RecipientManageBottomSheetLauncher(
  val phone: String,
  val name: String,
  val editManageParticipant: ManageParticipantDvo? = null,
  val cancelInvitation: ManageParticipantDvo? = null,
  val removeManageParticipant: ManageParticipantDvo? = null,
  val familyProtectionManageParticipant: ManageParticipantDvo? = null
) : Parcelable
