/*
 * Turns the wrapped eSIM order response into a domain EsimOrder.
 */
package kz.zalvafen.change.esim.impl.data.mapper

import kz.zalvafen.change.esim.impl.data.model.EsimOrderApiModel
import kz.zalvafen.change.esim.impl.domain.model.EsimOrder
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class EsimOrderApiModelMapper : Mapper<DataApiModel<EsimOrderApiModel>, EsimOrder>() {
    override fun map(from: DataApiModel<EsimOrderApiModel>): EsimOrder {
        // A missing data payload or status code passes an empty name to the status lookup, and the
        // profile then stays null.
        return EsimOrder(
            EsimOrder.Status.getEsimOrderStatusByName(from.data?.statusCode.orEmpty()),
            from.data?.profile
        )
    }
}
