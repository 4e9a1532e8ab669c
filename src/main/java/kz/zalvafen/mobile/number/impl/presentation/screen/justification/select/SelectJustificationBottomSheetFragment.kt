/*
 * Hosts the justification selection screen in a bottom sheet fragment. The view model is built
 * with the launcher from the navigation arguments. Its state is fed to the screen, and screen
 * actions go back to it. Effects are turned into navigator calls that either close the sheet or
 * return the justification under the launcher's result key.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.mobile.number.impl.domain.model.Justification
import kz.zalvafen.mobile.number.impl.presentation.navigation.SelectJustificationNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectJustificationBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val navigator: SelectJustificationNavigator by inject()
    private val args: SelectJustificationBottomSheetFragmentArgs by navArgs()
    private val viewModel: SelectJustificationBottomSheetViewModel by viewModel {
        parametersOf(args.launcher)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, collection starts once per composition and is not restarted on
        // recomposition. collectLatest cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        // Remembering the method reference keeps one callback instance across recompositions until
        // the view model changes.
        val onAction = remember(viewModel) { viewModel::action }
        SelectJustificationBottomSheetScreen(
            state = state,
            onAction = onAction,
        )
    }

    private fun handleEffect(effect: SelectJustificationBottomSheetEffect) {
        when (effect) {
            is SelectJustificationBottomSheetEffect.CloseCurrentScreen -> navigator.close()

            is SelectJustificationBottomSheetEffect.CloseWithResult -> onCloseWithResult(effect.result)
        }
    }

    private fun onCloseWithResult(result: Justification) {
        navigator.closeWithResult(
            key = args.launcher.navigationResultKey,
            result = result,
        )
    }
}
