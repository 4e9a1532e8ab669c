/*
 * Passes profile reads and contact changes straight to ApiService, one call per method, keeping no
 * cache or state between calls. Each method wraps its call in safeApiCall with default arguments,
 * so every result comes back as a ResultApi holding the DTO or message model.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.AdditionalPhoneNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.ProfileDTO
import kz.evtedor.talrevia.ui.authorized.data.models.RemoveAdditionalPhoneNumberRequestDTO

class ProfileRepository(
    private val apiService: ApiService
) {
    /**
     * The msisdn is forwarded exactly as given, with no format check here.
     */
    suspend fun getProfile(msisdn: String): ResultApi<ProfileDTO> = safeApiCall {
        apiService.getProfile(msisdn)
    }

    suspend fun addAdditionalPhoneNumber(param: AdditionalPhoneNumberRequestDTO): ResultApi<MessageApiModel> = safeApiCall {
        apiService.addAdditionalPhoneNumber(param)
    }

    suspend fun removeAdditionalPhoneNumber(param: RemoveAdditionalPhoneNumberRequestDTO): ResultApi<MessageApiModel> = safeApiCall {
        apiService.removeAdditionalPhoneNumber(param)
    }

    suspend fun removeNotificationEmail(param: RemoveAdditionalPhoneNumberRequestDTO): ResultApi<MessageApiModel> = safeApiCall {
        apiService.removeNotificationEmail(param)
    }

}
