/*
 * Hosts the tariff check screen in a fragment. The launcher from the navigation arguments goes to
 * the view model, whose state drives CheckScreen, and the screen's actions go back to the view
 * model. While the composable is shown, results posted under two navigation keys are forwarded to
 * the view model as actions. One-shot effects become navigation calls or snackbars. One snackbar
 * host state is created in Content and shared by the screen and the effect handler.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.CheckNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CheckFragment : BaseComposeFragment() {

    private val args: CheckFragmentArgs by navArgs()

    /**
     * The launcher from the navigation args is passed to the view model factory, so args must be
     * readable when the view model is first accessed.
     */
    private val viewModel by viewModel<CheckViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator: CheckNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition; the merged result
        // flow is launched with viewLifecycleOwner rather than inside this effect's coroutine.
        LaunchedEffect(Unit) {
            merge(
                navigationResultManager.observeResult("ConnectTariffResult"),
                navigationResultManager.observeResult("ConnectErrorTariffResult"),
            )
                .onEach { value ->
                    viewModel.action(CheckAction.OnInterceptNavigationResult(result = value))
                }.launchWithLifecycle(viewLifecycleOwner)

            this@CheckFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect = effect, snackbarHostState = snackbarHostState)
            }
        }

        CheckScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed or its action is pressed, so this call
     * does not return while a snackbar is shown.
     */
    private suspend fun handleEffect(
        effect: CheckEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is CheckEffect.OpenBottomSheet -> {
                navigator.openBottomSheet(launcher = effect.launcher)
            }

            is CheckEffect.OpenSign -> {
                navigator.openSign(launcher = effect.launcher)
            }

            is CheckEffect.ShowSnackbar -> {
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }

            is CheckEffect.OpenResult -> {
                navigator.openResult(launcher = effect.launcher)
            }

            is CheckEffect.OpenTariffList -> {
                // Unlike the other navigation effects, this one passes no launcher.
                navigator.openTariffList()
            }
        }
    }
}
