/*
 * Converts a domain Tariff into the TariffDetailsDvo used by the details screen, copying the name
 * and mapping each optional section separately.
 */
package kz.zalvafen.tariff.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.tariff.api.domain.models.Resource
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.presentation.models.ResourceDvo
import kz.zalvafen.tariff.api.presentation.models.SocialDvo
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

class TariffDetailsDvoMapper : Mapper<Tariff, TariffDetailsDvo>() {

    /**
     * A missing terms object or description becomes an empty string rather than null, while absent
     * resource sections stay null and present ones go through mapResource.
     */
    override fun map(from: Tariff): TariffDetailsDvo {
        with(from) {
            return TariffDetailsDvo(
                tariffName = name,
                termsOfService = termsOfService?.description.orEmpty(),
                benefit = benefit?.mapResource(),
                calls = calls?.mapResource(),
                internet = internet?.mapResource(),
                sms = sms?.mapResource(),
                social = social?.let {
                    SocialDvo(
                        name = it.name,
                        description = it.description,
                        image = it.image.orEmpty()
                    )
                }
            )
        }
    }

    private fun Resource.mapResource(): ResourceDvo {
        return ResourceDvo(
            name = name,
            description = description,
        )
    }

}
