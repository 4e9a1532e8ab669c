/*
 * Retrofit interface for the authenticated home-internet endpoints. Each suspend GET returns its
 * payload wrapped in DataApiModel, or null, and DefaultHomeInternetRepository unwraps and maps it.
 */
package kz.zalvafen.fmc.home.internet.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.home.internet.impl.data.model.MainPageApiModel
import kz.zalvafen.fmc.home.internet.impl.data.model.RouterOnboardingApiModel
import retrofit2.http.GET

internal interface HomeInternetNetworkDataSource {

    @GET("v1/home-internet/main-page")
    suspend fun getMainPage(): DataApiModel<MainPageApiModel>?

    @GET("v1/home-internet/router/onboarding")
    suspend fun getRouterOnboarding(): DataApiModel<RouterOnboardingApiModel>?
}
