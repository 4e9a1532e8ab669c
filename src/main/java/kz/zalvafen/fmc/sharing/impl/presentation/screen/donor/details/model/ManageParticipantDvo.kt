/*
 * Parcelable display data for one manageable participant option.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManageParticipantDvo(
    val title: String,
    val action: String,
    val icon: String,
) : Parcelable
