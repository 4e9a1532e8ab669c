/*
 * Reads daily package and virtual number details and saves daily package settings through
 * ApiService, with each call wrapped in safeApiCall so results come back as ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageSettingsRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseHttpErrorResponse

class ResourceRepository(
    private val apiService: ApiService
) {
    /**
     * The only call in this file that passes an explicit errorModel, a fresh
     * BaseHttpErrorResponse, to safeApiCall; the two reads rely on its default.
     */
    suspend fun makeDailyPackageSettings(param: DailyPackageSettingsRequestDTO): ResultApi<MessageApiModel> =
        safeApiCall(
            apiCall = {
                apiService.setDailyPackageSettings(
                    param
                )
            },
            errorModel = BaseHttpErrorResponse()
        )

    suspend fun getDailyPackage(msisdn: String): ResultApi<DailyPackageDTO> = safeApiCall {
        apiService.getDailyPackage(msisdn)
    }

    /**
     * Reuses DailyPackageDTO as its result type.
     */
    suspend fun getVirtualNumberDetail(msisdn: String): ResultApi<DailyPackageDTO> = safeApiCall {
        apiService.getVirtualNumber(msisdn)
    }

}
