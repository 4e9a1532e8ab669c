/*
 * Loads service-refill sections and single services, connects a refill to a card and deletes a
 * refill through ServiceRefillDataSource. Each method makes one data source call and converts the
 * DataApiModel payload to a domain value. The read and connect methods pass the payload to their
 * mapper even when it is null, so each mapper decides what a missing payload becomes. Only
 * deleteRefill handles an absent payload itself.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.service.ConnectServiceRefillResponseApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.service.ServiceRefillApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.service.ServiceRefillSectionsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ConnectServiceRefillRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ConnectServiceRefillResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.DeleteServiceRefillApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ServiceRefillApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.ServiceRefillSectionsApiModel
import kz.zalvafen.mfs.finance.impl.data.network.ServiceRefillDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ConnectServiceRefillResponse
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefill
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections
import kz.zalvafen.mfs.finance.impl.domain.repository.ServiceRefillRepository

internal class DefaultServiceRefillRepository(
    private val dataSource: ServiceRefillDataSource,
    private val serviceRefillSectionsApiModelMapper: ServiceRefillSectionsApiModelMapper,
    private val serviceRefillApiModelMapper: ServiceRefillApiModelMapper,
    private val connectServiceRefillResponseApiModelMapper: ConnectServiceRefillResponseApiModelMapper
) : ServiceRefillRepository {
    override suspend fun getServiceRefillSections(): ServiceRefillSections? {
        val data: DataApiModel<ServiceRefillSectionsApiModel> =
            dataSource.getServiceRefillSections()

        // The nullable payload goes straight to the mapper, and its result is returned as the
        // nullable sections.
        return serviceRefillSectionsApiModelMapper.map(data.data)
    }

    override suspend fun getService(serviceId: Int): ServiceRefill? {
        val data: DataApiModel<ServiceRefillApiModel> =
            dataSource.getService(serviceId)

        // The serviceId is sent as given, and mapping follows the same null-passing pattern as the
        // sections call.
        return serviceRefillApiModelMapper.map(data.data)
    }

    /**
     * cardId is forwarded unchanged in the request alongside serviceId.
     */
    override suspend fun connectRefill(serviceId: Int, cardId: String): ConnectServiceRefillResponse {
        val data: DataApiModel<ConnectServiceRefillResponseApiModel> =
            dataSource.connectRefill(
                ConnectServiceRefillRequestApiModel(
                    cardId = cardId,
                    serviceId = serviceId
                )
            )

        // The return type is non-null, so the mapper has to produce a response even from a null
        // payload.
        return connectServiceRefillResponseApiModelMapper.map(data.data)
    }

    override suspend fun deleteRefill(refillId: String): String {
        val data: DataApiModel<DeleteServiceRefillApiModel> = dataSource.deleteRefill(refillId)

        // A missing payload or message becomes an empty string. The refillId is passed to the data
        // source unchanged.
        return data.data?.message ?: ""
    }

}
