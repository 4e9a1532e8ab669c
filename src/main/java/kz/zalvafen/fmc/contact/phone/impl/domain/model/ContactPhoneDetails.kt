/*
 * Contact phone screen data: texts, the current number and action buttons.
 */
package kz.zalvafen.fmc.contact.phone.impl.domain.model

data class ContactPhoneDetails(
    val title: String,
    val description: String,
    val contactPhone: String,
    val buttons: List<ContactPhoneDetailsButton>,
)
