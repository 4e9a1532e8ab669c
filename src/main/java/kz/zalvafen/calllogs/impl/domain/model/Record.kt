/*
 * Models one call recording. It builds date strings from createAt and fills in a name by matching
 * the interlocutor against contacts. A null createAt gives empty strings.
 */
package kz.zalvafen.calllogs.impl.domain.model

import java.time.Year
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kz.zalvafen.core.domain.util.ext.toZoneString

data class Record(
    val id: Int,
    val createAt: ZonedDateTime?,
    val durationInSec: Int,
    val interlocutor: String,
    val playUrl: String,
    val transcribeId: Int,
    val name: String? = null,
) {
    val displayName: String
        get() = name ?: interlocutor

    fun getFormattedDate(
        locale: Locale = Locale.getDefault(),
        zonedId: ZoneId = ZoneId.systemDefault()
    ): String {
        // The current year comes from the system clock, not from zonedId. A null createAt makes
        // this false, but the result is still empty.
        val isCurrentYear = createAt?.year == Year.now().value
        val pattern = if (isCurrentYear) "dd MMMM" else "dd MMMM yyyy"
        return createAt?.toZoneString(pattern, locale, zonedId).orEmpty()
    }

    fun getFormattedDateTime(
        locale: Locale = Locale.getDefault(),
        zonedId: ZoneId = ZoneId.systemDefault()
    ): String {
        return createAt?.toZoneString(pattern = "HH:mm", locale = locale, zonedId = zonedId).orEmpty()
    }

    fun copyNameFromContacts(contacts: List<Contact>): Record {
        if (contacts.isEmpty()) return this

        // Only digits are compared, so "+7 (700) 111" and "7700111" match.
        val normalizedInterlocutor = interlocutor.filter { it.isDigit() }

        val matchingContact = contacts.firstOrNull { contact ->
            contact.phone.filter { it.isDigit() } == normalizedInterlocutor
        }

        // The first contact that matches wins. With no match, the same instance comes back
        // unchanged.
        return matchingContact?.let { copy(name = it.name) } ?: this
    }
}
