/*
 * Parcelable launch argument that carries the list of support contact numbers, so it can be put
 * into a Bundle.
 */
package kz.zalvafen.content.api.presentation.screen.contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.content.api.presentation.model.SupportContactNumberDvo

@Parcelize
data class SupportContactsLauncher(
    val supportContacts: List<SupportContactNumberDvo>,
) : Parcelable
