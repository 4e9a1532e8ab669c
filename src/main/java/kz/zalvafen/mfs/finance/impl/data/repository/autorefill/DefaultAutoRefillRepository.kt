/*
 * Serves auto-refill data by calling the remote data source and turning its replies into domain
 * models through injected mappers. Read methods take the response's data field with safe calls, so
 * a null response reaches the mapper as null, and the mapper decides the result. Create and save
 * both build their request with the same save-params mapper before sending it. No state is kept
 * between calls, so the methods may be called in any order.
 */
package kz.zalvafen.mfs.finance.impl.data.repository.autorefill

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill.AutoRefillMainPageApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill.AutoRefillServicesApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill.AutoRefillSetupApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill.AutoRefillNetworkDataSource
import kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill.AutoRefillServicesRequestApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillServices
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup
import kz.zalvafen.mfs.finance.impl.domain.repository.autorefill.AutoRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill.AutoRefillSaveParamsMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillRequestParams

internal class DefaultAutoRefillRepository(
    private val autoRefillNetworkDataSource: AutoRefillNetworkDataSource,
    private val autoRefillMainPageApiModelMapper: AutoRefillMainPageApiModelMapper,
    private val autoRefillSetupApiModelMapper: AutoRefillSetupApiModelMapper,
    private val autoRefillSaveParamsMapper: AutoRefillSaveParamsMapper,
    private val successDataApiModelMapper: SuccessDataApiModelMapper,
    private val autoRefillServicesApiModelMapper: AutoRefillServicesApiModelMapper
): AutoRefillRepository {
    override suspend fun getAutoRefillMainPage(): AutoRefillMainPage {
        val autoRefillMainPageApiModel = autoRefillNetworkDataSource.getAutoRefillMainPage()

        // When the data source returns null, or its data field is null, the mapper receives null
        // here rather than an exception being raised.
        return autoRefillMainPageApiModelMapper.map(autoRefillMainPageApiModel?.data)
    }

    override suspend fun getAutoRefillSetup(
        id: String,
        type: String
    ): AutoRefillSetup {
        val autoRefillSetupApiModel = autoRefillNetworkDataSource.getAutoRefillSetup(id, type)

        return autoRefillSetupApiModelMapper.map(autoRefillSetupApiModel?.data)
    }

    override suspend fun saveAutoRefillChanges(params: AutoRefillRequestParams) {
        val autoRefillRequestApiModel =
            autoRefillSaveParamsMapper.map(params)

        // The value from getBodyNullOrThrow is dropped, so callers get Unit; any exception it
        // raises propagates out of this suspend function.
        autoRefillNetworkDataSource.saveAutoRefill(autoRefillRequestApiModel).getBodyNullOrThrow()
    }

    override suspend fun createAutoRefill(params: AutoRefillRequestParams): SuccessData {
        val autoRefillRequestApiModel =
            autoRefillSaveParamsMapper.map(params)
        // Unlike saveAutoRefillChanges, this path does not call getBodyNullOrThrow; a null
        // response simply becomes a null argument to the success mapper.
        val response = autoRefillNetworkDataSource
            .createAutoRefill(autoRefillRequestApiModel)?.data

        return successDataApiModelMapper.map(response)
    }

    override suspend fun getAutoRefillServices(id: String, type: String): AutoRefillServices {
        val autoRefillServices =
            autoRefillNetworkDataSource.getAutoRefillServices(id, type)

        return autoRefillServicesApiModelMapper.map(autoRefillServices?.data)
    }

    override suspend fun saveAutoRefillServiceChanges(id: String, cardId: String) {
        // The constructor takes its arguments by position: cardId goes first and id second, so
        // swapping them would send each value in the other's slot.
        val autoRefillServicesRequestApiModel = AutoRefillServicesRequestApiModel(cardId, id)
        autoRefillNetworkDataSource.saveServicesChanges(autoRefillServicesRequestApiModel)
            .getBodyNullOrThrow()
    }

    override suspend fun deleteAutoRefillServices(subscriptionId: String): String {
        val deleteServicesResult =
            autoRefillNetworkDataSource.deleteServicesAutoRefill(subscriptionId)?.data

        // Falls back to an empty string when the response, its data or its message is null, so a
        // null reply yields "" rather than null.
        return deleteServicesResult?.message.orEmpty()
    }
}
