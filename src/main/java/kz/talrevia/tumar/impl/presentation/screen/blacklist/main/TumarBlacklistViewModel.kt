/*
 * Runs the blacklist screen. It loads the blacklisted domains from the repository into UI state
 * and keeps the add and delete confirmation models from the latest successful load. User actions
 * become one-shot effects: going back, opening the add screen, opening the delete bottom sheet, or
 * showing snackbars. Results coming back from those screens trigger a reload or a delete call. The
 * delete sheet depends on a load having already succeeded, because that is when the confirmation
 * model it needs is stored.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kz.talrevia.tumar.api.presentation.model.TumarBlacklistDomainAddDvo
import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.talrevia.tumar.impl.domain.repository.TumarBlacklistRepository
import kz.talrevia.tumar.impl.presentation.analytics.TumarAnalytics
import kz.talrevia.tumar.impl.presentation.mapper.TumarBlacklistDomainAddDvoMapper
import kz.talrevia.tumar.impl.presentation.mapper.TumarBlacklistDomainDeleteDvoMapper
import kz.talrevia.tumar.impl.presentation.model.TumarDomainType
import kz.talrevia.tumar.impl.presentation.model.blacklist.TumarBlacklistDomainDeleteDvo
import kz.talrevia.tumar.impl.presentation.model.blacklist.result.TumarBlacklistDomainAddResult
import kz.talrevia.tumar.impl.presentation.navigation.behavior.TumarBlacklistDomainDeleteResult
import kz.talrevia.tumar.impl.presentation.screen.behavior.BlacklistDomainDeleteBottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * Only a delete result whose action equals this string leads to a repository delete call. Any
 * other action value is ignored.
 */
private const val DOMAIN_DELETE_ACTION = "deleteDomain"

