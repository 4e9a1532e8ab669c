/*
 * Hosts the conditions screen in a fragment: it creates the view model from the launcher in its
 * navigation arguments, renders the Compose screen from the collected UI state and sends user
 * actions back to the view model. One-off effects from the view model are collected while the
 * content is composed and turned into navigator calls.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.gamification.asyq.impl.internal.ui.BaseComposeFragment
import kz.zalvafen.gamification.asyq.impl.presentation.navigation.options.AsyqOptionsNavigator
import kz.zalvafen.gamification.asyq.impl.presentation.theme.FlappyGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AsyqConditionsFragment : BaseComposeFragment() {

    override val applyInsets: Boolean
        get() = false

    private val args by navArgs<AsyqConditionsFragmentArgs>()

    /**
     * The launcher is handed to Koin as a parameter, so the view model can only be built once
     * navArgs can read the fragment's arguments.
     */
    private val viewModel: AsyqConditionsViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: AsyqOptionsNavigator by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts collection once when the content enters composition and keeps it
        // across recompositions; collectLatest cancels an unfinished handler if a newer effect
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        FlappyGameTheme {
            AsyqConditionsScreen(
                uiState = state.value,
                onAction = viewModel::action,
            )
        }
    }

    @VisibleForTesting
    internal fun handleEffect(effect: AsyqConditionsEffect) {
        when (effect) {
            // Back navigation goes through the injected navigator.
            AsyqConditionsEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
        }
    }
}
