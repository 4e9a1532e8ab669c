/*
 * One action button: which action (Code), its style (Type), its label and its attached bottom
 * sheets.
 */
package kz.zalvafen.fmc.contact.phone.impl.domain.model

data class ContactPhoneDetailsButton(
    val code: Code,
    val type: Type,
    val title: String,
    val bottomSheets: List<ContactPhoneBottomSheet>,
) {
    enum class Code {
        ADDPHONE,
        SAVEPHONE,
        EDITPHONE,
        DELETEPHONE,
        UNKNOWN,
    }

    enum class Type {
        PRIMARY,
        SECONDARY,
        UNKNOWN,
    }
}
