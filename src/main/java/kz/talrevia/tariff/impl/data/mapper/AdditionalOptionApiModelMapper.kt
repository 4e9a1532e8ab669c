/*
 * Converts the additional options of tariff resource details from API models to domain models,
 * keeping the server's order.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffResourceDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffResourceDetails
import kz.zalvafen.core.domain.formatter.Mapper

class AdditionalOptionApiModelMapper : Mapper<List<TariffResourceDetailsApiModel.AdditionalOption?>?, List<TariffResourceDetails.AdditionalOption>>() {

    override fun map(from: List<TariffResourceDetailsApiModel.AdditionalOption?>?): List<TariffResourceDetails.AdditionalOption> {
        val result = mutableListOf<TariffResourceDetails.AdditionalOption>()
        // A null list gives an empty result, and null entries are skipped, so the output can be
        // shorter than the input. Missing type, title, icon and action become empty strings, while
        // subtitle may stay null.
        from.orEmpty().forEach { additionalOptionApi ->
            additionalOptionApi?.let { additionalOption ->
                val additionalOptionDomain = TariffResourceDetails.AdditionalOption(
                    type = additionalOption.type.orEmpty(),
                    title = additionalOption.title.orEmpty(),
                    subtitle = additionalOption.subtitle,
                    icon = additionalOption.icon.orEmpty(),
                    action = additionalOption.action.orEmpty()
                )

                result.add(additionalOptionDomain)
            }
        }
        return result
    }

}
