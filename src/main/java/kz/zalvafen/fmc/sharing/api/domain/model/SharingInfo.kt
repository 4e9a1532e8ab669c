/*
 * Immutable value holding a donor flag, payment status, display text, image and action.
 */
package kz.zalvafen.fmc.sharing.api.domain.model

data class SharingInfo(
    val isDonor: Boolean,
    val paymentStatus: Boolean,
    val title: String,
    val description: String,
    val image: String,
    val action: String
)
