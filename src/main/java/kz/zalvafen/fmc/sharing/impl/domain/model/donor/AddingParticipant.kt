/*
 * Domain model for a step in adding a participant, where the Code picks the case and the other
 * fields hold its texts, icon, url, tips, buttons and name inputs.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNameInput

data class AddingParticipant(
    val code: Code,
    val title: String,
    val subtitle: String,
    val icon: String,
    val url: String,
    val tips: List<Tip>,
    val buttons: List<Button>,
    val inputs: List<RecipientEditNameInput>,
) {

    enum class Code {
        NEW_RECIPIENT, ACCESS_CONTACTS, REGISTER_PHONE_NUMBER, UNKNOWN;
    }
}
