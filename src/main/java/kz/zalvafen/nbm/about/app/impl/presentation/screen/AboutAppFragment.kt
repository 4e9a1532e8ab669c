/*
 * Shows the about-app screen in a Compose fragment: the view model supplies state and one-off
 * effects, and the fragment turns each effect into a navigator call. Content collects uiState with
 * lifecycle awareness and passes viewModel::action to AboutAppScreen as the event sink. Effects
 * arrive through a separate flow that is collected inside the composition and routed to
 * handleEffect.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.nbm.about.app.impl.presentation.navigation.AboutAppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppFragment : BaseComposeFragment() {
    private val viewModel: AboutAppViewModel by viewModel()
    private val navigator: AboutAppNavigator by inject()

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts when Content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        AboutAppScreen(uiState.value, viewModel::action)
    }

    /**
     * Internal rather than private so tests can call it directly with an effect, without
     * collecting the flow.
     */
    @VisibleForTesting()
    internal fun handleEffect(effect: AboutAppEffect) {
        when (effect) {
            AboutAppEffect.OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }

            is AboutAppEffect.OpenTelephoneDialingApp -> {
                navigator.openDialer(effect.phone)
            }

            is AboutAppEffect.OpenBrowserScreen -> {
                navigator.openBrowserScreen(effect.title, effect.url)
            }
        }
    }
}
