/*
 * Converts the nullable details response into ContactPhoneDetails. Each absent string becomes
 * empty, the button list defaults to empty, and each button is passed to
 * ContactPhoneDetailsButtonApiModelMapper.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneDetailsApiModel
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneDetails

class ContactPhoneDetailsApiModelMapper(
    private val buttonApiModelMapper: ContactPhoneDetailsButtonApiModelMapper
) : Mapper<ContactPhoneDetailsApiModel?, ContactPhoneDetails>() {
    /**
     * A null model still yields a value: three empty strings and no buttons.
     */
    override fun map(from: ContactPhoneDetailsApiModel?): ContactPhoneDetails {
        val title = from?.title ?: ""
        val description = from?.description ?: ""
        val contactPhone = from?.contactPhone ?: ""
        val button = from?.buttons?.map { buttonApiModelMapper.map(it) } ?: emptyList()

        return ContactPhoneDetails(
            title,
            description,
            contactPhone,
            button
        )
    }
}
