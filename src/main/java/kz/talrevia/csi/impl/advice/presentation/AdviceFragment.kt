/*
 * Shows the advice screen: AdviceScreen renders AdviceViewModel state and sends user actions to
 * viewModel.action, while each SendAdvice effect is passed, with the launcher's
 * navigationFragmentKey from the navigation arguments, to CsiNavigator.
 */
package kz.talrevia.csi.impl.advice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.csi.impl.common.presentation.navigation.CsiNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AdviceFragment: BaseBottomSheetComposeFragment() {

    private val args: AdviceFragmentArgs by navArgs()

    private val viewModel: AdviceViewModel by viewModel()

    /**
     * Koin resolves the navigator lazily on first use, passing this fragment's NavController as
     * its parameter.
     */
    private val csiNavigator: CsiNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, collection starts once when Content enters composition; collectLatest
        // cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }

        AdviceScreen(state.value, viewModel::action)
    }

    private fun handleEffect(effect: AdviceEffect) = when (effect) {
        is AdviceEffect.SendAdvice -> {
            csiNavigator.openPreviousScreenWithAdviceResult(
                navigationFragmentKey = args.launcher.navigationFragmentKey,
                text = effect.text
            )
        }
    }

}
