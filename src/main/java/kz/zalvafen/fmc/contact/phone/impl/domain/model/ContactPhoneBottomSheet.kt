/*
 * Bottom sheet content: title, subtitle, buttons and a Code that tells delete confirmation apart.
 */
package kz.zalvafen.fmc.contact.phone.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ContactPhoneBottomSheet(
    val code: Code,
    val title: String,
    val subtitle: String,
    val buttons: List<Button>,
) {
    enum class Code {
        DELETE_CONFIRMATION,
        UNKNOWN,
    }
}
