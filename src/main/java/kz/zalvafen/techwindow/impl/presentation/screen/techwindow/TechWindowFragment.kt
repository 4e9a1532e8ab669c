/*
 * Shows the tech window screen in a Compose fragment: the screen draws the view model's state and
 * passes user actions back to it, and one-shot effects become navigator calls.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.techwindow.impl.presentation.navigation.TechWindowNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TechWindowFragment : BaseComposeFragment() {
    private val viewModel by viewModel<TechWindowViewModel>()
    private val navigator: TechWindowNavigator by inject()

    @Composable
    override fun Content() {
        // Collected only while the lifecycle is at least started, so state updates stop in the
        // background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        TechWindowScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )

        // Keyed on Unit, the collector starts once and survives recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    TechWindowEffect.CloseApp -> navigator.closeApp()
                    TechWindowEffect.CloseTechWindow -> navigator.closeTechWindow()
                }
            }
        }
    }
}
