/*
 * Retrofit interface of suspend HTTP calls for the profile's contact phone: reading details,
 * sending an OTP to a number, and adding, confirming, editing or deleting the phone. All calls but
 * confirmContact return their payload wrapped in DataApiModel, and add and edit send the same
 * request body type.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneDetailsApiModel
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneOtpApiModelRequest
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneResultApiModel
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneSendOtpApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ContactPhoneNetworkDataSource {

    @GET("v2/profile/contact-phone/details")
    suspend fun getDetails(): DataApiModel<ContactPhoneDetailsApiModel>

    /**
     * The number is placed into the URL path segment, which Retrofit URL-encodes by default.
     */
    @POST("v2/profile/contact-phone/send-otp/{contact-phone}")
    suspend fun sendOtp(@Path("contact-phone") contactPhone: String): DataApiModel<ContactPhoneSendOtpApiModel>

    @POST("v2/profile/contact-phone")
    suspend fun addContact(@Body params: ContactPhoneOtpApiModelRequest): DataApiModel<ContactPhoneResultApiModel>

    /**
     * There is no body or return type, so any response body is discarded and only success or
     * failure matters.
     */
    @PATCH("v2/profile/contact-phone/confirmation")
    suspend fun confirmContact()

    @PUT("v2/profile/contact-phone")
    suspend fun editContact(@Body params: ContactPhoneOtpApiModelRequest): DataApiModel<ContactPhoneResultApiModel>
  
    @DELETE("v2/profile/contact-phone")
    suspend fun deleteContact(): DataApiModel<ContactPhoneResultApiModel>
}
