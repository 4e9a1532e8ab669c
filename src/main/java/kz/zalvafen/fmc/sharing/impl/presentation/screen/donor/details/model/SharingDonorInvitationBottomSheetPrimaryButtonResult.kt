/*
 * Plain holder of an action plus recipient phone, subscriber id, child account name and mbbModel
 * strings.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model

import androidx.annotation.Keep

@Keep
class SharingDonorInvitationBottomSheetPrimaryButtonResult(
    val action: String,
    val recipientPhone: String,
    val recipientSubscriberId: String,
    val recipientChildAccountName: String,
    val mbbModel: String
)
