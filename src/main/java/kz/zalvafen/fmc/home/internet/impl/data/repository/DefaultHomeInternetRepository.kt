/*
 * Turns home-internet API responses into domain models. Each method calls one Retrofit data
 * source, takes the data field of the response envelope and passes it to a mapper. The authorized
 * main page and router onboarding use HomeInternetNetworkDataSource. The public main page uses the
 * unauthorized source with the injected basicAuthValue as its header, and both main-page methods
 * share one mapper.
 */
package kz.zalvafen.fmc.home.internet.impl.data.repository

import kz.zalvafen.fmc.home.internet.impl.data.mapper.MainPageApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.mapper.RouterOnboardingApiModelMapper
import kz.zalvafen.fmc.home.internet.impl.data.source.remote.HomeInternetNetworkDataSource
import kz.zalvafen.fmc.home.internet.impl.data.source.remote.UnauthorizedHomeInternetNetworkDataSource
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding
import kz.zalvafen.fmc.home.internet.impl.domain.repository.HomeInternetRepository

internal class DefaultHomeInternetRepository(
    private val homeInternetNetworkDataSource: HomeInternetNetworkDataSource,
    private val unauthorizedHomeInternetNetworkDataSource: UnauthorizedHomeInternetNetworkDataSource,
    private val mainPageApiModelMapper: MainPageApiModelMapper,
    private val basicAuthValue: String,
    private val routerOnboardingApiModelMapper: RouterOnboardingApiModelMapper
) : HomeInternetRepository {

    /**
     * Neither a null response nor null data stops the call: let runs on the nullable value, so the
     * mapper itself receives null and determines the result.
     */
    override suspend fun getAuthorizedPage() = homeInternetNetworkDataSource.getMainPage()?.data
        .let(mainPageApiModelMapper::map)

    override suspend fun getUnauthorizedPage() =
        unauthorizedHomeInternetNetworkDataSource.getMainPage(basicAuthValue)?.data
            .let(mainPageApiModelMapper::map)

    override suspend fun getRouterOnBoardingPage(): RouterOnboarding {
        return homeInternetNetworkDataSource.getRouterOnboarding()?.data
            .let(routerOnboardingApiModelMapper::map)
    }
}
