/*
 * Fetches the details of a roaming service and runs plug, unplug and reconnect operations for the
 * current user's number through the remote data source. Both operations first read the MSISDN from
 * the session repository, call the network source and hand the result to a mapper for the domain
 * model. Operations are routed by the operator type injected at construction, and any failure is
 * passed through the service error handler before it reaches the caller.
 */
package kz.zalvafen.roaming.impl.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.roaming.impl.data.ServiceApiErrorHandler
import kz.zalvafen.roaming.impl.data.mapper.RoamingDetailsApiMapper
import kz.zalvafen.roaming.impl.data.mapper.ServicePlugApiMapper
import kz.zalvafen.roaming.impl.data.model.ServiceConnectionApiModelRequest
import kz.zalvafen.roaming.impl.data.source.remote.ServiceDetailNetworkDataSource
import kz.zalvafen.roaming.impl.domain.model.RoamingDetailsItem
import kz.zalvafen.roaming.impl.domain.model.ServiceOperationType
import kz.zalvafen.roaming.impl.domain.model.ServicePlug
import kz.zalvafen.roaming.impl.domain.repository.ServiceDetailRepository

/**
 * The operator type is fixed per instance, so a given repository always uses one operator's set of
 * endpoints.
 */
internal class DefaultServiceDetailRepository(
    private val serviceDetailNetworkDataSource: ServiceDetailNetworkDataSource,
    private val roamingDetailsApiMapper: RoamingDetailsApiMapper,
    private val userSessionRepository: UserSessionRepository,
    private val operatorType: OperatorType,
    private val serviceApiErrorHandler: ServiceApiErrorHandler,
    private val servicePlugApiMapper: ServicePlugApiMapper,
) : ServiceDetailRepository {

    /**
     * The MSISDN lookup runs before the request. When the response has no data, null items go to
     * the mapper, which then decides what an empty result looks like.
     */
    override suspend fun getServiceDetailAndRelated(serviceId: String): List<RoamingDetailsItem> {
        val msisdn = userSessionRepository.getMsisdnNumber()
        val response = serviceDetailNetworkDataSource.getRoamingDetails(serviceId, msisdn)
        val apiData = response.data
        return roamingDetailsApiMapper.map(apiData?.items)
    }

    override suspend fun postServiceOperation(
        serviceId: String,
        operationType: ServiceOperationType,
    ): ServicePlug {
        // The try covers the session lookup as well as the network calls, so errors from either go
        // through the error handler.
        try {
            val msisdn = userSessionRepository.getMsisdnNumber()
            // Each operator exposes its own endpoints for the service operations
            return when (operatorType) {
                // Plug and Unplug share one Talrevia endpoint, told apart by the operation's
                // apiName, with the service id and MSISDN sent as a request body.
                OperatorType.Talrevia -> when (operationType) {
                    ServiceOperationType.Reconnect -> {
                        val response = serviceDetailNetworkDataSource.reconnectService(
                            serviceId, msisdn
                        )
                        // Only the Talrevia reconnect result is mapped from its data field; every
                        // other branch passes the whole response to the mapper.
                        servicePlugApiMapper.map(response.data)
                    }

                    ServiceOperationType.Plug, ServiceOperationType.Unplug -> {
                        val request = ServiceConnectionApiModelRequest(serviceId, msisdn)
                        val response = serviceDetailNetworkDataSource.postServiceOperationTalrevia(
                            operationType.apiName, request
                        )
                        servicePlugApiMapper.map(response)
                    }
                }

                // Only Plug has its own Tele2 call; Unplug and Reconnect share one call that
                // carries the apiName next to the ids.
                OperatorType.Tele2 -> when (operationType) {
                    ServiceOperationType.Plug -> {
                        val response =
                            serviceDetailNetworkDataSource.plugService(serviceId, msisdn)
                        servicePlugApiMapper.map(response)
                    }

                    ServiceOperationType.Unplug, ServiceOperationType.Reconnect -> {
                        val response = serviceDetailNetworkDataSource.postServiceOperationTele2(
                            serviceId, operationType.apiName,
                            msisdn
                        )
                        servicePlugApiMapper.map(response)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Whatever the handler returns is thrown, so callers get failures only as exceptions
            // and never as a returned value.
            throw serviceApiErrorHandler.handle(throwable)
        }
    }
}
