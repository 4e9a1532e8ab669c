/*
 * Assembles safe details from a wrapped API response, copying the text fields directly and giving
 * resource info and history to their injected mappers.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.SafeDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class SafeDetailsApiModelMapper(
    private val resourceInfoApiModelMapper: ResourceInfoApiModelMapper,
    private val historyApiModelMapper: HistoryApiModelMapper,
) : Mapper<DataApiModel<SafeDetailsApiModel>?, SafeDetails>() {

    /**
     * A SafeDetails object is always returned, even for a null response. Missing strings become
     * empty, and the nested mappers receive null when the data is absent.
     */
    override fun map(from: DataApiModel<SafeDetailsApiModel>?) = SafeDetails(
        title = from?.data?.title.orEmpty(),
        subtitle = from?.data?.subtitle.orEmpty(),
        icon = from?.data?.icon.orEmpty(),
        resourceInfo = resourceInfoApiModelMapper.map(from?.data?.resourceInfo),
        history = historyApiModelMapper.map(from?.data?.history),
    )
}
