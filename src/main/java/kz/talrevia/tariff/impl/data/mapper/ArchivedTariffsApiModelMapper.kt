/*
 * Converts the archived tariffs response into a list of title and url pairs.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ArchivedTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.ArchivedTariff
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ArchivedTariffsApiModelMapper : Mapper<DataApiModel<ArchivedTariffsApiModel>?, List<ArchivedTariff>>() {

    override fun map(from: DataApiModel<ArchivedTariffsApiModel>?): List<ArchivedTariff> {
        // An empty list is returned if the wrapper, its data or its tariffs list is null. Null
        // entries are dropped, and a missing title or url becomes an empty string.
        val tariffs = from?.data?.tariffs ?: return emptyList()

        return tariffs.mapNotNull { tariff ->
            tariff?.let {
                ArchivedTariff(
                    title = it.title.orEmpty(),
                    url = it.url.orEmpty()
                )
            }
        }
    }

}
