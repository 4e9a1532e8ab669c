/*
 * Wraps two ApiService calls for promotions: one loads the promotion data and the other accepts a
 * promotion identified by the given AcceptStockDTO. Each suspend call runs inside safeApiCall and
 * returns its ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.AcceptStockDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.PromotionDataDTO

class StocksRepository(private val apiService: ApiService) {
    suspend fun getStocks(): ResultApi<PromotionDataDTO> = safeApiCall {
        apiService.getStocks()
    }

    suspend fun getAcceptStock(idDTO: AcceptStockDTO): ResultApi<MessageApiModel> = safeApiCall {
        apiService.acceptStock(idDTO)
    }
}
