/*
 * Shows the IMEI device-registration screen as a Compose fragment. UI state from the view model is
 * collected with lifecycle awareness and passed to RegisterDeviceScreen, along with the view
 * model's action handler. One-off effects from the view model become navigator calls or snackbars.
 * A single remembered SnackbarHostState is shared by the screen and handleEffect, so snackbars
 * raised by effects appear in the screen's own host.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.imei.ImeiRegisterDeviceNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImeiRegisterDeviceFragment : BaseComposeFragment() {

    private val viewModel: ImeiRegisterDeviceViewModel by viewModel()
    private val navigator: ImeiRegisterDeviceNavigator by inject()

    @Composable
    override fun Content() {
        val snackBarHostState = remember { SnackbarHostState() }
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts observation once when Content enters composition, and recomposition
        // does not restart it.
        LaunchedEffect(Unit) {
            this@ImeiRegisterDeviceFragment.observeEffect(viewModel.effect) {
                handleEffect(it, snackBarHostState)
            }
        }

        RegisterDeviceScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackBarHostState
        )
    }

    private suspend fun handleEffect(
        effect: ImeiRegisterDeviceEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is ImeiRegisterDeviceEffect.CloseScreen -> navigator.closeScreen()
            is ImeiRegisterDeviceEffect.OpenInfoBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is ImeiRegisterDeviceEffect.ShowSnackBar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is used,
                // which is why handleEffect is suspend. The snackbarType name becomes the action
                // label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
