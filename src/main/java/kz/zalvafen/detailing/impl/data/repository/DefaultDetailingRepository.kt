/*
 * Serves detailing data by calling the remote data source and converting each result. Cost summary
 * and history responses go through their mappers into domain models. The email lookup and the
 * email send each return one field from the response's data wrapper, and give null when the data
 * or that field is missing. The lookup reads the subscriber number from the session repository,
 * and the send first maps the domain params into a request model.
 */
package kz.zalvafen.detailing.impl.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.detailing.impl.data.mapper.DetailingCostsHistoryApiModelMapper
import kz.zalvafen.detailing.impl.data.mapper.DetailingCostsSummaryApiModelMapper
import kz.zalvafen.detailing.impl.data.source.remote.DetailingNetworkDataSource
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsHistory
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsSummary
import kz.zalvafen.detailing.impl.domain.model.DetailingSendEmailParams
import kz.zalvafen.detailing.impl.domain.repository.DetailingRepository
import kz.zalvafen.detailing.impl.presentation.mapper.DetailingSendEmailParamsApiModelMapper

// Реализация интерфейса DetailingRepository

class DefaultDetailingRepository(
    private val detailingCostSummaryMapper: DetailingCostsSummaryApiModelMapper,
    private val detailingCostsHistoryMapper: DetailingCostsHistoryApiModelMapper,
    private val detailingNetworkDataSource: DetailingNetworkDataSource,
    private val userSessionRepository: UserSessionRepository,
    private val detailingSendEmailParamsMapper: DetailingSendEmailParamsApiModelMapper
) : DetailingRepository {

    override suspend fun getDetailingCostsSummary(
        periodStart: String, periodEnd: String
    ): DetailingCostsSummary {

        // The network call runs first and its result goes straight to the mapper; nothing is
        // caught here, so errors from either reach the caller.
        return detailingCostSummaryMapper.map(
            detailingNetworkDataSource.getCostSummaryDetails(periodStart, periodEnd)
        )

    }


    override suspend fun getDetailingCostsHistory(
        type: String?, periodStart: String, periodEnd: String
    ): DetailingCostsHistory {

        // type is passed on unchanged, including null.
        return detailingCostsHistoryMapper.map(
            detailingNetworkDataSource.getCostsHistory(type, periodStart, periodEnd)
        )

    }

    override suspend fun getEmail(): String? {

        // The msisdn is read from the session on each call, not stored here.
        return detailingNetworkDataSource.getEmail(
            userSessionRepository.getMsisdnNumber()
        ).data?.notificationEmail

    }

    override suspend fun sendToEmail(params: DetailingSendEmailParams): String? {

        // The result is the server's message text, not a success flag.
        return detailingNetworkDataSource.sendToEmail(
            detailingSendEmailParamsMapper.map(params)
        ).data?.message

    }


}
