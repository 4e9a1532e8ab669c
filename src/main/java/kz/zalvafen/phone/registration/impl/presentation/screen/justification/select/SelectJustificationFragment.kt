/*
 * Bottom-sheet fragment that hosts the justification picker in Compose. It renders the view
 * model's state, sends user actions back to the view model, and turns each emitted effect into a
 * navigator call. A chosen option is returned under the result key from the launch arguments.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption
import kz.zalvafen.phone.registration.impl.presentation.navigation.SelectJustificationNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SelectJustificationFragment : BaseBottomSheetComposeFragment() {

    /**
     * The navigator is built with this fragment's nav controller on first access, so it must not
     * be used before the fragment is inside a navigation host.
     */
    private val navigator: SelectJustificationNavigator by inject {
        parametersOf(findNavController())
    }

    private val args: SelectJustificationFragmentArgs by navArgs()

    private val viewModel: SelectJustificationViewModel by viewModel {
        parametersOf()
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, collection starts once when Content enters composition and stops when it
        // leaves. collectLatest cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        SelectJustificationScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: SelectJustificationEffect) = when (effect) {
        is SelectJustificationEffect.CloseCurrentScreen -> navigator.closeScreen()
        is SelectJustificationEffect.CloseWithResult -> onCloseWithResult(effect.result)
    }

    /**
     * The key comes from the launch arguments so the opening screen can match the returned option.
     */
    private fun onCloseWithResult(result: JustificationOption) {
        navigator.closeWithResult(
            key = args.launcher.navigationResultKey,
            result = result,
        )
    }
}
