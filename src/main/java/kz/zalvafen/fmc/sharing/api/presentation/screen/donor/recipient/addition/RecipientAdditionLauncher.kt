/*
 * Bundles three optional participant models into a Parcelable launch argument; any of them may be
 * null, so the receiver must handle missing entries.
 */
package kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.addition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo

/**
 * A plain class rather than a data class, so equality compares references.
 */
@Parcelize
class RecipientAdditionLauncher(
    val newRecipientDvo: AddingParticipantDvo?,
    val accessContactsDvo: AddingParticipantDvo?,
    val registerPhoneNumberDvo: AddingParticipantDvo?
) : Parcelable
