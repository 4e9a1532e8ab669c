/*
 * Pairs a phone number with a user name, without parcel support.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

data class MultiUserDTO(
    val phoneNumber: String,
    val userName: String
)
