/*
 * Drives the archive screen by loading archived tariffs into ArchiveUiState and turning user
 * actions into ArchiveEffect values for navigation. State and effect handling are delegated to
 * DefaultScreenController, which is seeded with the launcher's title. Loading starts in init and
 * runs again on OnRefreshPageAfterError. A failed load either emits OpenAuthScreen for an
 * UnauthorizedError or stores the error in lceState.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher
import kz.talrevia.tariff.impl.domain.model.ArchivedTariff
import kz.talrevia.tariff.impl.domain.repository.ArchiveRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.error.UnauthorizedError
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class ArchiveViewModel(
    private val launcher: ArchiveLauncher,
    private val archiveRepository: ArchiveRepository,
    private val tariffAnalytics: TariffAnalytics,
) : ViewModel(), ScreenController<ArchiveAction, ArchiveUiState, ArchiveEffect> by DefaultScreenController(
    initialState = ArchiveUiState(title = launcher.title),
) {

    init {
        getArchivedTariffs()
    }

    override fun action(action: ArchiveAction) {
        when (action) {
            is ArchiveAction.OnArchivedTariffItemClick -> handleArchivedTariffItemClick(action.item)
            is ArchiveAction.OnBackClick -> openPreviousScreen()
            is ArchiveAction.OnRefreshPageAfterError -> getArchivedTariffs()
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(effect = ArchiveEffect.OpenPreviousScreen)
    }

    /**
     * Runs on the Main dispatcher: it posts OpenAuthScreen for an UnauthorizedError and otherwise
     * runs otherHandlingError. In the unauthorized case lceState is not touched, so a failed first
     * load stays Loading.
     */
    private fun handleUnauthorizedError(throwable: Throwable, otherHandlingError: () -> Unit) {
        viewModelScope.launchSafe(context = Dispatchers.Main) {
            if (throwable is UnauthorizedError) {
                setEffect(ArchiveEffect.OpenAuthScreen)
            } else {
                otherHandlingError()
            }
        }
    }

    private fun getArchivedTariffs() {
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = { throwable ->
                handleUnauthorizedError(throwable) {
                    setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
                }
            },
        ) {
            // The reset to Loading matters on a retry, which starts from the Error state; the
            // initial state is already Loading.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val tariffsData = archiveRepository.getArchivedTariffs()
            // Each successful load replaces the whole tariff list rather than adding to it.
            setState(uiState.value.copy(lceState = LCEState.Content, tariffs = immutableListOf(tariffsData)))
        }
    }

    private fun handleArchivedTariffItemClick(item: ArchivedTariff) {
        // The analytics event is logged before the browser effect is posted. It is keyed by the
        // tariff title, which also becomes the browser screen's title.
        tariffAnalytics.onArchivedTariffItemClick(name = item.title)
        setEffectSafely(
            effect = ArchiveEffect.OpenBrowserScreen(
                launcher = BrowserLauncher(title = item.title, url = item.url),
            )
        )
    }

}
