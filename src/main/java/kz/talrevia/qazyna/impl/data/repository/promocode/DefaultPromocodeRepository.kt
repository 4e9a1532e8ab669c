/*
 * Reads the promocode entry data and activates a promocode through the promocode network data
 * source. Each method makes one remote call and converts the response with its matching mapper. No
 * state is kept, so the calls can run in any order.
 */
package kz.talrevia.qazyna.impl.data.repository.promocode

import kz.talrevia.qazyna.impl.data.mapper.promocode.ActivatePromocodeApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.promocode.EnterPromocodeApiModelMapper
import kz.talrevia.qazyna.impl.data.model.promocode.PromocodeApiModel
import kz.talrevia.qazyna.impl.data.source.remote.network.promocode.PromocodeNetworkDataSource
import kz.talrevia.qazyna.impl.domain.model.promocode.ActivatePromocode
import kz.talrevia.qazyna.impl.domain.model.promocode.EnterPromocode
import kz.talrevia.qazyna.impl.domain.repository.promocode.PromocodeRepository

internal class DefaultPromocodeRepository(
    private val promocodeNetworkDataSource: PromocodeNetworkDataSource,
    private val activatePromocodeApiModelMapper: ActivatePromocodeApiModelMapper,
    private val enterPromocodeApiModelMapper: EnterPromocodeApiModelMapper
) : PromocodeRepository {


    override suspend fun getEnterPromocode(): EnterPromocode {
        return enterPromocodeApiModelMapper.map(promocodeNetworkDataSource.getEnterPromocode())
    }

    /**
     * The code string is wrapped as the request body exactly as given, without trimming and
     * without a check for an empty string.
     */
    override suspend fun activatePromocode(promocode: String): ActivatePromocode {
        return activatePromocodeApiModelMapper.map(promocodeNetworkDataSource.activatePromocode(
            promocode = PromocodeApiModel(
                promocode = promocode
            )
        ))
    }

}
