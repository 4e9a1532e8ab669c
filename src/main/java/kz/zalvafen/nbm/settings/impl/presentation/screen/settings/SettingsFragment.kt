/*
 * Hosts the settings Compose screen. It renders the view model's state, sends each user action
 * back to the view model, and turns one-shot effects into navigator calls.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.nbm.settings.impl.presentation.navigation.SettingsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseComposeFragment() {

    private val viewModel: SettingsViewModel by viewModel()
    private val navigator: SettingsNavigator by inject()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Keying on Unit starts effect collection once when Content enters composition, so
        // recompositions do not add duplicate collectors that would navigate twice per effect.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect)
            }
        }

        SettingsScreen(
            uiState = uiState.value,
            onAction = viewModel::action,
        )
    }

    /**
     * Each effect maps to exactly one navigator call.
     */
    private fun handleEffect(effect: SettingsEffect) {
        when (effect) {
            is SettingsEffect.CloseScreen -> navigator.closeScreen()
            is SettingsEffect.OpenLanguage -> navigator.openLanguage()
            is SettingsEffect.OpenAboutApp -> navigator.openAboutApp()
        }
    }

}
