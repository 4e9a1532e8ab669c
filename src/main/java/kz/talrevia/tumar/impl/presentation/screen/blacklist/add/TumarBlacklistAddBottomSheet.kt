/*
 * Shows the blacklist add screen inside a bottom sheet. The view model is created with the
 * launcher from the navigation arguments and supplies the state the screen renders, and every
 * screen action goes back to it. One-off effects either pass the launcher to the navigator or
 * close the sheet.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.talrevia.tumar.impl.presentation.navigation.TumarBlacklistNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect

internal class TumarBlacklistAddBottomSheet : BaseBottomSheetComposeFragment() {

    private val args: TumarBlacklistAddBottomSheetArgs by navArgs()

    /**
     * The arguments are read lazily, on the first use of the view model.
     */
    private val viewModel: TumarBlacklistAddViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: TumarBlacklistNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {

        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // It is keyed on Unit, so effect collection starts once when Content enters composition
        // and is not restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }

        TumarBlacklistAddScreen(
            uiState = uiState.value,
            onAction = viewModel::action
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleEffect(effect: TumarBlacklistAddEffect) {
        when (effect) {
            is TumarBlacklistAddEffect.AddDomainButtonClicked -> navigator.addDomain(effect.launcher)
            is TumarBlacklistAddEffect.BottomSheetDismiss -> dismiss()
        }
    }

}
