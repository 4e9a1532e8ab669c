/*
 * Hosts the registration Compose screen inside a fragment. The view model is built with the
 * launcher from the navigation args, and the navigator is bound to this fragment's NavController.
 * Content renders the view model's UI state and sends user actions back to it. Navigation results
 * posted under REGISTRATION_RESULT are fed to the view model as actions, and each one-off effect
 * it emits becomes a single navigator call.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.presentation.navigation.RegistrationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key that Content listens on; any result posted under it reaches the view model as
 * OnInterceptionNavigationResult.
 */
internal const val REGISTRATION_RESULT = "REGISTRATION_RESULT"

internal class RegistrationFragment : BaseComposeFragment() {

    private val args by navArgs<RegistrationFragmentArgs>()
    /**
     * The launcher from the navigation args becomes a view model constructor parameter.
     */
    private val viewModel: RegistrationViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: RegistrationNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // The result observer is launched first because collectLatest suspends until the effect is
        // cancelled, so code after it would not run.
        LaunchedEffect(Unit) {
            navigationResultManager.observeResult(REGISTRATION_RESULT)
                .onEach { viewModel.action(RegistrationAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            viewModel.effect.collectLatest(::handleEffect)
        }
        // Remembering the method reference keeps one onAction instance per view model across
        // recompositions.
        val onAction = remember(viewModel) { viewModel::action }
        RegistrationScreen(uiState = state.value, onAction = onAction)
    }

    private fun handleEffect(effect: RegistrationEffect) {
        // Each effect maps to exactly one navigator call, passing along its launcher or result
        // where it carries one.
        when (effect) {
            is RegistrationEffect.OpenIinScreen -> {
                navigator.openIinScreen(effect.launcher)
            }

            is RegistrationEffect.OpenBottomSheet -> {
                navigator.openBottomSheet(effect.launcher)
            }

            is RegistrationEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is RegistrationEffect.OpenPassportScreen -> {
                navigator.openPassportScreen(effect.launcher)
            }

            is RegistrationEffect.OpenErrorScreen -> {
                navigator.openErrorScreen(effect.launcher)
            }

            is RegistrationEffect.CloseScreenWithResult -> {
                navigator.closeScreenWithResult(effect.result)
            }
        }
    }
}
