/*
 * Parcelable button data: a title plus action and type strings.
 */
package kz.zalvafen.roaming.api.presentation.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoamingButtonDvo(
    val title: String,
    val action: String,
    val type: String,
) : Parcelable
