/*
 * Hosts the device e-sign Compose screen. It passes the launcher navigation argument to a
 * Koin-provided view model, renders that model's state and forwards user actions to it. One-off
 * effects become navigation calls.
 */
package kz.zalvafen.esign.impl.presentation.screen.device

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

internal class DeviceEsignFragment : BaseComposeFragment() {

    private val args by navArgs<DeviceEsignFragmentArgs>()

    /**
     * The launcher argument becomes the view model's Koin parameter when viewModel is first
     * accessed.
     */
    private val viewModel by viewModel<DeviceEsignViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<EsignNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once per composition and stops when Content leaves
        // it.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest(::handleEffect) }
        DeviceEsignScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: DeviceEsignEffect) {
        // CloseScreen navigates to the device catalog instead of popping back.
        when (effect) {
            is DeviceEsignEffect.CloseScreen -> navigator.openDeviceCatalogScreen()
            is DeviceEsignEffect.OpenEsignBrowserScreen -> navigator.openDeviceEsignBrowserScreen(effect.launcher)
        }
    }
}
