/*
 * Hosts the IMEI verification Compose screen in a fragment. The view model's state is rendered by
 * the screen, user actions go back to `viewModel::action`, and one-off effects are passed to the
 * navigator. State is collected with lifecycle awareness, while effects are collected in a
 * coroutine tied to the composition.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.imei.verification.impl.presentation.navigation.ImeiVerificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ImeiVerificationFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val navigator: ImeiVerificationNavigator by inject()

    private val viewModel: ImeiVerificationViewModel by viewModel()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this collector starts when Content enters composition and is cancelled
        // when it leaves, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ImeiVerificationScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ImeiVerificationEffect) {
        // Each effect maps to one navigator call, passing along the effect's launcher or link.
        when (effect) {
            is ImeiVerificationEffect.CloseScreen -> navigator.closeScreen()
            is ImeiVerificationEffect.OpenVerificationInfo -> navigator.openVerificationInfo(effect.launcher)
            is ImeiVerificationEffect.OpenEgov -> navigator.openEgov(effect.link)
        }
    }
}
