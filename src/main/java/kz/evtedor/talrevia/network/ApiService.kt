/*
 * Declares the Retrofit contract for the app's backend, where each abstract method maps to one
 * HTTP call and Retrofit generates the implementation at runtime. Paths have no leading slash, so
 * each is resolved relative to the base URL the Retrofit instance is built with. Every method is a
 * suspend function and must be called from a coroutine. For methods returning a body type, a
 * non-2xx status surfaces as an HttpException and a network failure as an IOException, not as a
 * return value. Several flows are multi-step server conversations (send code, confirm, set value),
 * and nothing in this interface ties the steps together, so callers must issue them in order.
 */
package kz.evtedor.talrevia.network

import kz.evtedor.talrevia.ui.authorized.data.models.AcceptStockDTO
import kz.evtedor.talrevia.ui.authorized.data.models.AdditionalPhoneNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.CanShowDetailingDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DailyPackageSettingsRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingDetailDTO
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingSendEmailRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.ProfileDTO
import kz.evtedor.talrevia.ui.authorized.data.models.PromotionDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.RemoveAdditionalPhoneNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.ServiceCategoryDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.AvailableTariffDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.DeviceMessageDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.IMEIAttachedDevicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.IMEIInfoDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RegisterDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RemoveDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.RenameDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.devices.ReregisterDeviceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopMainInfoDTO
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopProfileDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqFeedBackResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqSearchDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberConfirmOtpRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberSendOtpRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberSetNameRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.DeleteManageOrLinkedNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.RenameManageOrLinkedNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.safe.SafeApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicePlugDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServiceRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.services.ServicesSearchDTO
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffInfoApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.ReactivateTariffRequestApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.galritro.VerifyPhotoResultDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.AddPhoneNumberConfirmOtpDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.AddPhoneNumberSendOtpDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManageNumbersMessageDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManagedNumbersAccountDTO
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

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * This and requestRefreshToken post to the same token path and differ only in the body type
     * sent. The Authorization and deviceId headers are sent exactly as the strings passed, so the
     * caller must supply the complete header values on every call.
     */
    @POST("v1/auth/oauth/token")
    suspend fun requestAuth(@Body params: AuthRequestDTO, @Header("Authorization") s: String, @Header("deviceId") id: String): AuthRefreshTokenDTO

    /**
     * Same endpoint and headers as requestAuth, with only the RefreshTokenRequestDTO body
     * differing. Both decode into AuthRefreshTokenDTO, so a refresh returns the same shape as a
     * fresh login.
     */
    @POST("v1/auth/oauth/token")
    suspend fun requestRefreshToken(@Body param: RefreshTokenRequestDTO, @Header("Authorization")s: String, @Header("deviceId") id: String): AuthRefreshTokenDTO

    @GET("v1/user/profile/me")
    suspend fun getProfile(@Query("msisdn") msisdn: String): ProfileDTO

    @GET("v1/user/safe")
    suspend fun getUserSafe(@Query("type") type: String, @Query("msisdn") msisdn: String): SafeApiModel

    @POST("v1/imei/client-registration")
    suspend fun clientRegistration(@Body params: ClientRegistrationRequestDTO): MessageApiModel

    /**
     * This and verifyEmailBelongsToOperator query the same client-status path and differ only in
     * the query key, msisdn versus email. Both decode into VerifyNumberBelongsToOperatorDTO.
     */
    @GET("v1/auth/client-status")
    suspend fun verifyNumberBelongsToOperator(@Query("msisdn") msisdn: String): VerifyNumberBelongsToOperatorDTO

    @GET("v1/auth/client-status")
    suspend fun verifyEmailBelongsToOperator(@Query("email") email: String): VerifyNumberBelongsToOperatorDTO

    /**
     * First step of SMS password recovery. This call sends the OTP, verifyCode then confirms it
     * and setPassword finishes the flow, all three on the recovery-sms prefix and in that order.
     */
    @POST("v1/auth/recovery-sms/send-otp")
    suspend fun resetPassword(@Body params: ResetPasswordRequestDTO) : ResetPasswordDTO

    @GET("v1/eshop/main-page")
    suspend fun getEshopMainInfo(): EshopMainInfoDTO

    /**
     * Neither this nor getUsersManagedNumbers takes an msisdn. The reply is decoded straight into
     * a List, so an empty array yields an empty list rather than null.
     */
    @GET("v1/user/multiuser/attached")
    suspend fun getUsersAttachedNumbers(): List<LinkedNumbersAccountDTO>

    @GET("v1/user/multiuser/manager")
    suspend fun getUsersManagedNumbers(): List<ManagedNumbersAccountDTO>

    @GET("v1/tariff/info")
    suspend fun getTariffInfo(
        @QueryMap params: @JvmSuppressWildcards Map<String, String>
    ): MyTariffInfoApiModel

    @POST("v1/tariff/reconnect")
    suspend fun reactivateTariff(@Body params: ReactivateTariffRequestApiModel): MessageApiModel

    @GET("v1/service/search")
    suspend fun getServiceSearch(@QueryMap params: @JvmSuppressWildcards Map<String, String>): ServicesSearchDTO

    @GET("v1/imei/info")
    suspend fun getIMEIInfo(): IMEIInfoDTO

    @POST("v1/imei/verify-photos")
    suspend fun verifyPhotosNumberRegistration(
        @Body params: VerifyPhotoRequestData,
    ): VerifyPhotoResultDTO

    /**
     * Decodes into the same AvailableTariffDTO as getAvailableTariffs, but takes an arbitrary
     * query map where that method takes a single msisdn.
     */
    @GET("v1/tariff/presets")
    suspend fun getPresetsTariffs(
        @QueryMap params: @JvmSuppressWildcards Map<String, String>
    ): AvailableTariffDTO

    @GET("v1/tariff/tariffs-available")
    suspend fun getAvailableTariffs(
        @Query("msisdn") msisdn: String
    ): AvailableTariffDTO

    @POST("v1/tariff/change")
    suspend fun changeToTariff(
        @Body body: ChangeTariffRequestDTO
    ): ChangeTariffResponseDTO

    @GET("v1/service/catalog")
    suspend fun getUserServices(
        @QueryMap params: @JvmSuppressWildcards Map<String, String>
    ): ServiceCategoryDTO

    @GET("v1/imei/check-registration")
    suspend fun getRegistrationPageData(): RegistrationPageDataDTO

    @GET
    suspend fun downloadPDFCondition(@Url pdfUrl: String): ResponseBody

    @GET("v1/aux/promotion-mvivo")
    suspend fun getStocks(): PromotionDataDTO

    @POST("v1/aux/promotion")
    suspend fun acceptStock(
        @Body body: AcceptStockDTO
    ) : MessageApiModel

    @GET("v1/aux/faq")
    suspend fun getFaq() : FaqDTO

    @GET("v1/aux/faq/search")
    suspend fun getFaqSearch(@Query("q") q: String): FaqSearchDTO

    @POST("v1/aux/faq/vote")
    suspend fun sendVoteFeedBack(@Body body: FaqFeedBackRequestDTO): FaqFeedBackResponseDTO

    @GET("v1/eshop/profile/me")
    suspend fun getEshopProfile(): EshopProfileDTO

    @GET("v1/user/costs/can-show-details")
    suspend fun canShowDetailing(): CanShowDetailingDTO

    /**
     * The trailing slash here and in getDetailingDetail is kept as written, so a map with one
     * entry produces v1/user/costs/summary/?key=value.
     */
    @GET("v1/user/costs/summary/")
    suspend fun getDetailing(
        @QueryMap params: @JvmSuppressWildcards Map<String, String>
    ): DetailingDTO

    @GET("v1/user/costs/details/")
    suspend fun getDetailingDetail(
        @QueryMap params: @JvmSuppressWildcards Map<String, String>
    ): DetailingDetailDTO

    @POST("v1/user/costs/send")
    suspend fun sendDetailingEmail(
        @Body body: DetailingSendEmailRequestDTO
    ): MessageApiModel

    @POST("v1/eshop/change-password")
    suspend fun changeEshopPassword(
        @Body params: ChangePasswordRequestDTO,
    ): MessageApiModel

    /**
     * The msisdn travels as a query parameter on a POST with no body. The declared reply type is
     * Any, so the converter's result comes back untyped and the caller must cast or ignore it.
     */
    @POST("v1/eshop/merge-accounts/merge")
    suspend fun doMergeEshopAccounts(
        @Query("msisdn") msisdn: String,
    ): Any

    /**
     * Email recovery takes three calls on the recovery-email prefix. This one sends the code,
     * recoveryByEmailConfirmCode checks it and recoveryByEmailSetPassword stores the new password.
     */
    @POST("v1/auth/recovery-email/send-email")
    suspend fun recoveryByEmail(
        @Body params: RecoveryByEmailRequestDTO,
    ): RecoveryEmailDTO

    /**
     * The return type is Unit, so no reply body reaches the caller and success means only that the
     * call completed without throwing. The same holds for recoveryByEmailSetPassword, verifyCode
     * and setPassword.
     */
    @POST("v1/auth/recovery-email/confirm-code")
    suspend fun recoveryByEmailConfirmCode(
        @Body params: RecoveryEmailConfirmCodeRequestDTO,
    )

    @POST("v1/auth/recovery-email/set-new-password")
    suspend fun recoveryByEmailSetPassword(
        @Body params: RecoveryEmailNewPasswordRequestDTO,
    )

    /**
     * First of two steps. confirmChangeNotificationEmail then confirms the emailed code and sets
     * the new address in a single call.
     */
    @POST("v1/auth/change-notification-email/send-email")
    suspend fun changeNotificationEmail(
        @Body params: ChangeEmailRequestDTO,
    ): ChangeEmailDTO

    @POST("v1/auth/change-notification-email/confirm-code-and-set-email")
    suspend fun confirmChangeNotificationEmail(
        @Body params: ConfirmChangeEmailRequestDTO,
    ): MessageApiModel

    @HTTP(method = "DELETE", path = "v1/user/profile/notification-email", hasBody = true)
    suspend fun removeNotificationEmail(
        @Body body: RemoveAdditionalPhoneNumberRequestDTO
    ): MessageApiModel

    @POST("v1/auth/recovery-sms/confirm-otp")
    suspend fun verifyCode(
        @Body params: VerifyCodeRequestDTO
    )

    @POST("v1/auth/recovery-sms/set-new-password")
    suspend fun setPassword(
        @Body params: SetPasswordRequestDTO
    )

    @POST("v1/auth/change-password")
    suspend fun changePassword(
        @Body params: ChangePasswordRequestDTO
    ): MessageApiModel

    /**
     * Device management starts here. Register, rename, change-owner and unregister below are all
     * POSTs that decode into DeviceMessageDTO, so only the path decides the action.
     */
    @GET("v1/imei/attached")
    suspend fun getIMEIAttachedList(
        @Query("msisdn") msisdn: String
    ): IMEIAttachedDevicesDTO

    @POST("v1/imei/register")
    suspend fun registerDevice(
        @Body body: RegisterDeviceRequestDTO
    ): DeviceMessageDTO

    @POST("v1/imei/rename")
    suspend fun renameAttachedDevice(
        @Body body: RenameDeviceRequestDTO
    ): DeviceMessageDTO

    @POST("v1/imei/change-owner")
    suspend fun reRegisterAttachedDevice(
        @Body body: ReregisterDeviceRequestDTO
    ): DeviceMessageDTO

    @POST("v1/imei/unregister")
    suspend fun removeAttachedDevice(
        @Body body: RemoveDeviceRequestDTO
    ): DeviceMessageDTO

    /**
     * Decodes into DailyPackageDTO, the same type getDailyPackage returns, even though the path is
     * different.
     */
    @GET("v1/aux/virtual-number")
    suspend fun getVirtualNumber(
        @Query("msisdn") msisdn: String
    ): DailyPackageDTO

    @GET("v1/tariff/daily-package")
    suspend fun getDailyPackage(
        @Query("msisdn") msisdn: String
    ): DailyPackageDTO

    /**
     * Uses PUT, not POST, so the settings body replaces server state at this path. The reply is a
     * plain MessageApiModel.
     */
    @PUT("v1/tariff/daily-package-settings")
    suspend fun setDailyPackageSettings(
        @Body body: DailyPackageSettingsRequestDTO
    ): MessageApiModel

    /**
     * Linking a number is a sequence: send the OTP, confirm it with addNumberConfirmOtp (which
     * also attaches the number), then label it with addNumberSetName. Delete and rename below act
     * on numbers that are already linked or managed.
     */
    @POST("v1/user/multiuser/send-otp")
    suspend fun addNumberSendOtp(
        @Body body: AddPhoneNumberSendOtpRequestDTO
    ): AddPhoneNumberSendOtpDTO

    @POST("v1/user/multiuser/confirm-otp-and-attach")
    suspend fun addNumberConfirmOtp(
        @Body body: AddPhoneNumberConfirmOtpRequestDTO
    ): AddPhoneNumberConfirmOtpDTO

    @POST("v1/user/multiuser/set-name")
    suspend fun addNumberSetName(
        @Body body: AddPhoneNumberSetNameRequestDTO
    ) : ManageNumbersMessageDTO

    @POST("v1/user/multiuser/delete")
    suspend fun deleteLinkedOrManagedNumber(
        @Body body : DeleteManageOrLinkedNumberRequestDTO
    ) : ManageNumbersMessageDTO

    @POST("v1/user/multiuser/rename")
    suspend fun renameLinkedOrManagedNumber(
        @Body body : RenameManageOrLinkedNumberRequestDTO
    ) : ManageNumbersMessageDTO

    /**
     * Sets the contact phone with PUT. removeAdditionalPhoneNumber deletes it on the same path
     * through the body-carrying DELETE form.
     */
    @PUT("v1/user/profile/contact-phone")
    suspend fun addAdditionalPhoneNumber(
        @Body body: AdditionalPhoneNumberRequestDTO
    ) : MessageApiModel

    @HTTP(method = "DELETE", path = "v1/user/profile/contact-phone", hasBody = true)
    suspend fun removeAdditionalPhoneNumber(
        @Body body: RemoveAdditionalPhoneNumberRequestDTO
    ) : MessageApiModel

    /**
     * Plug and unplug share ServiceRequestDTO and ServicePlugDTO, so the path alone decides
     * whether a service is connected or removed.
     */
    @POST("v1/service/plug")
    suspend fun setServicePlug(
        @Body body: ServiceRequestDTO
    ): ServicePlugDTO

    @POST("v1/service/unplug")
    suspend fun setServiceUnplug(
        @Body body: ServiceRequestDTO
    ): ServicePlugDTO
}
