/*
 * Handles an incoming deep link for the unauthorized flow. The full URI goes to the eshop provider
 * and the deeplink flow. Three optional query parameters are then stored, and only a present
 * deep_link_value is also reported to analytics together with the short URL and deferred flag.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation

import android.net.Uri
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider

class UnauthorizedSetDeepLinkAction(
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val deeplinkFlow: DeeplinkFlow,
    private val unauthorizedAnalytics: ExternalHomeAnalytics,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider
) {

    suspend operator fun invoke(
        uri: Uri,
        shortUrl: String,
        isDeferred: Boolean
    ) {
        val deeplinkValue = uri.getQueryParameter("deep_link_value")
        val deeplinkSub1 = uri.getQueryParameter("deep_link_sub1")
        val deeplinkSub2 = uri.getQueryParameter("deep_link_sub2")
        val eshopDeeplinkUri = uri

        // Runs before any parameter check, so every URI reaches the eshop provider and the flow
        // even when no deep_link_* parameter is present.
        eshopDeeplinkProvider.setDeepLink(eshopDeeplinkUri.toString())

        deeplinkFlow.tryEmit(eshopDeeplinkUri)

        // Each sub value is stored only when present. For example,
        // "?deep_link_value=promo&deep_link_sub1=a" stores sub1 "a", skips sub2, and then stores
        // and tracks "promo".
        deeplinkSub1?.let { deeplinkLocalDataSourceRepository.setDeeplinkSub1(it) }
        deeplinkSub2?.let { deeplinkLocalDataSourceRepository.setDeeplinkSub2(it) }

        deeplinkValue?.let {
            deeplinkLocalDataSourceRepository.setDeeplinkValue(it)
            unauthorizedAnalytics.trackDeeplinkTraffic(
                shortUrl,
                it,
                isDeferred
            )
        }
    }
}
