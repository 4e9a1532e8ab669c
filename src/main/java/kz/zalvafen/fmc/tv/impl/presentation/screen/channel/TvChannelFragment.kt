/*
 * Hosts the channel screen: it renders TvChannelScreen from the view model's state, sends every
 * action to viewModel.action, and maps each emitted effect to a navigator call. Effects are
 * collected in a LaunchedEffect keyed on Unit, so one collector runs while Content stays composed
 * and is not restarted on recomposition.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvChannelNavigator

class TvChannelFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val viewModel by viewModel<TvChannelViewModel>()
    private val navigator by inject<TvChannelNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        TvChannelScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: TvChannelEffect) {
        // The when covers the sealed interface exhaustively, so adding an effect type fails to
        // compile until it is handled here.
        when (effect) {
            is TvChannelEffect.OpenPreviousPage -> {
                navigator.openPreviousPage()
            }
            is TvChannelEffect.OpenWebPage -> {
                navigator.openWebPage(effect.url)
            }
        }
    }
}
