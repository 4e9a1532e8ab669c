/*
 * Packs texts, an icon URL, a tip list and the recipient number into a Parcelable; Tip must itself
 * be parcelable for @Parcelize to write the list.
 */
package kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.deleting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

@Parcelize
class RecipientDeletingLauncher(
    val title: String,
    val description: String,
    val deleteButtonText: String,
    val cancelButtonText: String,
    val iconUrl: String,
    val tips: List<Tip>,
    val recipientMsisdn: String
) : Parcelable
