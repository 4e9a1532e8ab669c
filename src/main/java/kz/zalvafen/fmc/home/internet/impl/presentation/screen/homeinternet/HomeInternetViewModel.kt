/*
 * Loads the home internet page as soon as the view model is created, and again on pull-to-refresh
 * or reload. The session decides whether the authorized or unauthorized page is requested. The
 * mapped result is copied into the shared HomeInternetUiState through the delegated controller's
 * setState. Back, banner and service clicks do not change state: they log analytics where needed
 * and emit one-shot effects that the screen turns into navigation.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage
import kz.zalvafen.fmc.home.internet.impl.domain.repository.HomeInternetRepository
import kz.zalvafen.fmc.home.internet.impl.presentation.analytics.HomeInternetAnalytics
import kz.zalvafen.fmc.home.internet.impl.presentation.mapper.MainPageDvoMapper

/**
 * Query parameter of the banner action URI whose value is passed to the eshop screen as the
 * category id.
 */
private const val CATEGORY_ID_DEEPLINK_PARAMETER = "category_id"

/**
 * Service codes matched in openServiceScreen; a service whose code is none of these three does
 * nothing when clicked.
 */
private const val SERVICE_ADD_ROUTER_CODE = "SETUP_ROUTER"

private const val SERVICE_CONNECT_TV_CODE = "CONNECT_TV"

private const val SERVICE_LEARN_MORE_CODE = "LEARN_MORE"

internal class HomeInternetViewModel(
    private val userSessionRepository: UserSessionRepository,
    private val homeInternetRepository: HomeInternetRepository,
    private val mainPageDvoMapper: MainPageDvoMapper,
    private val homeInternetAnalytics: HomeInternetAnalytics,
) : ViewModel(), ScreenController<HomeInternetAction, HomeInternetUiState, HomeInternetEffect> by ChannelScreenController(
    initialState = HomeInternetUiState()
) {

    /**
     * Loading starts at creation, so the default Loading state is backed by a request right away.
     */
    init {
        loadPage()
    }

    override fun action(action: HomeInternetAction) {
        when (action) {
            HomeInternetAction.OnBackClick -> setEffectSafely(HomeInternetEffect.OpenPreviousScreen)
            HomeInternetAction.OnPullToRefreshPulled -> loadPage()
            HomeInternetAction.OnReloadButtonClicked -> loadPage()
            is HomeInternetAction.OnBannerButtonClicked -> openEshopScreen(action = action.action)
            is HomeInternetAction.OnServiceClicked -> openServiceScreen(service = action.service)
        }
    }

    /**
     * Example: the action "/phones?category_id=12" gives eshopPage "phones" and categoryId "12";
     * with no path the page is an empty string, and without the parameter the id is null.
     */
    private fun openEshopScreen(action: String) {
        homeInternetAnalytics.shopMainClicked()

        val uri = Uri.parse(action)
        val eshopPage = uri.path?.removePrefix("/") ?: ""
        val categoryId = uri.getQueryParameter(CATEGORY_ID_DEEPLINK_PARAMETER)
        setEffectSafely(HomeInternetEffect.OpenEshopScreen(eshopPage, categoryId))
    }

    /**
     * The session is checked on each load, so a login or logout between loads switches which page
     * is fetched.
     */
    private fun loadPage() {
        if (userSessionRepository.isUserAuthorized()) {
            getAuthorizedHomeInternetPage()
        } else {
            getUnauthorizedHomeInternetPage()
        }
    }

    private fun getAuthorizedHomeInternetPage() {
        // The error handler replaces only lceState, so the title, banner and services from an
        // earlier load stay in state.
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable = error)))
            }
        ) {
            // Every reload goes back to Loading first, while the old data stays in state until the
            // new page replaces it.
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val page = homeInternetRepository.getAuthorizedPage().let(mainPageDvoMapper::map)

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = page.caption,
                    banner = page.banner,
                    services = immutableListOf(page.items)
                )
            )
        }
    }

    /**
     * Mirrors getAuthorizedHomeInternetPage except for the repository call, so a change to one
     * usually belongs in both.
     */
    private fun getUnauthorizedHomeInternetPage() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable = error)))
            }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val page = homeInternetRepository.getUnauthorizedPage().let(mainPageDvoMapper::map)

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = page.caption,
                    banner = page.banner,
                    services = immutableListOf(page.items)
                )
            )
        }
    }

    /**
     * The when has no else branch, so an unknown code logs no analytics and emits no effect.
     */
    private fun openServiceScreen(service: MainPage.Service) {
        when (service.code) {
            SERVICE_ADD_ROUTER_CODE -> {
                homeInternetAnalytics.addRouterClicked()

                setEffectSafely(HomeInternetEffect.OpenAddRouterScreen)
            }

            SERVICE_CONNECT_TV_CODE -> {
                homeInternetAnalytics.connectTvClicked()

                setEffectSafely(HomeInternetEffect.OpenTvScreen)
            }

            SERVICE_LEARN_MORE_CODE -> {
                homeInternetAnalytics.moreInfoClicked()

                // The service's action string is used directly as the URL, and the browser title
                // is left empty.
                val launcher = BrowserLauncher(
                    title = String.empty,
                    url = service.action
                )
                setEffectSafely(HomeInternetEffect.OpenLearnMoreScreen(launcher))
            }
        }
    }

}
