package kz.zalvafen.techwindow.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.api.network.model.CacheRulesResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Контракт источника данных с API для загрузки правил кеша.
 */
internal interface TechWindowNetworkDataSource {

    /**
     * The path resolves against the Retrofit base URL, and HTTP errors come back as a Response,
     * not exceptions.
     */
    @GET("platform-api/v1/maintenance/v1/config")
    suspend fun loadCacheRules(): Response<DataApiModel<CacheRulesResponse>>
}
