/*
 * Converts the list of API condition blocks into domain blocks, keeping only entries that have
 * both a title and a code.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionsBlockApiModelMapper : Mapper<List<TariffConditionsApiModel.Block?>?, List<TariffConditions.Block>>() {

    /**
     * A null list gives an empty list. A null block, or one missing either field, is dropped
     * rather than defaulted, so three inputs with one lacking a code give two blocks.
     */
    override fun map(from: List<TariffConditionsApiModel.Block?>?): List<TariffConditions.Block> = from?.mapNotNull { block ->
        TariffConditions.Block(
            title = block?.title ?: return@mapNotNull null,
            code = block.code ?: return@mapNotNull null
        )
    } ?: listOf()
}
