/*
 * Carries out the navigation side of the update prompt: leaving the screen, opening a store page
 * and sending a skip result back to the waiting destination. Opening the store goes through
 * AppStoreOpener with the NavController's context. The update is reported to analytics only when
 * the opener reports success.
 */
package kz.zalvafen.checkversion.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionSkipUpdateResult
import kz.zalvafen.checkversion.impl.presentation.analytics.CheckVersionAnalytics
import kz.zalvafen.checkversion.impl.presentation.store.AppStoreOpener
import kz.zalvafen.core.ui.navigation.NavigationResultManager

internal class CheckVersionNavigator(
    private val navController: NavController,
    private val analytics: CheckVersionAnalytics,
    private val appStoreOpener: AppStoreOpener,
    private val navigationResultManager: NavigationResultManager,
) {
    fun deferUpdate() {
        // Only pops this destination; unlike skipUpdate, it delivers no result.
        navController.navigateUp()
    }

    fun openAppStore(
        googlePlayLink: String,
        appGalleryLink: String,
        isForce: Boolean,
        source: String?,
    ) {
        val isOpened = appStoreOpener.open(
            context = navController.context,
            googlePlayLink = googlePlayLink,
            appGalleryLink = appGalleryLink,
        )
        // If neither the store link nor the market fallback could be started, no update event is
        // logged.
        if (isOpened) analytics.updateApp(isForce, source)
    }

    fun skipUpdate(navigationFragmentKey: String) {
        // The result is delivered under navigationFragmentKey, so the caller must pass the key the
        // waiting destination listens on. This method does not navigate away by itself.
        navigationResultManager.sendResult(CheckVersionSkipUpdateResult, navigationFragmentKey)
    }
}
