/*
 * Shows a bottom-sheet Compose screen whose view model is built from the launcher in the
 * navigation arguments. The screen renders collected UI state and forwards user actions to the
 * view model, while one-shot effects are collected separately and turned into navigation.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MyRingtoneFragment : BaseBottomSheetComposeFragment() {
    private val args: MyRingtoneFragmentArgs by navArgs()

    private val viewModel: MyRingtoneViewModel by viewModel {
        parametersOf(args.launcher)
    }

    /**
     * Resolved lazily on first use, when the fragment already has a NavController to pass in.
     */
    private val navigator: RingtoneNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, collection starts once on entering composition and stops on leaving it,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .collectLatest(::handleEffect)
        }

        MyRingtoneScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: MyRingtoneEffect) {
        when (effect) {
            is MyRingtoneEffect.CloseScreen -> navigator.navigateBack()
        }
    }
}
