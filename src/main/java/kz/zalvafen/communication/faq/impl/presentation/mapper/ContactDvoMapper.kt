/*
 * Maps each domain Contact to a ContactDvo, keeping list order and size.
 */
package kz.zalvafen.communication.faq.impl.presentation.mapper

import kz.zalvafen.communication.faq.impl.domain.model.Contact
import kz.zalvafen.communication.faq.impl.presentation.model.ContactDvo
import kz.zalvafen.core.domain.formatter.Mapper

class ContactDvoMapper : Mapper<List<Contact>, List<ContactDvo>>() {

    override fun map(from: List<Contact>): List<ContactDvo> {
        return from.map {
            // The arguments are positional, so they must stay in ContactDvo's order: id, icon,
            // contact, title, description.
            ContactDvo(
                it.id, it.icon, it.contact, it.title, it.description
            )
        }
    }

}
