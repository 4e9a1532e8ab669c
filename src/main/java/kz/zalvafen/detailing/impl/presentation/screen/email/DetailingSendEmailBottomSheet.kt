/*
 * Hosts the send-email screen in a bottom sheet fragment. The view model is created with the
 * launcher from the navigation arguments. Its UI state is collected with lifecycle awareness and
 * drawn by DetailingSendEmailScreen, which sends user actions back through viewModel::action.
 * One-off effects are collected while the content is composed, and closing is passed to a
 * navigator bound to this fragment's nav controller.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DetailingSendEmailBottomSheet : BaseBottomSheetComposeFragment() {

    private val args by navArgs<DetailingSendEmailBottomSheetArgs>()

    private val viewModel: DetailingSendEmailViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: DetailingNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keying on Unit starts the effect collection once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                this@DetailingSendEmailBottomSheet.handleEffect(effect)
            }
        }
        DetailingSendEmailScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: DetailingSendEmailEffect) {

        when (effect) {
            DetailingSendEmailEffect.OnCloseScreen -> navigator.closeScreen()
        }
    }
}
