/*
 * Converts the options offered with available tariffs into domain options, keeping the server's
 * order.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffOptionApiModelMapper : Mapper<List<AvailableTariffsApiModel.Option?>?, List<AvailableTariffs.Option>>() {

    override fun map(from: List<AvailableTariffsApiModel.Option?>?): List<AvailableTariffs.Option> {
        // A null list gives an empty result and null entries are dropped. Missing title and action
        // become empty strings, and the type is parsed by parseType.
        return from.orEmpty().mapNotNull { optionApi ->
            optionApi?.let { option ->
                AvailableTariffs.Option(
                    title = option.title.orEmpty(),
                    type = parseType(type = option.type),
                    action = option.action.orEmpty()
                )
            }
        }
    }

    /**
     * A null type, or a value such as "abc" whose uppercased form matches no constant, gives
     * UNKNOWN, because valueOf's exception is caught.
     */
    private fun parseType(type: String?): AvailableTariffs.Option.Type {
        if (type == null) return AvailableTariffs.Option.Type.UNKNOWN

        return try {
            AvailableTariffs.Option.Type.valueOf(type.uppercase())
        } catch (ignore: Throwable) {
            AvailableTariffs.Option.Type.UNKNOWN
        }
    }

}
