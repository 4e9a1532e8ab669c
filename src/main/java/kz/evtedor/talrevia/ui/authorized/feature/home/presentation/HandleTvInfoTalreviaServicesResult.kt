/*
 * Builds a suspend block that stores the deeplink from a TV info result in the local data source,
 * then asks the view to open the services tab.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult
import kotlinx.coroutines.CoroutineScope

internal fun tvInfoTalreviaServicesResultBlock(
    result: TvInfoServicesResult,
    delegate: HomeViewModel,
): suspend CoroutineScope.() -> Unit = { with(delegate) {
    deeplinkLocalDataSourceRepository.setDeeplinkValue(
        deeplink = result.deeplink
    )
    // A null sub-value is skipped, so any sub-value stored earlier is left as it was.
    result.deeplinkSub1?.let {
        deeplinkLocalDataSourceRepository.setDeeplinkSub1(deeplinkSub1 = it)
    }
    setEffect(HomeEffect.OpenServicesTab)
} }
