/*
 * Converts the service refill sections API model into its domain form. A null model gives null;
 * otherwise the private helpers map the sections and the suggestion. Missing text becomes an empty
 * string and missing lists become empty lists, but message and each subscriptionId pass through
 * unchanged, nulls included.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.service

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ServiceRefillSectionsApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections

class ServiceRefillSectionsApiModelMapper :
    Mapper<ServiceRefillSectionsApiModel, ServiceRefillSections?>() {

    override fun map(from: ServiceRefillSectionsApiModel?): ServiceRefillSections? {
        return from?.let {
            ServiceRefillSections(
                title = from.title ?: "",
                message = from.message,
                sections = it.sections?.mapNotNull { section -> mapSection(section) } ?: emptyList(),
                suggestion = mapSuggestion(it.suggestion)
            )
        }
    }

    private fun mapSuggestion(
        from: ServiceRefillSectionsApiModel.SuggestionApiModel?
    ): ServiceRefillSections.Suggestion? {
        // A missing suggestion stays null instead of getting defaults.
        return from?.let {
            ServiceRefillSections.Suggestion(
                title = from.title ?: "",
                description = from.description ?: "",
                action = from.action ?: "",
            )
        }
    }

    /**
     * A null section returns null, which the mapNotNull call in map then drops; null service
     * entries inside a section are dropped the same way.
     */
    private fun mapSection(
        from: ServiceRefillSectionsApiModel.SectionApiModel?
    ): ServiceRefillSections.Section? {
        return from?.let {
            ServiceRefillSections.Section(
                title = from.title ?: "",
                description = from.description ?: "",
                services = from.services?.mapNotNull { service ->
                    service?.let {
                        // A missing serviceId becomes 0 and a missing autopay flag becomes false,
                        // so these defaults look the same as real values to callers.
                        ServiceRefillSections.Section.Service(
                            serviceId = service.serviceId ?: 0,
                            subscriptionId = service.subscriptionId,
                            isAutopayEnabled = service.isAutopayEnabled ?: false,
                            name = service.name ?: "",
                            price = service.price ?: "",
                            nextPaymentAt = service.nextPaymentAt ?: ""
                        )
                    }
                } ?: emptyList()
            )
        }
    }
}
