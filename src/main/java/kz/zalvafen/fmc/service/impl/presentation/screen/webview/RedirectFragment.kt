package kz.zalvafen.fmc.service.impl.presentation.screen.webview

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.fmc.service.impl.presentation.navigation.RedirectNavigator
import org.koin.android.ext.android.inject

class RedirectFragment : BaseComposeFragment() {

    private val viewModel by inject<RedirectViewModel>()

    private val navigator by inject<RedirectNavigator>()

    @Composable
    override fun Content() {
        // Remembered so the effect handler and RedirectScreen share one host across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on Unit, so collection starts once while Content stays composed and is not
        // restarted by recomposition. collect handles effects one at a time, so a snackbar on
        // screen finishes before the next effect runs.
        LaunchedEffect(Unit) {
            viewModel.effect
                .collect { effect ->
                    handleEffect(effect, snackbarHostState)
                }
        }
        RedirectScreen(state = snackbarHostState)
    }

    private suspend fun handleEffect(effect: RedirectEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is RedirectEffect.OpenWebViewPage ->
                navigator.openBrowserPage(effect.launcher)

            is RedirectEffect.ShowSnackbar -> {
                val message = effect.message.toStringValue(resources)

                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = effect.snackbarType.name,
                )
            }

            RedirectEffect.BackToPreviousScreen -> navigator.openPreviousScreen()
        }
    }

}
