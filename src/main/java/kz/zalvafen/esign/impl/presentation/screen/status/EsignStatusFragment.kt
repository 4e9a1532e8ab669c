/*
 * Hosts the e-sign status screen in a fragment: it reads the launcher from the navigation
 * arguments, hands it to the view model Koin builds, and renders the composable screen from the
 * view model's state, sending user actions back to the view model. One-shot effects from the view
 * model are collected and turned into navigator calls that close this screen or open another one.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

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

internal class EsignStatusFragment : BaseComposeFragment() {

    private val args by navArgs<EsignStatusFragmentArgs>()

    private val viewModel by viewModel<EsignStatusViewModel> {
        // The launcher from the navigation arguments becomes the view model's creation parameter,
        // so the arguments must be present when the view model is first requested.
        parametersOf(args.launcher)
    }

    private val navigator by inject<EsignNavigator>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        EsignStatusScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
        // Keyed on Unit, so effect collection starts once when Content enters composition instead
        // of restarting on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
    }

    private fun handleEffect(effect: EsignStatusEffect) {
        when (effect) {
            is EsignStatusEffect.CloseScreen -> {
                navigator.closeCurrentScreen()
            }

            is EsignStatusEffect.OpenEshopMainScreen -> {
                navigator.openEshopMainScreen()
            }

            is EsignStatusEffect.OpenPaymentScreen -> {
                // Payment effects carry their own launcher, which is passed straight through to
                // the navigator.
                navigator.openPaymentScreen(effect.launcher)
            }

            is EsignStatusEffect.OpenSelectScoringPaymentScreen -> {
                navigator.openScoringSelectPaymentScreen(effect.launcher)
            }

            is EsignStatusEffect.OpenDeviceCatalogScreen -> {
                navigator.openDeviceCatalogScreen()
            }
        }
    }
}
