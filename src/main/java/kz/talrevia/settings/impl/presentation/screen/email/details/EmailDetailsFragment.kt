/*
 * Hosts the email details Compose screen and connects its view model to navigation and snackbars.
 * The view model is created with the launcher from the navigation arguments. Its state feeds
 * EmailDetailsScreen, and user actions go back through viewModel::action. While the screen is
 * shown, navigation results posted under this fragment's class name are forwarded to the view
 * model as actions. The view model's one-shot effects become navigator calls or snackbars.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.email.EmailNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class EmailDetailsFragment : BaseComposeFragment() {

    private val args: EmailDetailsFragmentArgs by navArgs()

    /**
     * The launcher navigation argument is passed as a Koin parameter when the view model is first
     * accessed.
     */
    internal val viewModel: EmailDetailsViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: EmailNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit so both subscriptions start once when Content enters composition, not
        // again on each recomposition.
        LaunchedEffect(Unit) {
            // Collection is bound to viewLifecycleOwner rather than to this effect's coroutine
            // scope.
            navigationResultManager
                .observeResult(EmailDetailsFragment::class.java.name)
                .onEach {
                    viewModel.action(EmailDetailsAction.OnInterceptionNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            this@EmailDetailsFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        EmailDetailsScreen(
            uiState,
            viewModel::action,
            snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: EmailDetailsEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        // Each effect is handled in the collector, so a suspending branch such as showSnackbar
        // waits there until the snackbar is dismissed or its action is used.
        when (effect) {
            is EmailDetailsEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is EmailDetailsEffect.OpenEditorScreen -> navigator.openEditorScreen(effect.launcher)
            is EmailDetailsEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is EmailDetailsEffect.ShowSnackbar -> {
                // The message is resolved against this fragment's resources, and the snackbar
                // type's name is passed as the action label.
                val message = effect.message.toStringValue(resources)
                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = effect.snackbarType.name
                )
            }
            is EmailDetailsEffect.OpenPreviousScreenAfterEmailDeleting -> {
                navigator.openPreviousScreenAfterEmailDeleting(
                    effect.result,
                    effect.navigationFragmentKey,
                    effect.destinationId
                )
            }
        }
    }

}
