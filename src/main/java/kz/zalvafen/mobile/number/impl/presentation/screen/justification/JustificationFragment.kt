/*
 * Shows the justification screen in a Compose fragment, with Koin supplying the navigator, the
 * result manager and a view model built from the navigation launcher. Content feeds view-model
 * state to JustificationScreen and sends its actions to viewModel.action. It relays results posted
 * under SELECT_JUSTIFICATIONS_NAVIGATION_KEY as OnInterceptionNavigationResult, and turns each
 * effect into navigation or a snackbar.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mobile.number.impl.presentation.navigation.JustificationNavigator
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

const val SELECT_JUSTIFICATIONS_NAVIGATION_KEY = "SELECT_JUSTIFICATIONS_NAVIGATION_KEY"

internal class JustificationFragment : BaseComposeFragment() {

    private val navigator: JustificationNavigator by inject()

    private val args: JustificationFragmentArgs by navArgs()

    /**
     * parametersOf hands args.launcher to the Koin definition. navArgs reads the arguments lazily,
     * so they must be present when the view model is first accessed.
     */
    val viewModel: JustificationViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // One remembered host is shared by JustificationScreen and handleEffect, so snackbars
        // raised by effects show in the screen.
        val snackbarHostState = remember { SnackbarHostState() }

        // Runs once while Content stays composed. The result observer is launched separately on
        // viewLifecycleOwner first, because the effect collection below suspends until this block
        // is cancelled.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(SELECT_JUSTIFICATIONS_NAVIGATION_KEY)
                .onEach {
                    viewModel.action(JustificationAction.OnInterceptionNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)
            // collectLatest cancels an unfinished handler when a new effect arrives, so a snackbar
            // still showing is dropped if CloseCurrentScreen follows.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        JustificationScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(effect: JustificationEffect, snackbarHostState: SnackbarHostState) {
        // showSnackbar suspends until dismissed, and the enum name is passed in as its actionLabel
        // argument.
        when (effect) {
            is JustificationEffect.CloseCurrentScreen -> navigator.navigateBack()
            is JustificationEffect.OpenJustificationOptionDialog -> openJustificationOptionDialog(
                effect.launcher
            )

            is JustificationEffect.OpenUserVerificationPassedScreen -> openUserVerificationPassedScreen(effect.launcher)
            is JustificationEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                effect.message.toStringValue(resources),
                effect.snackbarType.name
            )
            is JustificationEffect.OpenEsignInitScreen -> navigator.navigateToEsignInitScreen(effect.launcher)
        }
    }

    private fun openUserVerificationPassedScreen(launcher: UserVerificationSuccessLauncher) {
        navigator.navigateToUserVerificationPassedScreen(launcher)
    }

    private fun openJustificationOptionDialog(launcher: SelectJustificationLauncher) {
        navigator.navigateToSelectJustificationDialog(launcher)
    }
}
