/*
 * Names three button codes for the contact phone bottom sheet: delete, edit and unknown.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.model

internal enum class ContactPhoneBottomSheetButtonCode {
    DELETE,
    EDIT,
    UNKNOWN,
}
