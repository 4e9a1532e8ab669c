/*
 * Drives a bottom sheet that adds a domain to the blacklist. At construction it copies the
 * launcher's header texts into the UI state. Each input change replaces the domain field, and a
 * confirm click sends the trimmed domain to the repository. Success or failure is logged to
 * analytics and turned into a snackbar-style result, which is posted to the navigation result
 * manager before the sheet is told to dismiss.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.talrevia.tumar.impl.domain.repository.TumarBlacklistRepository
import kz.talrevia.tumar.impl.presentation.analytics.TumarAnalytics
import kz.talrevia.tumar.impl.presentation.model.TumarDomainType
import kz.talrevia.tumar.impl.presentation.model.blacklist.result.TumarBlacklistDomainAddResult
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import androidx.lifecycle.viewModelScope

internal class TumarBlacklistAddViewModel(
    private val tumarBlacklistRepository: TumarBlacklistRepository,
    private val navigationResultManager: NavigationResultManager,
    private val tumarAnalytics: TumarAnalytics,
    launcher: TumarBlacklistDomainAddLauncher,
) : ReplyViewModel<TumarBlacklistAddAction, TumarBlacklistAddUiState, TumarBlacklistAddEffect>(
    TumarBlacklistAddUiState()
) {

    /**
     * Runs once per view model, so the header texts come from the launcher only at creation.
     */
    init {
        getBottomSheetData(launcher)
    }

    override fun action(action: TumarBlacklistAddAction) {
        when (action) {
            is TumarBlacklistAddAction.OnDomainInputChanged -> setState(uiState.value.copy(domain = action.value))
            is TumarBlacklistAddAction.OnDomainAddClicked -> confirmAddDomain()
        }
    }

    private fun getBottomSheetData(launcher: TumarBlacklistDomainAddLauncher) {
        // If the launcher has no confirmation data, the initial default state is left unchanged.
        launcher.addConfirmation?.let {
            setState(
                uiState.value.copy(
                    title = it.title,
                    subtitle = it.subtitle,
                    placeholder = it.placeholder,
                    buttonName = it.button,
                )
            )
        }
    }

    private fun confirmAddDomain() {
        // Surrounding whitespace is dropped, so an input of "  a.example " is sent as "a.example".
        val domain = uiState.value.domain.text.trim()
        // Blank or whitespace-only input does nothing: the request is not sent, no result is
        // posted and the sheet stays open.
        if (domain.isNotEmpty()) {
            // On failure, the exception message, or an empty string if it has none, becomes an
            // error result, and the sheet closes just as on success.
            viewModelScope.launchSafe(onError = { throwable ->
                tumarAnalytics.onBlacklistAddButtonConfirmed(isSuccess = false)
                val result = TumarBlacklistDomainAddResult(
                    message = ResourceText.String(throwable.message.orEmpty()),
                    snackbarType = SnackbarType.Error
                )
                closeWithResult(result)
            }) {
                val message =
                    tumarBlacklistRepository.addDomain(
                        listType = TumarDomainType.BLACKLIST.type,
                        domain = domain
                    )
                tumarAnalytics.onBlacklistAddButtonConfirmed(isSuccess = true)
                val result = TumarBlacklistDomainAddResult(
                    message = ResourceText.String(message),
                    snackbarType = SnackbarType.Success
                )

                closeWithResult(result)
            }
        }
    }

    private suspend fun closeWithResult(result: TumarBlacklistDomainAddResult) {
        // The key is the result class's fully qualified name, so the receiving screen must listen
        // on this same key.
        val key = TumarBlacklistDomainAddResult::class.java.name
        navigationResultManager.sendResult(result, key)
        // The result is sent before the dismiss effect, so the caller already has it when the
        // sheet closes.
        setEffect(TumarBlacklistAddEffect.BottomSheetDismiss)
    }
}
