/*
 * Hosts the tariff conditions Compose screen: it builds a view model from the navigation
 * argument's launcher, draws the screen from its state, and turns its one-off effects into
 * navigation calls or snackbars. Content collects UI state with lifecycle awareness and sends
 * screen actions straight to the view model. Results posted for this fragment's simple class name
 * go back to the view model as interception actions. The navigator is injected with that same
 * class-name string as its parameter.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.onEach

import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.ConditionsNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TariffConditionsFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args by navArgs<TariffConditionsFragmentArgs>()
    /**
     * The view model is created lazily, so navArgs are read only on first access, from Content.
     */
    private val viewModel by viewModel<TariffConditionsViewModel> {
        parametersOf(args.launcher)
    }
    private val navigator: ConditionsNavigator by inject {
        parametersOf(TariffConditionsFragment::class.java.simpleName)
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // With a Unit key the block starts once when Content enters composition and is not
        // restarted on recomposition; remember(this) keeps one block per fragment instance.
        LaunchedEffect(
            key1 = Unit,
            block = remember(this) {
                {
                    observeNavigationResult()
                    observeEffect(
                        effect = viewModel.effect,
                        onEffect = { effect -> handleEffect(effect, snackbarHostState) }
                    )
                }
            }
        )

        TariffConditionsScreen(
            uiState = uiState,
            onAction = remember(viewModel) { viewModel::action },
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * launchWithLifecycle takes viewLifecycleOwner, so this works only once the view exists;
     * calling it from Content ensures that.
     */
    private fun observeNavigationResult() {
        navigationResultManager
            .observeResult(TariffConditionsFragment::class.java.simpleName)
            .onEach {
                viewModel.action(
                    action = TariffConditionsAction.OnInterceptionNavigationResult(it)
                )
            }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    /**
     * This is suspend because showSnackbar suspends until the snackbar is dismissed or its action
     * is taken.
     */
    private suspend fun handleEffect(
        effect: TariffConditionsEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            TariffConditionsEffect.OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }

            is TariffConditionsEffect.OpenConnectionScreen -> {
                navigator.openConnectionScreen(effect.tariffConnectionInfo)
            }

            TariffConditionsEffect.OpenChildAccountRestrictionScreen -> {
                navigator.openChildAccountRestrictionScreen()
            }

            is TariffConditionsEffect.OpenHomeScreen -> {
                navigator.openHomeScreen()
            }

            is TariffConditionsEffect.ShowSnackbar -> {
                // The snackbar type's enum name is passed as the actionLabel argument of
                // showSnackbar.
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            }

            is TariffConditionsEffect.OpenSuccessPage -> {
                navigator.openSuccessPage(effect.launcher)
            }

            is TariffConditionsEffect.OpenTariffContractCheck -> {
                navigator.openTariffContractCheck(effect.launcher)
            }

            is TariffConditionsEffect.OpenTariffContractStart -> {
                navigator.openTariffContractStart(effect.launcher)
            }
        }
    }
}
