/*
 * Bundles a caption and recipient id with the page's ordered inputs and buttons.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit

import kz.zalvafen.core.domain.model.button.Button

data class RecipientEditNamePage(
    val caption: String,
    val recipientId: String,
    val inputs: List<RecipientEditNameInput>,
    val buttons: List<Button>
)
