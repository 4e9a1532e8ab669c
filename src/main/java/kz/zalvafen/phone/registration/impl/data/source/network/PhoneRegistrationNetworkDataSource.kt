/*
 * Declares the Retrofit endpoints of phone registration, where Retrofit generates the
 * implementation and every method is a suspend call returning a DataApiModel around its response
 * model. The GET calls read the profile's registration status, e-sign eligibility of an order,
 * whether a document needs justification, the available registration ways and the status of a
 * request by id. The two POST methods send multipart forms, one for residents and one for
 * foreigners. Both forms carry the IIN, the way code and a liveliness part.
 */
package kz.zalvafen.phone.registration.impl.data.source.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.phone.registration.api.data.model.PhoneRegistrationStatusApiModel
import kz.zalvafen.phone.registration.impl.data.model.EsignEligibilityApiModel
import kz.zalvafen.phone.registration.impl.data.model.PhoneRegistrationJustificationApiModel
import kz.zalvafen.phone.registration.impl.data.model.RegisterApiModel
import kz.zalvafen.phone.registration.impl.data.model.RegistrationInfoApiModel
import kz.zalvafen.phone.registration.impl.data.model.StatusApiModel
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PhoneRegistrationNetworkDataSource {

    @GET("v2/profile/registration-status")
    suspend fun getRegistrationStatus(): DataApiModel<PhoneRegistrationStatusApiModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative paths beside it.
     */
    @GET("/eshop/orders/api/v1/orders/{orderId}/esign/eligibility")
    suspend fun getEsignEligibility(
        @Path("orderId") orderId: Long
    ): DataApiModel<EsignEligibilityApiModel>

    /**
     * The document id fills the {iinPassport} segment and is URL-encoded, because encoded is not
     * set.
     */
    @GET("registration/v1/clients/{iinPassport}/availability")
    suspend fun getJustificationAvailability(
        @Path("iinPassport") documentId: String
    ): DataApiModel<PhoneRegistrationJustificationApiModel>

    @GET("registration/v1/ways")
    suspend fun getRegistrationInfo(): DataApiModel<RegistrationInfoApiModel>

    @GET("registration/v1/request/{id}/status")
    suspend fun getStatus(
        @Path("id") id: Int
    ): DataApiModel<StatusApiModel>

    @Multipart
    @POST("registration/v1/request/register-resident")
    suspend fun registerResident(
        @Part iin: MultipartBody.Part,
        @Part wayCode: MultipartBody.Part,
        @Part liveliness: MultipartBody.Part,
        @Part justificationCode: MultipartBody.Part?,
    ): DataApiModel<RegisterApiModel>

    /**
     * Every part here is non-null, so a foreigner request must always include face and front
     * pictures and a justification code.
     */
    @Multipart
    @POST("registration/v1/request/register-foreigner")
    suspend fun registerForeigner(
        @Part birthDate: MultipartBody.Part,
        @Part documentCountry: MultipartBody.Part,
        @Part documentID: MultipartBody.Part,
        @Part firstName: MultipartBody.Part,
        @Part gender: MultipartBody.Part,
        @Part iin: MultipartBody.Part,
        @Part documentType: MultipartBody.Part,
        @Part lastName: MultipartBody.Part,
        @Part nationality: MultipartBody.Part,
        @Part wayCode: MultipartBody.Part,
        @Part liveliness: MultipartBody.Part,
        @Part face: MultipartBody.Part,
        @Part front: MultipartBody.Part,
        @Part justificationCode: MultipartBody.Part,
    ): DataApiModel<RegisterApiModel>
}
