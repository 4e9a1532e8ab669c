/*
 * Groups one confirmation's code, texts, icon, tips and buttons; SharingRecipient uses this shape
 * for both reject and leave.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.recipient

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

data class SharingRecipientConfirmation(
    val code: String,
    val title: String,
    val subtitle: String,
    val icon: String,
    val tips: List<Tip>,
    val buttons: List<Button>,
)
