/*
 * Parcelable tip with an icon URL, a title and a type string.
 */
package kz.zalvafen.fmc.sharing.api.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tip(
    val iconUrl: String,
    val title: String,
    val type: String
) : Parcelable
