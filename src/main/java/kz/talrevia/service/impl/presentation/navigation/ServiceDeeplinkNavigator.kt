/*
 * Turns deeplink actions into screens of the service feature. canHandleDeeplink acts as the gate:
 * it accepts only a fixed set of action strings, and only for an authorized user. Actions that
 * target one service or category also need a non-empty sub1. navigate then builds the matching
 * launcher and hands it to the catalog, list or detail navigator. Shortcut actions are mapped to
 * fixed category ids through getServiceListLauncher. navigate checks neither authorization nor
 * sub1 itself.
 */
package kz.talrevia.service.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.service.api.presentation.model.ServiceCatalogEntryPoint
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceCatalogNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceDetailNavigator
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceListNavigator
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

internal class ServiceDeeplinkNavigator(
    private val serviceCatalogNavigator: ExternalServiceCatalogNavigator,
    private val serviceListNavigator: ExternalServiceListNavigator,
    private val serviceDetailNavigator: ExternalServiceDetailNavigator,
    private val userSessionRepository: UserSessionRepository,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // A null value or any unlisted action falls through to else and is rejected.
        return when (deeplinkData.value) {
            "showMyServices",
            "showInternetPackage",
            "showEngagement",
            "showOnZero",
            "showExtraServices" -> userSessionRepository.isUserAuthorized()
            // These actions need an id passed in sub1
            DEEPLINK_OPEN_SERVICE_ACTION,
            "showServiceDetail",
            "showServiceCategory" -> deeplinkData.sub1.isNullOrEmpty().not() &&
                    userSessionRepository.isUserAuthorized()
            else -> false
        }
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        when (deeplinkData.value) {
            "showMyServices" -> {
                val launcher = ServiceCatalogLauncher(
                    showBackButton = true,
                    selectedTab = ServiceCatalogTab.ActiveServices,
                    entryPoint = ServiceCatalogEntryPoint.Deeplink,
                )
                serviceCatalogNavigator.toServiceCatalog(launcher = launcher)
            }
            "showServiceCategory" -> {
                // Because of orEmpty, a call to navigate with a null sub1 that skipped
                // canHandleDeeplink passes an empty category id on rather than failing.
                val launcher = ServiceListLauncher(categoryId = deeplinkData.sub1.orEmpty())
                serviceListNavigator.toServiceList(launcher = launcher)
            }
            DEEPLINK_OPEN_SERVICE_ACTION,
            "showServiceDetail" -> {
                // The two action strings share this branch and open the same detail screen. A
                // missing sub1 becomes an empty service id, as above.
                val launcher = ServiceDetailLauncher(serviceId = deeplinkData.sub1.orEmpty())
                serviceDetailNavigator.toServiceDetail(launcher = launcher)
            }
            "showInternetPackage",
            "showEngagement",
            "showOnZero",
            "showExtraServices" -> {
                // getServiceListLauncher returns a launcher for each of these four actions; for
                // example, showOnZero gives category id out_of_balance. Its null result and the
                // elvis return only matter for other values.
                val launcher = getServiceListLauncher(deeplinkData.value ?: return)
                launcher?.let { serviceListNavigator.toServiceList(launcher = it) }
            }
        }
    }

    /**
     * Maps each shortcut action to its fixed category id and returns null for any other string.
     */
    private fun getServiceListLauncher(action: String): ServiceListLauncher? {
        return when (action) {
            "showInternetPackage" -> ServiceListLauncher(categoryId = INTERNET_ID)
            "showEngagement" -> ServiceListLauncher(categoryId = ENTERTAINMENTS_ID)
            "showOnZero" -> ServiceListLauncher(categoryId = OUT_OF_BALANCE_ID)
            "showExtraServices" -> ServiceListLauncher(categoryId = VOICE_ID)
            else -> null
        }
    }
}

private const val INTERNET_ID = "internetTalrevia"

private const val ENTERTAINMENTS_ID = "content"

private const val OUT_OF_BALANCE_ID = "out_of_balance"

private const val VOICE_ID = "voiceTalrevia"

/**
 * Used in both when blocks so that canHandleDeeplink and navigate agree on this action.
 */
private const val DEEPLINK_OPEN_SERVICE_ACTION = "openService"
