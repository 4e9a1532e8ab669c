package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult

private suspend fun HomeViewModel.handleTvInfoTalreviaServicesResult(result: TvInfoServicesResult) {
    deeplinkLocalDataSourceRepository.setDeeplinkValue(
        deeplink = result.deeplink
    )
    // A null sub1 skips the call, so no stored sub1 is overwritten here.
    result.deeplinkSub1?.let {
        deeplinkLocalDataSourceRepository.setDeeplinkSub1(deeplinkSub1 = it)
    }
    setEffect(HomeEffect.OpenServicesTab)
}
