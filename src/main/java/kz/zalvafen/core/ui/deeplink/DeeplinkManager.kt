/*
 * Feeds URIs from DeeplinkFlow to DeeplinkCoordinator and clears the replay cache once a link is
 * consumed.
 */
package kz.zalvafen.core.ui.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import timber.log.Timber

class DeeplinkManager(
    private val userSessionRepository: UserSessionRepository,
    private val deeplinkFlow: DeeplinkFlow,
    private val deeplinkCoordinator: DeeplinkCoordinator
) {

    /**
     * Yields null when the Flow overload does; otherwise launches it with RESUMED as
     * minActiveState.
     */
    fun handleDeeplink(
        isAuthorizedZone: Boolean,
        lifecycleOwner: LifecycleOwner
    ): Job? = handleDeeplink(isAuthorizedZone)?.launchWithLifecycle(
        lifecycleOwner = lifecycleOwner,
        minActiveState = Lifecycle.State.RESUMED
    )

    fun handleDeeplink(
        isAuthorizedZone: Boolean
    ): Flow<Unit>? = if (isAuthorizedZone || !userSessionRepository.isUserAuthorized()) {
        deeplinkFlow.observe()
            .map { uri ->
                if (deeplinkCoordinator.handleDeeplink(uri) || isAuthorizedZone) {
                    deeplinkFlow.resetReplayCache()
                }
            }
            .catch { Timber.e(it) }
    } else {
        null
    }

}
