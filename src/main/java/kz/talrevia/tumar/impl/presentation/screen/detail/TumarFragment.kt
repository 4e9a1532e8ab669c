/*
 * Hosts a Compose screen driven by TumarViewModel. Content collects the view model's state and
 * forwards outside events to it as actions: replenishment navigation results and subcategory
 * updates. It then turns the view model's one-off effects into navigation, snackbars or a
 * notification prompt. Both navigators are resolved through Koin with this fragment's
 * NavController. The launcher is built from the fragment arguments, so the fragment must be
 * attached and have arguments before any of these are first used. A saved flag lets the statistics
 * info action fire only once, after loading has finished.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.core.ui.navigation.LauncherLazy
import kz.talrevia.tumar.api.presentation.navigation.TumarExternalNavigator
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.presentation.navigation.TumarMainNavigator
import kz.talrevia.tumar.impl.presentation.screen.detail.category.manager.TumarSubcategoryUpdateManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TumarFragment : BaseComposeFragment() {
    override val applyInsets: Boolean = false

    private val navigator: TumarMainNavigator by inject {
        parametersOf(findNavController())
    }
    private val externalNavigator: TumarExternalNavigator by inject {
        parametersOf(findNavController())
    }
    /**
     * Built lazily from the fragment arguments. First access throws IllegalStateException if no
     * arguments were set.
     */
    private val launcher: TumarShowStatisticLauncher by LauncherLazy<TumarShowStatisticLauncher> {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val tumarSubcategoryUpdateManager: TumarSubcategoryUpdateManager by inject()
    internal val viewModel: TumarViewModel by viewModel()
    private val navigationResultManager: NavigationResultManager by inject()
    /**
     * Created on first use with requireContext(), so it must not be touched before the fragment is
     * attached.
     */
    private val notificationsManager by lazy(LazyThreadSafetyMode.NONE) {
        NotificationManagerCompat.from(requireContext())
    }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Saved across configuration changes so the automatic info action does not run again
        // after, for example, a rotation.
        val isCompleted = rememberSaveable { mutableStateOf(false) }
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so these subscriptions are set up once when Content enters composition.
        // The two flows are bound to viewLifecycleOwner and stop with the fragment's view.
        LaunchedEffect(Unit) {
            // Result key is the simple name of the replenishment bottom sheet result class
            navigationResultManager
                .observeResult("TumarReplenishmentBottomSheetResult")
                .onEach { viewModel.action(TumarAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            tumarSubcategoryUpdateManager
                .observeUpdates()
                .onEach { (category, subcategoryUi) ->
                    viewModel.action(TumarAction.OnSubcategoryUpdate(category, subcategoryUi))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // Effects go to handleEffect, which is a suspend function because showing a snackbar
            // suspends.
            this@TumarFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        // Re-runs on every new state or launcher flag. Example: with showStatistics true, a first
        // state with loading true is skipped. The next state with loading false sends
        // OnInfoIconClicked and sets the flag, so all later states are skipped.
        LaunchedEffect(uiState.value, launcher.showStatistics) {
            if (launcher.showStatistics &&
                !isCompleted.value &&
                !uiState.value.loading
            ) {
                // The flag is set before the action is sent, so a state emitted in response to
                // that action cannot trigger it a second time.
                isCompleted.value = true
                viewModel.action(TumarAction.OnInfoIconClicked)
            }
        }

        TumarScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: TumarEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is TumarEffect.BackToPreviousPage -> {
                navigator.closeScreen()
            }

            is TumarEffect.OpenCondition -> {
                // Passes an empty string as the first argument, together with the URL carried by
                // the effect.
                navigator.openConditionsPage(String.empty, effect.url)
            }

            is TumarEffect.OpenStatisticPage -> {
                navigator.openStatisticPage(launcher = effect.launcher)
            }

            is TumarEffect.OpenFaqPage -> {
                navigator.openFaqPage()
            }

            is TumarEffect.OpenSubcategoryPage -> {
                navigator.openSubcategoryPage(launcher = effect.launcher)
            }

            is TumarEffect.OpenSystemNotificationAlertWidget -> {
                openSystemNotificationAlertBottomSheet()
            }

            is TumarEffect.OpenBlackListPage -> {
                navigator.openBlackListPage()
            }

            is TumarEffect.ShowSnackbar -> {
                // The snackbar type's name is passed as the action label, next to the message
                // resolved against the fragment's resources.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is TumarEffect.OpenBottomSheet -> {
                navigator.openRefillBottomSheet(launcher = effect.launcher)
            }

            is TumarEffect.OpenRefillBalancePage -> {
                // Refill balance is the only effect routed through the external navigator. All
                // other navigation goes through TumarMainNavigator.
                externalNavigator.openRefillBalance()
            }
        }
    }

    private fun openSystemNotificationAlertBottomSheet() {
        // The alert opens only when notifications are disabled for the app. If they are enabled,
        // this effect does nothing.
        if (!notificationsManager.areNotificationsEnabled()) {
            navigator.openSystemNotificationAlert()
        }
    }
}
