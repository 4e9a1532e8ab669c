/*
 * Hosts VlinkScreen in a fragment: VlinkViewModel is built from the navigation argument's
 * launcher, its UI state is rendered, user actions go back to it, and its effects become
 * EsignNavigator calls.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.esign.impl.presentation.navigation.EsignNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class VlinkFragment : BaseComposeFragment() {

    private val args by navArgs<VlinkFragmentArgs>()

    /**
     * Koin passes args.launcher as a definition parameter, so the navigation arguments must be
     * readable when viewModel is first accessed.
     */
    private val viewModel by viewModel<VlinkViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<EsignNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so effect collection starts once when Content enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        VlinkScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * Each effect maps to exactly one navigator call.
     */
    private fun handleEffect(effect: VlinkEffect) {
        when (effect) {
            is VlinkEffect.CloseScreen -> navigator.closeCurrentScreen()
            is VlinkEffect.OpenEsignStatusScreen -> navigator.openEsignStatusScreen(effect.launcher)
            is VlinkEffect.OpenDeviceCatalogScreen -> navigator.openDeviceCatalogScreen()
        }
    }
}
