/*
 * Maps one API condition link to a domain condition, or to null when it cannot form a usable link.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionApiModelMapper :
    Mapper<TariffConditionsApiModel.Condition?, TariffConditions.Condition?>() {

    override fun map(from: TariffConditionsApiModel.Condition?): TariffConditions.Condition? {
        val text = from?.text.orEmpty()
        val url = from?.url.orEmpty()

        // Both fields must be non-empty. For example, text "Terms" with a null url gives null, and
        // so does a null input.
        return if (text.isNotEmpty() && url.isNotEmpty()) {
            TariffConditions.Condition(
                text = text,
                url = url,
            )
        } else {
            null
        }
    }
}
