/*
 * Shows the auto-refill main page as a Compose screen whose view model is built from the
 * navigation launcher argument. Content passes the view model's UI state to the screen. A single
 * launched effect forwards results from three navigation result keys to the view model as
 * interception actions, and sends its one-shot effects to handleEffect. handleEffect turns each
 * effect into a navigator call or a snackbar.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.AutoRefillNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AutoRefillMainPageFragment : BaseComposeFragment() {

    private val args by navArgs<AutoRefillMainPageFragmentArgs>()

    /**
     * If the navigation argument has no launcher, a default AutoRefillMainPageLauncher is passed,
     * so the view model always gets one.
     */
    val viewModel: AutoRefillMainPageViewModel by viewModel {
        parametersOf(
            args.launcher ?: AutoRefillMainPageLauncher()
        )
    }

    /**
     * The injection is lazy, so findNavController runs only when the navigator is first used in
     * handleEffect.
     */
    private val navigator: AutoRefillNavigator by inject {
        parametersOf(findNavController())
    }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // The host is remembered so that recomposition keeps the same instance, which the screen
        // and handleEffect share.
        val snackbarHostState = remember { SnackbarHostState() }

        // Because the key is Unit, these subscriptions start once and are not renewed on
        // recomposition. The result stream is bound to viewLifecycleOwner, not to this effect's
        // scope.
        LaunchedEffect(Unit) {
            // Results from the delete, save and intercepted navigation flows are forwarded to the view model
            merge(
                navigationResultManager.observeResult("AUTO_REFILL_DELETE_RESULT_KEY"),
                navigationResultManager.observeResult("AUTO_REFILL_SAVE_RESULT_KEY"),
                navigationResultManager.observeResult("result_navigation_key")
            )
                .onEach {
                    viewModel.action(
                        AutoRefillMainPageAction.OnInterceptionNavigationResult(it)
                    )
                }
                .launchWithLifecycle(viewLifecycleOwner)

            this@AutoRefillMainPageFragment.observeEffect(viewModel.effect) {
                handleEffect(it, snackbarHostState)
            }
        }
        AutoRefillMainPageScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: AutoRefillMainPageEffect,
        snackbarHostState: SnackbarHostState
    ) {
        // showSnackbar suspends until the snackbar is dismissed or its action is used, so handling
        // this effect waits that long. The action label is the snackbar type's enum name.
        when (effect) {
            is AutoRefillMainPageEffect.CloseScreen -> navigator.closeScreen()
            is AutoRefillMainPageEffect.OpenAutoRefillSetup -> navigator.openAutoRefillSetup(effect.launcher)
            is AutoRefillMainPageEffect.OpenAutoRefillServices -> navigator.openAutoRefillServices(
                effect.launcher
            )

            is AutoRefillMainPageEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )

            is AutoRefillMainPageEffect.OpenServices -> navigator.openServicesCatalog()
        }
    }
}
