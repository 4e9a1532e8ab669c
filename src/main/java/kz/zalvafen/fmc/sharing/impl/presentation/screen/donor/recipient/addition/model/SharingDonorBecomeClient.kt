package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent back to the donor details screen when the donor taps "become a client": link is the page
 * that the details screen opens next.
 */
@Parcelize
data class SharingDonorBecomeClient(
    val link: String,
) : Parcelable
