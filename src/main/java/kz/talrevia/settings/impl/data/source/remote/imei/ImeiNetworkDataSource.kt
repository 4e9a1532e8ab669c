/*
 * Retrofit endpoints for device IMEI management: screen content by code, the devices attached to a
 * phone number, IMEI info, and the register, rename, re-register and remove calls. Each write call
 * takes its own request body. Response shapes are not uniform: some are wrapped in DataApiModel
 * and some are returned bare, so each caller must unwrap to match its method.
 */
package kz.talrevia.settings.impl.data.source.remote.imei

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.settings.impl.data.model.imei.IMEIInfoApiModel
import kz.talrevia.settings.impl.data.model.imei.attached.ImeiMyDevicesApiModel
import kz.talrevia.settings.impl.data.model.imei.content.ImeiContentsApiModel
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiReRegisterDeviceRequestApiModel
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiRegisterDeviceRequestApiModel
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiRemoveDeviceRequestApiModel
import kz.talrevia.settings.impl.data.model.imei.requests.ImeiRenameDeviceRequestApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ImeiNetworkDataSource {

    /**
     * Retrofit substitutes code into {code}, so it must not be null. imei defaults to null, and a
     * null value drops the query parameter entirely.
     */
    @GET("v1/talrevia-content/imei/{code}")
    suspend fun getImeiRegisterContent(
        @Path("code") code: String,
        @Query("imei") imei: String? = null
    ): DataApiModel<ImeiContentsApiModel>

    /**
     * msisdn is non-null, so the query parameter is always sent.
     */
    @GET("v1/imei/talrevia/attached")
    suspend fun getAttachedMyDevices(
        @Query("msisdn") msisdn: String
    ): DataApiModel<ImeiMyDevicesApiModel>

    /**
     * This call takes no parameters and returns its model directly, not inside DataApiModel.
     */
    @GET("v1/imei/info")
    suspend fun getIMEIInfo(): IMEIInfoApiModel

    @POST("v2/imei/register")
    suspend fun registerDevice(
        @Body body: ImeiRegisterDeviceRequestApiModel
    ): DataApiModel<MessageApiModel>

    @POST("v2/imei/rename")
    suspend fun renameAttachedDevice(
        @Body body: ImeiRenameDeviceRequestApiModel
    ): DataApiModel<MessageApiModel>

    /**
     * Unlike the other write calls here, this one uses v1 and returns a bare MessageApiModel
     * instead of a DataApiModel wrapper.
     */
    @POST("v1/imei/change-owner")
    suspend fun reRegisterAttachedDevice(
        @Body body: ImeiReRegisterDeviceRequestApiModel
    ): MessageApiModel

    @POST("v2/imei/unregister")
    suspend fun removeAttachedDevice(
        @Body body: ImeiRemoveDeviceRequestApiModel
    ): DataApiModel<MessageApiModel>

}
