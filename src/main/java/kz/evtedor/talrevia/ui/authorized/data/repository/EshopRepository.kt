/*
 * Wraps the e-shop account calls of ApiService in safeApiCall: main info, profile, password change
 * and merging accounts by msisdn. Each method forwards its argument unchanged, and the class keeps
 * no state of its own.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall

import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopMainInfoDTO
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopProfileDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangePasswordRequestDTO

class EshopRepository(private val apiService: ApiService) {

    suspend fun getEshopMainInfo() : ResultApi<EshopMainInfoDTO> = safeApiCall {
        apiService.getEshopMainInfo()
    }

    /**
     * The return type is not declared here, so it is inferred from safeApiCall and the ApiService
     * method, unlike the other methods in this class.
     */
    suspend fun doMergeEshopAccounts(msisdn:String) = safeApiCall{
        apiService.doMergeEshopAccounts(msisdn)
    }

    suspend fun getEshopProfile() : ResultApi<EshopProfileDTO> = safeApiCall {
        apiService.getEshopProfile()
    }

    suspend fun changeEshopPassword(params : ChangePasswordRequestDTO) : ResultApi<MessageApiModel> = safeApiCall {
        apiService.changeEshopPassword(params)
    }

}
