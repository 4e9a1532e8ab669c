/*
 * Parcelable navigation input for the name screen that carries one phone string.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RecipientNameLauncher(
    val phone: String,
) : Parcelable
