/*
 * Sends tariff connection requests to the network source and turns the response data into a
 * success page model. Both operations build a TariffConnectionApiModelRequest, call connect, take
 * the optional data field and map it. Any failure inside the try is rethrown as whatever
 * ApiErrorHandler returns for it.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.tariff.impl.data.mapper.success.TariffSuccessApiModelMapper
import kz.talrevia.tariff.impl.data.model.TariffConnectionApiModelRequest
import kz.talrevia.tariff.impl.data.source.remote.TariffConnectionNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.success.TariffSuccessPage
import kz.talrevia.tariff.impl.domain.repository.TariffConnectionRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

public class DefaultTariffConnectionRepository(
    private val tariffConnectionNetworkDataSource: TariffConnectionNetworkDataSource,
    private val apiErrorHandler: ApiErrorHandler,
    private val userSessionRepository: UserSessionRepository,
    private val tariffSuccessApiModelMapper: TariffSuccessApiModelMapper
) : TariffConnectionRepository {


    public override suspend fun connectTariffById(tariffId: String): TariffSuccessPage {
        try {
            // Only tariffId is set, so the other request fields keep their defaults; a null
            // connect response gives null data, which the mapper receives as is.
            return tariffSuccessApiModelMapper.map(
                tariffConnectionNetworkDataSource.connect(
                    TariffConnectionApiModelRequest(tariffId = tariffId)
                )?.data
            )
        } catch (throwable: Throwable) {
            throw apiErrorHandler.handle(throwable = throwable)
        }
    }


    override suspend fun connectConstructor(
        tariffId: String,
        options: List<String>,
        changeNow: Boolean
    ): TariffSuccessPage {
        try {
            // Read inside the try so that a session lookup failure also goes through the error
            // handler.
            val subscriberId = userSessionRepository.getSubscriberId()

            return tariffSuccessApiModelMapper.map(
                tariffConnectionNetworkDataSource.connect(
                    TariffConnectionApiModelRequest(
                        tariffId = tariffId,
                        subscriberId = subscriberId,
                        changeNow = changeNow,
                        options = options,
                    )
                )?.data
            )
        } catch (throwable: Throwable) {
            throw apiErrorHandler.handle(throwable = throwable)
        }
    }
}
