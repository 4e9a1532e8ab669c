/*
 * Wraps four ApiService calls for detailing, each inside safeApiCall, so every method hands back a
 * ResultApi typed to its response model. The class holds no state beyond apiService, so the calls
 * need no particular order.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.CanShowDetailingDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingDetailDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingSendEmailRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel

class DetailingRepository(private val apiService: ApiService) {

    /**
     * The param map goes to ApiService exactly as given, and this class adds or checks no keys.
     */
    suspend fun getDetailing(param: Map<String, String>): ResultApi<DetailingDTO> {
        return safeApiCall { apiService.getDetailing(param) }
    }

    suspend fun getDetailingDetail(param: Map<String, String>): ResultApi<DetailingDetailDTO> {
        return safeApiCall { apiService.getDetailingDetail(param) }
    }
    /**
     * Takes no input, unlike the two get methods that send a parameter map.
     */
    suspend fun makeCanShowDetailing() : ResultApi<CanShowDetailingDTO> {
        return safeApiCall { apiService.canShowDetailing() }
    }
    /**
     * The request DTO passes through unchanged, and the reply is typed as a MessageApiModel.
     */
    suspend fun makeSendDetailingEmail(param: DetailingSendEmailRequestDTO) : ResultApi<MessageApiModel> {
        return safeApiCall { apiService.sendDetailingEmail(param) }
    }
}
