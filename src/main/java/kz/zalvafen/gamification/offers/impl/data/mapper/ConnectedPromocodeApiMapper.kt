/*
 * Extracts the promocode string from the wrapped response, giving an empty string when the
 * wrapper, its payload or the code itself is null.
 */
package kz.zalvafen.gamification.offers.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.offers.impl.data.model.ConnectedPromocodeApiModel
import kz.zalvafen.gamification.offers.impl.domain.model.ConnectedPromocode

internal class ConnectedPromocodeApiMapper :
    Mapper<DataApiModel<ConnectedPromocodeApiModel>, ConnectedPromocode>() {

    override fun map(data: DataApiModel<ConnectedPromocodeApiModel>?): ConnectedPromocode {
        return ConnectedPromocode(
            promocode = data?.data?.promocode.orEmpty()
        )
    }
}
