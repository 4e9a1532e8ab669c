/*
 * Adapts the tariff resource network data source to the domain layer. The two read methods fetch
 * raw models and pass them straight to their mappers. Prolongation builds a request from the
 * session MSISDN and the caller's code. Only prolongResource sends failures through
 * apiErrorHandler; exceptions from the reads reach the caller unchanged. This class never switches
 * dispatcher, so every call runs in the caller's coroutine context.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.data.mapper.ResourcePagesApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffResourceDetailsApiModelMapper
import kz.talrevia.tariff.impl.data.model.ProlongResourceApiModelRequest
import kz.talrevia.tariff.impl.data.source.remote.TariffResourceNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.domain.model.TariffResourceDetails
import kz.talrevia.tariff.impl.domain.repository.TariffResourceRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

internal class DefaultTariffResourceRepository(
    private val tariffResourceNetworkDataSource: TariffResourceNetworkDataSource,
    private val resourcePagesApiModelMapper: ResourcePagesApiModelMapper,
    private val tariffResourceDetailsApiModelMapper: TariffResourceDetailsApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val apiErrorHandler: ApiErrorHandler
) : TariffResourceRepository {

    /**
     * There is no runCatching here, so network or mapping exceptions propagate raw rather than
     * through apiErrorHandler.
     */
    override suspend fun getResourcePages(): List<ResourcePage> {
        return resourcePagesApiModelMapper.map(
            from = tariffResourceNetworkDataSource.getResourcePages()
        )
    }

    /**
     * The status is sent as the enum constant's declared name, exactly as written in
     * MyTariffStatus.
     */
    override suspend fun getResourceDetailsByStatusAndType(
        tariffId: String,
        status: MyTariffStatus,
        type: String
    ): TariffResourceDetails {
        return tariffResourceDetailsApiModelMapper.map(
            from = tariffResourceNetworkDataSource.getResourceDetailsByStatusAndType(
                tariffId = tariffId,
                status = status.name,
                type = type
            )
        )
    }

    /**
     * Returns the server's message, or an empty string when the response data or its message is
     * null. Any thrown exception is converted by apiErrorHandler and rethrown.
     */
    override suspend fun prolongResource(prolongCode: String): String {
        return runCatching {
            tariffResourceNetworkDataSource.prolongResource(
                body = ProlongResourceApiModelRequest(
                    msisdn = userSessionRepository.getMsisdnNumber(),
                    prolongCode = prolongCode
                )
            ).data?.message ?: ""
        }.getOrElse { throw apiErrorHandler.handle(it) }
    }
}
