/*
 * Retrofit declarations of the ringtone backend endpoints. Most calls return their payload wrapped
 * in DataApiModel, while the plug call returns ServiceResponseApiModel bare and the search-entry
 * POST returns nothing. Subscriber-specific calls put the msisdn in the URL path, except plug,
 * which sends it as a query parameter.
 */
package kz.zalvafen.ringtone.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.ringtone.impl.data.model.ArtistApiModel
import kz.zalvafen.ringtone.impl.data.model.RingtonePlugApiModelRequest
import kz.zalvafen.ringtone.impl.data.model.RingtoneSearchResultApiModelRequest
import kz.zalvafen.ringtone.impl.data.model.RingtoneStatusApiModel
import kz.zalvafen.ringtone.impl.data.model.RingtonesApiModel
import kz.zalvafen.ringtone.impl.data.model.SearchApiModel
import kz.zalvafen.ringtone.impl.data.model.SearchApiModelRequest
import kz.zalvafen.ringtone.impl.data.model.ServiceResponseApiModel
import kz.zalvafen.ringtone.impl.data.model.SetRingtoneDataApiModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Page size applied when callers omit size; it is separate from the constant in
 * SearchApiModelRequest, so changing one leaves the other at 10.
 */
private const val SIZE_DEFAULT_VALUE = 10

internal interface RingtoneNetworkDataSource {

  @GET("/apigw/ringtone/v1/searches")
  suspend fun getSearchHistory(
    @Query("service") service: String
  ): DataApiModel<SearchApiModel>

  /**
   * service is nullable, and Retrofit omits a query parameter whose value is null, so passing null
   * sends no service parameter at all.
   */
  @GET("/apigw/ringtone/v1/users/{msisdn}/ringtones")
  suspend fun getCurrentRingtone(
    @Path("msisdn") msisdn: String,
    @Query("service") service: String?
  ): DataApiModel<RingtonesApiModel>

  @POST("/apigw/ringtone/v1/searches")
  suspend fun addSearchResult(
    @Body params: RingtoneSearchResultApiModelRequest
  )

  @GET("/apigw/ringtone/v1/users/{msisdn}/services/{service}/connection-status")
  suspend fun getRingtoneServiceStatus(
    @Path("msisdn") msisdn: String,
    @Path("service") service: String
  ): DataApiModel<RingtoneStatusApiModel>

  @PUT("/apigw/ringtone/v1/users/{msisdn}/ringtones")
  suspend fun setRingtone(
    @Body params: RingtonePlugApiModelRequest,
    @Path("msisdn") msisdn: String
  ): DataApiModel<SetRingtoneDataApiModel>

  /**
   * Sits outside the ringtone path prefix, and its failures surface as HttpException, whose body
   * the repository hands to ServiceResponseExceptionHandler.
   */
  @POST("/apigw/v1/service/{serviceId}/plug")
  suspend fun plugRingtoneService(
    @Path("serviceId") serviceId: String,
    @Query("msisdn") msisdn: String
  ): ServiceResponseApiModel

  /**
   * Callers that omit size send 10, because the Kotlin default is filled in at the call site
   * before Retrofit sees the arguments.
   */
  @GET("/apigw/ringtone/v1/artists/{id}/ringtones")
  suspend fun getRingtonesByArtist(
    @Path("id") artistId: String,
    @Query("page") page: Int,
    @Query("size") size: Int = SIZE_DEFAULT_VALUE
  ): DataApiModel<RingtonesApiModel>

  @GET("/apigw/ringtone/v1/genres/{id}/ringtones")
  suspend fun getRingtonesByGenres(
    @Path("id") genreId: String,
    @Query("page") page: Int,
    @Query("size") size: Int = SIZE_DEFAULT_VALUE
  ): DataApiModel<RingtonesApiModel>

  // Запросы поиска используют вторую версию этого микросервиса
  @POST("/apigw/ringtone/v2/ringtones/search")
  suspend fun getSearchRingtones(
    @Body request: SearchApiModelRequest
  ): DataApiModel<RingtonesApiModel>

  /**
   * Shares the request body with ringtone search, so query, page and size are serialized the same
   * way for both.
   */
  @POST("/apigw/ringtone/v2/artists/search")
  suspend fun getSearchArtists(
    @Body request: SearchApiModelRequest
  ): DataApiModel<ArtistApiModel>
}
