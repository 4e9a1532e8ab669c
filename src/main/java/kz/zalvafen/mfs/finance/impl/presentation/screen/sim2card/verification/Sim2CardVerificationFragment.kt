/*
 * Hosts the SIM-to-card verification screen in Compose. It draws the view model's UI state and
 * sends user actions back to it. It also turns one-off effects from the view model into navigation
 * or camera-permission work. Camera permission is a round trip: an effect asks the fragment to
 * check or request it, and the result goes back to the view model as an action.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Экран верификации для перевода с SIM на карту
 */
class Sim2CardVerificationFragment : BaseComposeFragment() {

    private val args by navArgs<Sim2CardVerificationFragmentArgs>()
    /**
     * The launcher from the navigation arguments is given to the view model as a Koin parameter,
     * so args are read on first access of viewModel.
     */
    private val viewModel: Sim2CardVerificationViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: Sim2CardVerificationNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel
            .uiState
            .collectAsStateWithLifecycle()

        // The result callback passes the user's answer to the view model; the remembered state is
        // handed to handleEffect so effects can check or request the permission.
        val cameraPermissionState = rememberPermissionState(
            permission = Manifest.permission.CAMERA,
            onPermissionResult = { isGranted ->
                viewModel.action(Sim2CardVerificationAction.OnRequestCameraPermissionResult(isGranted))
            }
        )

        // Keyed on Unit so collection starts once when Content enters composition, not on each
        // recomposition; launchWithLifecycle gets the view's lifecycle owner.
        LaunchedEffect(Unit) {
            viewModel
                .effect
                .onEach { effect -> handleEffect(effect, cameraPermissionState) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        Sim2CardVerificationScreen(state, viewModel::action)
    }

    private fun handleEffect(
        effect: Sim2CardVerificationEffect,
        cameraPermissionState: PermissionState
    ) = when (effect) {
        is Sim2CardVerificationEffect.CloseScreen -> {
            navigator.closeSim2CardFlow()
        }

        is Sim2CardVerificationEffect.CheckCameraPermission -> {
            // Reads the current status without showing a system dialog; the answer returns to the
            // view model as an action.
            viewModel.action(
                Sim2CardVerificationAction.OnCameraPermissionChecked(
                    isGranted = cameraPermissionState.status.isGranted
                )
            )
        }

        is Sim2CardVerificationEffect.RequestCameraPermission -> {
            // Shows the system dialog; the answer arrives through onPermissionResult above, not
            // here.
            cameraPermissionState.launchPermissionRequest()
        }

        is Sim2CardVerificationEffect.OpenSim2CardVerificationWebViewScreen -> {
            navigator.openSim2CardVerificationWebViewScreen(effect.launcher)
        }
    }
}
