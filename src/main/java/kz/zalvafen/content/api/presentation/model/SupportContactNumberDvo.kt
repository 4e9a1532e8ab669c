/*
 * Parcelable holder for one support contact: a link, a phone and a description.
 */
package kz.zalvafen.content.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportContactNumberDvo(
    val link: String,
    val phone: String,
    val description: String,
) : Parcelable
