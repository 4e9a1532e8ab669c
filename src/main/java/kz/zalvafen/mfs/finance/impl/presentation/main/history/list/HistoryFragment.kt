/*
 * Hosts the history list as a Compose fragment: it renders HistoryScreen from the view model's UI
 * state and forwards user actions back to the view model. One-shot effects from the view model
 * become navigation calls, and results returned by other destinations go back into the view model
 * as OnResult actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodResult
import kz.zalvafen.mfs.finance.impl.presentation.navigation.main.history.HistoryNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.main.history.HistoryNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryFragment : BaseComposeFragment() {
    private val historyViewModel: HistoryViewModel by viewModel()
    private val navigationResultManager: NavigationResultManager by inject()
    /**
     * Resolved on first use with this fragment's NavController, so it is first touched when an
     * effect is handled.
     */
    private val historyNavigator: HistoryNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state = historyViewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on the view model instance, so the result listener and effect collection start
        // once rather than on every recomposition.
        LaunchedEffect(historyViewModel) {
            initResultListener()
            historyViewModel.effect.collectLatest {
                handleHistoryEffect(it)
            }
        }
        HistoryScreen(
            uiState = state.value,
            onAction = historyViewModel::action
        )
    }

    /**
     * Each effect maps one-to-one to a navigation command, carrying the effect's launcher through
     * unchanged.
     */
    private fun handleHistoryEffect(effect: HistoryEffect) {
        when (effect) {
            is HistoryEffect.OpenSelectDateDialog -> historyNavigator.navigate(
                HistoryNavigation.OpenSelectDateDialog(effect.launcher)
            )

            is HistoryEffect.OpenCalendar -> historyNavigator.navigate(
                HistoryNavigation.ToCalendar(effect.launcher)
            )

            is HistoryEffect.OpenHistoryDetails -> historyNavigator.navigate(
                HistoryNavigation.ToHistoryDetails(effect.launcher)
            )

            is HistoryEffect.Back -> historyNavigator.navigate(HistoryNavigation.Back)
        }
    }

    /**
     * Results are looked up by two keys, the class names of SelectPeriodResult and
     * HistoryViewModel.
     */
    private fun initResultListener() {
        val selectPeriodFlow = navigationResultManager.observeResult(
            SelectPeriodResult::class.java.name
        )
        val historyFlow = navigationResultManager.observeResult(
            HistoryViewModel::class.java.name
        )
        // Both streams are merged and wrapped unchanged in OnResult, so the view model must tell
        // the result types apart. Collection runs against viewLifecycleOwner.
        merge(selectPeriodFlow, historyFlow)
            .onEach { result ->
                historyViewModel.action(HistoryAction.OnResult(result))
            }.launchWithLifecycle(viewLifecycleOwner)
    }
}
