/*
 * Converts API tabs into domain tabs that all carry a title and a code.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffTabApiModelMapper :
    Mapper<List<AvailableTariffsApiModel.Tab>?, List<AvailableTariffs.Tab>>() {

    /**
     * A null list maps to an empty list, and null tabs or tabs with a null or empty title or code
     * are dropped, which is why the two non-null assertions below hold.
     */
    override fun map(from: List<AvailableTariffsApiModel.Tab>?): List<AvailableTariffs.Tab> =
        from?.mapNotNull { apiModel ->
            if (apiModel?.title.isNullOrEmpty() || apiModel?.code.isNullOrEmpty()) null
            else AvailableTariffs.Tab(
                title = apiModel?.title!!,
                code = apiModel.code!!
            )
        }.orEmpty()
}
