/*
 * Hosts the safe screen in Compose. The view model's state is drawn through SafeScreen, user
 * actions go back to the view model, and effects become navigation.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.SafeNavigator

class SafeFragment: BaseComposeFragment() {

    private val viewModel: SafeViewModel by viewModel()
    /**
     * Lazy, so findNavController runs only when the navigator is first used, such as on an
     * OpenPreviousScreen effect.
     */
    private val navigator: SafeNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        SafeScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: SafeEffect) {
        when (effect) {
            SafeEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
        }
    }
}