internal class TumarBlacklistViewModel(
    private val tumarBlacklistRepository: TumarBlacklistRepository,
    private val addDomainDvoMapper: TumarBlacklistDomainAddDvoMapper,
    private val deleteDomainDvoMapper: TumarBlacklistDomainDeleteDvoMapper,
    private val tumarAnalytics: TumarAnalytics
) : ReplyViewModel<TumarBlacklistAction, TumarBlacklistUiState, TumarBlacklistEffect>(
    initialUiState = TumarBlacklistUiState()
) {

    /**
     * Empty until the first successful load. It is overwritten on every successful reload, so the
     * add screen always gets the most recent confirmation model.
     */
    private val addDomain = AtomicReference<TumarBlacklistDomainAddDvo>()
    /**
     * Filled by each successful load and read by openDeleteBottomSheet, which requires it to be
     * non-null by then.
     */
    private val deleteDomain = AtomicReference<TumarBlacklistDomainDeleteDvo>()

    init {
        // The first load starts when the view model is created. It uses the full Loading state,
        // not the pull-to-refresh indicator.
        getBlacklistContent()
    }

    override fun action(action: TumarBlacklistAction) {
        when (action) {
            is TumarBlacklistAction.OnBackClicked -> openPreviousScreen()
            is TumarBlacklistAction.OnRefreshPage -> getBlacklistContent(isPullToRefresh = true)
            is TumarBlacklistAction.OnRefreshPageAfterError -> getBlacklistContent()
            is TumarBlacklistAction.OnAddDomainButtonClicked -> addDomainButtonClicked()
            is TumarBlacklistAction.OnNavigationResult -> onNavigationResult(action.result)
            is TumarBlacklistAction.OnDomainDeleteClicked -> openDeleteBottomSheet(action.domain)
        }
    }

    /**
     * A pull-to-refresh only raises the refreshing flag, so the current list stays on screen.
     * Other loads switch the LCE state to Loading. On success the state is rebuilt from scratch,
     * which also clears refreshing. On error the old fields are kept and only refreshing and the
     * LCE state change.
     */
    private fun getBlacklistContent(isPullToRefresh: Boolean = false) {
        viewModelScope.launchSafe(
            block = {
                if (isPullToRefresh) {
                    setState(uiState.value.copy(refreshing = true))
                } else {
                    setState(uiState.value.copy(lceState = LCEState.Loading))
                }
                val result = tumarBlacklistRepository.getDomains(listType = TumarDomainType.BLACKLIST.type)
                addDomain.set(addDomainDvoMapper.map(result.addDomainConfirmation))
                deleteDomain.set(deleteDomainDvoMapper.map(result.deletionConfirmation))
                setState(
                    TumarBlacklistUiState(
                        title = result.title,
                        subtitle = result.subtitle,
                        totalCount = result.totalCount,
                        domains = immutableListOf(result.domains),
                        buttons = immutableListOf(result.buttons),
                        iconUrl = result.iconUrl,
                        refreshing = false,
                        lceState = LCEState.Content
                    )
                )
            },
            onError = { setState(uiState.value.copy(refreshing = false, lceState = LCEState.Error(throwable = it))) }
        )
    }

    private fun openPreviousScreen() {
        setEffectSafely(TumarBlacklistEffect.GoBackToPreviousPage)
    }

    private fun addDomainButtonClicked() {
        // The launcher receives whatever add model the last load stored.
        val launcher = TumarBlacklistDomainAddLauncher(addDomain.get())
        // Analytics is sent before the effect, so every click is counted even if the effect is not
        // delivered.
        tumarAnalytics.onBlacklistAddButtonClicked()
        setEffectSafely(TumarBlacklistEffect.DomainAdd(launcher))
    }

    private fun openDeleteBottomSheet(domain: String) {
        // The model is read before the sheet is built. If no load has succeeded yet, the assertion
        // below throws.
        val deleteDvo = deleteDomain.get()
        tumarAnalytics.onBlackListDeleteClicked()
        run {
            // The navigation key is the delete result's class name, so the sheet's answer comes
            // back as a TumarBlacklistDomainDeleteResult through onNavigationResult.
            val bottomSheetBehavior = BlacklistDomainDeleteBottomSheetBehavior(
                bottomSheetDvo = deleteDvo!!,
                navigationFragmentKey = TumarBlacklistDomainDeleteResult::class.java.name,
                domain = domain
            )
            val launcher = BottomSheetLauncher(bottomSheetBehavior)
            setEffectSafely(TumarBlacklistEffect.DomainDelete(launcher))
        }
    }

    /**
     * The result is untyped. Only the add and delete result types are handled, and anything else
     * is dropped silently.
     */
    private fun onNavigationResult(result: Any) {
        viewModelScope.launchSafe {
            when (result) {
                is TumarBlacklistDomainAddResult -> {
                    // The list reloads only after a successful add. The snackbar is shown for both
                    // success and failure, using the message and type from the add screen.
                    if (result.snackbarType == SnackbarType.Success) {
                        getBlacklistContent()
                    }
                    setEffectSafely(TumarBlacklistEffect.ShowSnackbar(result.message, result.snackbarType))
                }
                is TumarBlacklistDomainDeleteResult -> handleDeleteNavigationResult(result)
            }
        }
    }

    /**
     * The delete runs in its own launchSafe, so its failures go to the local onError rather than
     * the caller's handler. On success the list reloads with the full Loading state, analytics
     * records true, and the snackbar shows the text the repository returned. On failure analytics
     * records false and the snackbar shows the exception message, or empty text if there is none.
     */
    private suspend fun handleDeleteNavigationResult(result: TumarBlacklistDomainDeleteResult) {
        when (result.action) {
            DOMAIN_DELETE_ACTION -> viewModelScope.launchSafe(
                block = {
                    val snackbarText = tumarBlacklistRepository.deleteDomain(
                        listType = TumarDomainType.BLACKLIST.type,
                        domain = result.domain
                    )
                    getBlacklistContent()
                    tumarAnalytics.onBlacklistDeleteConfirmed(true)
                    setEffectSafely(
                        TumarBlacklistEffect.ShowSnackbar(
                            message = ResourceText.String(snackbarText),
                            snackbarType = SnackbarType.Success
                        )
                    )
                },
                onError = {
                    tumarAnalytics.onBlacklistDeleteConfirmed(false)
                    setEffectSafely(
                        TumarBlacklistEffect.ShowSnackbar(
                            message = ResourceText.String(it.message.orEmpty()),
                            snackbarType = SnackbarType.Error
                        )
                    )
                }
            )
        }
    }
}
