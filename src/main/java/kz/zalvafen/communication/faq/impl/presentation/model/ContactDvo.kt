/*
 * Parcelable contact row for the FAQ screen, so it can be put in a Bundle.
 */
package kz.zalvafen.communication.faq.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactDvo(
    val id: Int,
    val icon: String,
    val contact: String,
    val title: String,
    val description: String
) : Parcelable
