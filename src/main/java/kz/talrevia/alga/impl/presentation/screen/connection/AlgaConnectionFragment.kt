/*
 * Runs the connection screen as a Compose-hosted fragment that renders the view model's uiState,
 * sends user actions back through viewModel.action, and turns one-shot effects into navigation, a
 * permission request or a snackbar. Data moves in a loop: actions go to the view model, state
 * comes back to the screen, and effects are handled in handleEffect. The permission result also
 * returns to the view model as an action.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AlgaConnectionFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val viewModel: AlgaConnectionViewModel by viewModel()

    private val navigator: AlgaNavigator by inject()

    /**
     * Registered as a field initializer so registration happens before the fragment starts. The
     * granted flag is ignored, so OnPermissionResult is sent whether the permission was granted or
     * denied.
     */
    private val activityRecognitionPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.action(AlgaConnectionAction.OnPermissionResult)
        }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so that the screen and handleEffect share one host state across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so effect collection starts once when Content enters composition and does
        // not restart when uiState changes.
        LaunchedEffect(Unit) {
            this@AlgaConnectionFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        AlgaConnectionScreen(
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            onAction = viewModel::action,
        )
    }

    private suspend fun handleEffect(effect: AlgaConnectionEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is AlgaConnectionEffect.OpenDetailScreen -> navigator.openDetailsScreen(effect.launcher)
            is AlgaConnectionEffect.RequestActivityRecognitionPermission -> activityRecognitionPermission.launch(
                android.Manifest.permission.ACTIVITY_RECOGNITION
            )
            is AlgaConnectionEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AlgaConnectionEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is AlgaConnectionEffect.OpenTariffListScreen -> navigator.openTariffListScreen()
            is AlgaConnectionEffect.ShowSnackbar -> {
                // Resolved against the fragment's resources.
                val message = effect.message.toStringValue(resources)
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
                // The action label is the name of snackbarType, not a localized string.
                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
