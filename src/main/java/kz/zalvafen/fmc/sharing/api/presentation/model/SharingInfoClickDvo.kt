/*
 * Click payload holding the action string plus paid and donor flags, matching onSharingInfoClick's
 * parameters.
 */
package kz.zalvafen.fmc.sharing.api.presentation.model

data class SharingInfoClickDvo(
    val action: String,
    val isPaid: Boolean,
    val isDonor: Boolean
)
