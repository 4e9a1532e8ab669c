/*
 * Routes a tapped content option using HomeViewModel's members: web options open a browser screen
 * through an effect, and all other types go to the deeplink flow and native handling.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher

internal suspend fun ContentOption.routeContentOption(helper: HomeViewModel) {
    val contentOption = this
    with(helper) {
        // showMyTariff is never logged here; a null action is logged as an empty string.
        if (contentOption.action != "showMyTariff") {
            externalHomeAnalytics.onOptionsActionClick(contentOption.action.orEmpty())
        }
        when (contentOption.type) {
            ContentOption.Type.WEB -> {
                setEffect(
                    HomeEffect.OpenBrowserScreen(
                        BrowserLauncher(
                            title = contentOption.title,
                            url = contentOption.action.orEmpty()
                        )
                    )
                )
            }

            else -> {
                // A null action skips the deeplink but still gets native handling.
                contentOption.action?.let { deeplinkFlow.tryEmit(it) }
                handleNativeContentOptionAction(contentOption)
            }
        }
    }
}
