/*
 * Declares the Retrofit suspend calls for call records, their transcriptions and a per-subscriber
 * stop list. Every path starts with the /apigw prefix and is keyed by the operatorType and msisdn
 * path segments. Every call returns its payload inside DataApiModel. Reads of records,
 * transcriptions and the stop list use v1 paths, while deleting and stop-list changes use v2.
 */
package kz.zalvafen.calllogs.impl.data.source.remote

import kz.zalvafen.calllogs.impl.data.model.AddToStopListApiModel
import kz.zalvafen.calllogs.impl.data.model.ChunksApiModel
import kz.zalvafen.calllogs.impl.data.model.RecordsApiModel
import kz.zalvafen.calllogs.impl.data.model.SnackbarApiModel
import kz.zalvafen.calllogs.impl.data.model.StopListApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Joined into each endpoint string at compile time, so changing it moves every route at once.
 */
private const val APIGW = "/apigw"
/**
 * Default page size for getRecords when the caller passes no size.
 */
private const val SIZE_CONST_VALUE = 10

interface CallLogsNetworkDataSource {

    @GET("$APIGW/{operatorType}/v1/users/{msisdn}/records")
    suspend fun getRecords(
        @Path("operatorType") operatorType: String,
        @Path("msisdn") msisdn: String,
        @Query("page") page: Int,
        @Query("size") size: Int = SIZE_CONST_VALUE,
        @Query("type") type: String,
        @Query("period") period: String? = null,
        @Query("start-date") startDate: String? = null,
        @Query("end-date") endDate: String? = null,
        @Query("search-number") searchNumber: String? = null,
    ): DataApiModel<RecordsApiModel>

    /**
     * The transcription is fetched by the record's numeric transcription id, not by the record id.
     */
    @GET("$APIGW/{operatorType}/v1/users/{msisdn}/transcriptions/{transcriptionId}")
    suspend fun getChunks(
        @Path("operatorType") operatorType: String,
        @Path("msisdn") msisdn: String,
        @Path("transcriptionId") transcriptionId: Int
    ): DataApiModel<ChunksApiModel>

    /**
     * The record, stop-list add and stop-list remove calls all return SnackbarApiModel rather than
     * the changed data.
     */
    @DELETE("$APIGW/{operatorType}/v2/users/{msisdn}/records/{recordId}")
    suspend fun deleteRecord(
        @Path("operatorType") operatorType: String,
        @Path("msisdn") msisdn: String,
        @Path("recordId") recordId: Int
    ): DataApiModel<SnackbarApiModel>

    @POST("$APIGW/{operatorType}/v2/users/{msisdn}/stop-list")
    suspend fun addToStopList(
        @Path("operatorType") operatorType: String,
        @Path("msisdn") msisdn: String,
        @Body body: AddToStopListApiModel
    ): DataApiModel<SnackbarApiModel>

    /**
     * The contact number becomes a path segment, which Retrofit URL-encodes by default.
     */
    @DELETE("$APIGW/{operatorType}/v2/users/{msisdn}/stop-list/{msisdnContact}")
    suspend fun removeFromStopList(
        @Path("operatorType") operatorType: String,
        @Path("msisdn") msisdn: String,
        @Path("msisdnContact") msisdnContact: String
    ): DataApiModel<SnackbarApiModel>

    @GET("$APIGW/{operatorType}/v1/users/{msisdn}/stop-list")
    suspend fun getStopList(
        @Path("operatorType") operatorType: String,
        @Path("msisdn") msisdn: String
    ): DataApiModel<StopListApiModel>
}
