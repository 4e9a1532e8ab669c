/*
 * Decides which roaming deeplinks this module accepts and turns each one into a Router navigation.
 * The deeplink value picks the target. The service value also reads sub1 as a service id and sends
 * the user to the details graph with a ServiceDetailLauncher. Every other accepted value opens the
 * main roaming graph.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

import androidx.core.os.bundleOf
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.R

private const val ROAMING_MAIN_SCREEN_DEEPLINK_VALUE = "showRoaming"
private const val ROAMING_SERVICES_SCREEN_DEEPLINK_VALUE = "showRoamingServices"
/**
 * Public, unlike the two values above, so code outside this file can build or match the
 * single-service deeplink.
 */
const val ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE = "showRoamingService"

internal class RoamingDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val router: Router
) : DeeplinkNavigator {

    /**
     * Only the single-service value also needs an authorized session. The services and main values
     * are accepted for any user. The session check runs only when it is needed, as it comes first
     * in the && chain.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        val value = deeplinkData.value
        return (userSessionRepository.isUserAuthorized() &&
            value == ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE) ||
            (value == ROAMING_SERVICES_SCREEN_DEEPLINK_VALUE) ||
            (value == ROAMING_MAIN_SCREEN_DEEPLINK_VALUE)
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        when (deeplinkData.value) {
            ROAMING_SERVICE_SCREEN_DEEPLINK_VALUE -> {
                // A missing sub1 becomes "", so a null id and an empty id follow the same fallback
                // path below.
                val serviceId = deeplinkData.sub1 ?: ""
                // For example, sub1 = "42" opens the details graph with
                // ServiceDetailLauncher("42"), while sub1 = null opens the main roaming graph.
                if (serviceId.isNotEmpty()) {
                    router.navigate(
                        resId = R.id.roaming_details_nav_graph,
                        args = bundleOf(
                            "launcher" to ServiceDetailLauncher(serviceId = serviceId)
                        )
                    )
                } else {
                    router.navigate(R.id.roaming_nav_graph)
                }
            }

            else -> {
                // Both the services-list value and the main value arrive here, so they open the
                // same roaming graph.
                router.navigate(R.id.roaming_nav_graph)
            }
        }
    }
}
