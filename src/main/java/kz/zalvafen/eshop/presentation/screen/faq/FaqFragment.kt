/*
 * Shows the FAQ screen in a Compose bottom sheet and passes the navigation launcher to the
 * Koin-built view model. FaqScreen renders the view model's state and sends user actions back to
 * it, while one-off effects become navigation calls.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.eshop.presentation.navigation.FaqNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FaqFragment : BaseBottomSheetComposeFragment(true) {

    private val args by navArgs<FaqFragmentArgs>()

    /**
     * Both delegates are lazy, so the navigation arguments are read only when the view model is
     * first created.
     */
    private val viewModel by viewModel<FaqViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<FaqNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once instead of on every recomposition, and
        // it is bound to the view lifecycle.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        FaqScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: FaqEffect) = when (effect) {
        FaqEffect.Close -> navigator.close()
    }

}
