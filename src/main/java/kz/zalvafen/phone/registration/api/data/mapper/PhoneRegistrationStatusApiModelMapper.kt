/*
 * Converts the nullable phone registration status API model into the domain
 * PhoneRegistrationStatus. Every missing text field becomes an empty string, so the domain object
 * carries no nulls from the response.
 */
package kz.zalvafen.phone.registration.api.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.phone.registration.api.data.model.PhoneRegistrationStatusApiModel
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatus
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType

class PhoneRegistrationStatusApiModelMapper : Mapper<PhoneRegistrationStatusApiModel, PhoneRegistrationStatus>() {

    /**
     * A null input returns null, not a status filled with empty fields.
     */
    override fun map(from: PhoneRegistrationStatusApiModel?): PhoneRegistrationStatus? =
        from?.let {
            // A missing type becomes "" before the lookup, and REGISTERED is passed as the default
            // value for that lookup.
            PhoneRegistrationStatus(
                PhoneRegistrationStatusType.getStatusTypeOrDefault(
                    it.type ?: "",
                    PhoneRegistrationStatusType.REGISTERED
                ),
                it.icon ?: "",
                it.title ?: "",
                it.subtitle ?: "",
                it.additionalInfo ?: "",
                it.buttons?.mapNotNull { button ->
                    button?.let {
                        // mapNotNull drops null entries from buttons, and a null buttons list
                        // becomes an empty list, so the result never contains null buttons.
                        PhoneRegistrationStatus.Button(
                            it.title ?: "",
                            it.type ?: "",
                            it.action ?: ""
                        )
                    }
                } ?: emptyList()
            )
        }
}
