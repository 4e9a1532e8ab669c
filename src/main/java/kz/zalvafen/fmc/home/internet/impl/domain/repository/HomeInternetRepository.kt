/*
 * Declares the suspending source of the home internet pages: an authorized main page, an
 * unauthorized main page and the router onboarding page, each called from a coroutine.
 */
package kz.zalvafen.fmc.home.internet.impl.domain.repository

import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

interface HomeInternetRepository {
    suspend fun getAuthorizedPage(): MainPage
    suspend fun getUnauthorizedPage(): MainPage
    suspend fun getRouterOnBoardingPage(): RouterOnboarding
}
