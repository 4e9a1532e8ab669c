/*
 * Hosts the current-conditions Compose screen in a fragment. The view model is built from the
 * navigation argument's launcher. The screen renders its state and sends user actions back to it.
 * Navigation results sent to this fragment's class name reach the view model as actions, and its
 * one-off effects become navigator calls in handleEffect.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.ConditionsNavigator
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CurrentConditionsFragment : BaseComposeFragment() {

    private val args: CurrentConditionsFragmentArgs by navArgs()

    /**
     * The launcher from the navigation arguments is the view model's creation parameter, so the
     * arguments must be readable when the view model is first accessed.
     */
    private val viewModel: CurrentConditionsViewModel by viewModel {
        parametersOf(args.launcher)
    }

    /**
     * The navigator gets the runtime class's simple name as its parameter.
     */
    private val navigator: ConditionsNavigator by inject {
        parametersOf(this::class.java.simpleName)
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this block starts once when Content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            // Forward results returned to this screen into the view model
            navigationResultManager
                .observeResult(CurrentConditionsFragment::class.java.simpleName)
                .onEach { result ->
                    viewModel.action(CurrentConditionsAction.OnInterceptionNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends this coroutine while the effect flow runs, so the result
            // observer must be launched before it.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        CurrentConditionsScreen(
            state = uiState,
            onAction = viewModel::action,
        )
    }

    /**
     * Each effect maps to one navigator call, and effects that carry a launcher pass it on as is.
     */
    private fun handleEffect(effect: CurrentConditionsEffect) {
        when (effect) {
            CurrentConditionsEffect.OpenPreviousScreen -> navigator.openPreviousScreen()

            CurrentConditionsEffect.OpenTariffListScreen -> navigator.openTariffListScreen()

            CurrentConditionsEffect.OpenRoamingMainScreen -> navigator.openRoamingMainScreen()

            CurrentConditionsEffect.OpenDailyPackScreen -> navigator.openDailyPackScreen()

            is CurrentConditionsEffect.OpenBrowserScreen -> {
                navigator.openBrowser(effect.launcher)
            }

            is CurrentConditionsEffect.OpenTariffChangingConfirmationScreen -> {
                navigator.openTariffChangingConfirmationScreen(effect.launcher)
            }
        }
    }
}
