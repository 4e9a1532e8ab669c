/*
 * Holds one text input's display data (placeholder, current value, length limit, hint, icon),
 * tagged by a Code.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit

data class RecipientEditNameInput(
    val code: Code,
    val placeholder: String,
    val value: String,
    val maxLength: Int,
    val hint: String,
    val icon: String
) {
    enum class Code {
        NAME,
        PHONE_NUMBER,
        UNKNOWN
    }
}
