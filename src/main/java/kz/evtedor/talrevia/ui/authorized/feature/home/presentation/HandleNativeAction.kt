package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.handleNativeAction(offerId: String?, action: String) {
    viewModelScope.launch {
        // A null offerId leaves any stored sub1 as it was; set before routing reads it.
        offerId?.let { deeplinkLocalDataSourceRepository.setDeeplinkSub1(it) }
        handleDeeplinkAndSelectRouting(deeplinkValue = action)
        deeplinkFlow.tryEmit(screen = action)
    }
}
