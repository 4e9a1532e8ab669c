/*
 * Converts API option entries into domain options, dropping null entries and returning an empty
 * list for a null input.
 */
package kz.talrevia.tariff.impl.data.mapper

import java.util.Locale
import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionsOptionApiModelMapper : Mapper<List<TariffConditionsApiModel.Option?>?, List<TariffConditions.Option>>() {

    override fun map(from: List<TariffConditionsApiModel.Option?>?): List<TariffConditions.Option> = from?.mapNotNull { option ->
        if (option == null) return@mapNotNull null
        TariffConditions.Option(
            title = option.title.orEmpty(),
            description = option.description,
            // Unknown values fall back to UNKNOWN
            action = option.action?.uppercase(locale = Locale.ROOT)?.let {
                try {
                    TariffConditions.Option.Action.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: TariffConditions.Option.Action.UNKNOWN,
            icon = option.icon
        )
    } ?: listOf()
}
