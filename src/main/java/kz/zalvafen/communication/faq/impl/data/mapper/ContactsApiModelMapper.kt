/*
 * Converts a nullable API contact list into domain contacts. A null id becomes 0 and null text
 * fields become empty strings, while missing data yields an empty list.
 */
package kz.zalvafen.communication.faq.impl.data.mapper

import kz.zalvafen.communication.faq.impl.data.model.ContactsApiModel
import kz.zalvafen.communication.faq.impl.domain.model.Contact
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ContactsApiModelMapper : Mapper<DataApiModel<List<ContactsApiModel>>, List<Contact>>() {

    /**
     * The element type is non-null here, so each entry is mapped directly with no null filter. The
     * elvis operator only covers a null data list.
     */
    override fun map(from: DataApiModel<List<ContactsApiModel>>): List<Contact> = from.data?.map {
        Contact(
            id = it.id ?: 0,
            icon = it.icon.orEmpty(),
            contact = it.contact.orEmpty(),
            title = it.title.orEmpty(),
            description = it.description.orEmpty()
        )
    } ?: emptyList()
}
