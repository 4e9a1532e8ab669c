/*
 * Drives the Qino banner list screen. It loads a title and a list of banners from the repository
 * into a UiState that carries an LCE state, and it turns user actions into state changes or
 * one-off effects. State and effects come from the delegated DefaultScreenController, which starts
 * from a default QinoListUiState. Loading runs once from init and again on each refresh action. An
 * item click logs an analytics event with the banner title before asking the screen to open the
 * banner's event link.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.talrevia.qazyna.impl.domain.repository.QazynaRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class QinoListViewModel(
    private val qazynaRepository: QazynaRepository,
    private val qazynaAnalytics: QazynaAnalytics,
) : ViewModel(), ScreenController<QinoListAction, QinoListUiState, QinoListEffect> by DefaultScreenController(
    QinoListUiState(),
) {

    init {
        getData()
    }

    override fun action(action: QinoListAction) {
        when (action) {
            is QinoListAction.OnCloseClicked -> setEffectSafely(QinoListEffect.CloseScreen)
            is QinoListAction.OnRefreshClicked -> getData()
            is QinoListAction.OnItemClicked -> onItemClicked(action.item)
        }
    }

    private fun onItemClicked(item: Qino.Banner) {
        qazynaAnalytics.qazynaQinoBannerClick(item.title)
        setEffectSafely(QinoListEffect.OpenBrowser(item.eventLink))
    }

    /**
     * Sets Loading, fetches the data, then writes Content, title and items in one copy. Errors
     * handed to onError keep the current title and items and only swap the state to Error. Each
     * write copies the latest uiState.value, so fields set by earlier steps survive.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val data = qazynaRepository.getQino()

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = data.title,
                    items = immutableListOf(data.banners)
                )
            )
        }
    }
}
