package kz.zalvafen.fmc.contact.phone.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneResultApiModel

/**
 * Reduces a nullable result response to its message, returning an empty string when the response
 * or its message is null.
 */
class ContactPhoneResultApiModelMapper : Mapper<ContactPhoneResultApiModel?, String>() {
    override fun map(from: ContactPhoneResultApiModel?): String = from?.message ?: ""
}
