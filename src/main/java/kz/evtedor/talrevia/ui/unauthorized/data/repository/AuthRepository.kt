/*
 * Acts as the single entry point for authentication work, combining local auth state with server
 * calls. Synchronous members read or write flags held by AuthorizedUserDataHolder and
 * EshopDataSource. These flags cover the session, logout, fingerprint and face preferences, and
 * the eshop flag. Suspend members forward a DTO to the matching ApiService call inside
 * safeApiCall, so callers get a ResultApi instead of the raw response. The repository keeps no
 * fields of its own, so every value it reports comes from the injected holder or data source. Any
 * other component sharing that holder or data source sees the same state.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.common.EshopDataSource
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.galritro.VerifyPhotoResultDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRefreshTokenDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.AuthRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangeEmailDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangeEmailRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangePasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ClientRegistrationRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ConfirmChangeEmailRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RecoveryByEmailRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RecoveryEmailConfirmCodeRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RecoveryEmailDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RecoveryEmailNewPasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RefreshTokenRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RegistrationPageDataDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ResetPasswordDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ResetPasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.SetPasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyCodeRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyNumberBelongsToOperatorDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyPhotoRequestData
import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class AuthRepository(
    private val apiService: ApiService,
    private val authorizedData: AuthorizedUserDataHolder,
    private val eshopDataSource: EshopDataSource,
) {
    fun isUserAuthorized(): Boolean = authorizedData.isUserAuthorized

    fun isUserHasAccessPinCode(): Boolean = authorizedData.isUserHasAccessPinCode

    /**
     * The value is stored exactly as given, with no validation, so passing null writes null into
     * the holder.
     */
    fun makeSession(session: String?) {
        authorizedData.session = session
    }

    /**
     * Only the holder's logoutUser runs here, and this method itself does not write the eshop flag
     * kept in eshopDataSource.
     */
    fun makeLogoutUser() {
        authorizedData.logoutUser()
    }

    fun isUseFingerPrint(): Boolean = authorizedData.isUseFingerPrint

    /**
     * Reads the holder property isUseFaceIdPrint. The matching setter below goes through the
     * holder's setUseFaceId method, unlike fingerprint, which assigns its property directly.
     */
    fun isUseFaceId(): Boolean = authorizedData.isUseFaceIdPrint

    fun setUseFingerPrint(isUseFingerPrint: Boolean) {
        authorizedData.isUseFingerPrint = isUseFingerPrint
    }

    fun setUseFaceId(isUseFaceId: Boolean) {
        authorizedData.setUseFaceId(isUseFaceId)
    }

    /**
     * The eshop flag lives in EshopDataSource rather than in the authorized-user holder.
     */
    fun setUserEshopValue(isEshop: Boolean) {
        eshopDataSource.isUserEshopValue = isEshop
    }

    fun isUserEshopValue(): Boolean = eshopDataSource.isUserEshopValue

    suspend fun makeVerifyNumberBelongsToOperator(
        params: String
    ): ResultApi<VerifyNumberBelongsToOperatorDTO> = safeApiCall {
        apiService.verifyNumberBelongsToOperator(params)
    }

    /**
     * Returns the same VerifyNumberBelongsToOperatorDTO type as the phone-number check, so both
     * results can be handled by one consumer.
     */
    suspend fun makeVerifyEmailBelongsToOperator(
        params: String
    ): ResultApi<VerifyNumberBelongsToOperatorDTO> = safeApiCall {
        apiService.verifyEmailBelongsToOperator(params)
    }

    /**
     * A Unit payload means only the success or failure branch of the ResultApi carries meaning for
     * the caller.
     */
    suspend fun makeVerifyCode(params: VerifyCodeRequestDTO): ResultApi<Unit> = safeApiCall {
        apiService.verifyCode(params)
    }

    suspend fun makeSetPassword(params: SetPasswordRequestDTO): ResultApi<Unit> = safeApiCall {
        apiService.setPassword(params)
    }

    suspend fun makeResetPassword(
        params: ResetPasswordRequestDTO
    ): ResultApi<ResetPasswordDTO> = safeApiCall {
        apiService.resetPassword(params)
    }

    suspend fun makeChangePassword(
        params: ChangePasswordRequestDTO
    ): ResultApi<MessageApiModel> = safeApiCall {
        apiService.changePassword(params)
    }

    /**
     * Both headers are passed to the API unchanged and are not built here. Nothing from the
     * returned token DTO is written to authorizedData, so storing any of it is left to the caller.
     */
    suspend fun makeRequestAuth(
        params: AuthRequestDTO,
        authHeader: String,
        deviceIdHeader: String,
    ): ResultApi<AuthRefreshTokenDTO> = safeApiCall {
        apiService.requestAuth(params, authHeader, deviceIdHeader)
    }

    /**
     * Follows the same header pass-through as requestAuth. The refreshed token result is also
     * returned without being saved here.
     */
    suspend fun makeRefreshToken(
        params: RefreshTokenRequestDTO,
        authHeader: String,
        deviceIdHeader: String,
    ): ResultApi<AuthRefreshTokenDTO> = safeApiCall {
        apiService.requestRefreshToken(params, authHeader, deviceIdHeader)
    }

    /**
     * The three email recovery calls are independent requests, and the repository keeps nothing
     * between them. Any value linking one step to the next must travel inside the request DTOs.
     */
    suspend fun recoverByEmail(
        params: RecoveryByEmailRequestDTO
    ): ResultApi<RecoveryEmailDTO>  = safeApiCall {
        apiService.recoveryByEmail(params)
    }

    suspend fun recoverByEmailConfirmCode(
        params: RecoveryEmailConfirmCodeRequestDTO
    ): ResultApi<Unit>  = safeApiCall {
        apiService.recoveryByEmailConfirmCode(params)
    }

    suspend fun recoverByEmailSetPassword(
        params: RecoveryEmailNewPasswordRequestDTO
    ): ResultApi<Unit>  = safeApiCall {
        apiService.recoveryByEmailSetPassword(params)
    }

    suspend fun makeChangeNotificationEmail(
        params: ChangeEmailRequestDTO
    ): ResultApi<ChangeEmailDTO>  = safeApiCall {
        apiService.changeNotificationEmail(params)
    }

    suspend fun makeConfirmChangeNotificationEmail(
        params: ConfirmChangeEmailRequestDTO
    ): ResultApi<MessageApiModel>  = safeApiCall {
        apiService.confirmChangeNotificationEmail(params)
    }

    /**
     * Takes no parameters, so the request carries nothing from the repository's local state.
     */
    suspend fun getRegistrationPageData(): ResultApi<RegistrationPageDataDTO> = safeApiCall {
        apiService.getRegistrationPageData()
    }

    suspend fun clientRegistration(params: ClientRegistrationRequestDTO): ResultApi<MessageApiModel> = safeApiCall {
        apiService.clientRegistration(params)
    }

    /**
     * Returns VerifyPhotoResultDTO, a model from the authorized-area packages, even though it is
     * used in the registration flow.
     */
    suspend fun verifyPhotosNumberRegistration(params: VerifyPhotoRequestData): ResultApi<VerifyPhotoResultDTO> = safeApiCall {
        apiService.verifyPhotosNumberRegistration(params)
    }

}
