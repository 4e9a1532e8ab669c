/*
 * Shows the passport registration screen in Compose and connects it to its view model, navigator
 * and navigation results. On first composition it subscribes to scan-document results, asks for
 * camera permission and then handles the view model's one-off effects. UI state flows into
 * PassportScreen, and user actions flow back through viewModel.action.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.presentation.navigation.PassportNavigator
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PassportFragment : BaseComposeFragment() {

    private val args by navArgs<PassportFragmentArgs>()
    /**
     * The launcher from the navigation arguments goes to the view model as a Koin parameter, read
     * lazily on first access.
     */
    private val viewModel: PassportViewModel by viewModel { parametersOf(args.launcher) }

    /**
     * The navigator is built with this fragment's NavController when it is first used.
     */
    private val navigator: PassportNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The grant result, true or false, goes to the view model as an action.
        val cameraPermission = rememberPermissionState(
            Manifest.permission.CAMERA,
            onPermissionResult = { isGranted ->
                viewModel.action(PassportAction.OnCameraPermissionChanged(isGranted))
            },
        )

        // The keyed Unit effect runs once while Content stays in composition, so each step below
        // happens once per entry.
        LaunchedEffect(Unit) {
            // Only ScanDocumentResult values under this key reach the view model, and the
            // collection is tied to the view lifecycle rather than this effect.
            navigationResultManager
                .observeResult("scan_document_result_key")
                .filterIsInstance<ScanDocumentResult>()
                .onEach { result -> viewModel.action(PassportAction.OnScanDocumentResult(result)) }
                .launchWithLifecycle(viewLifecycleOwner)

            cameraPermission.launchPermissionRequest()

            // collectLatest suspends until the effect is cancelled, so it must stay the last step.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        PassportScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: PassportEffect) {
        // Each effect maps to one navigator call, and the launcher is passed through unchanged.
        when (effect) {
            is PassportEffect.CloseScreen -> navigator.closeScreen()
            is PassportEffect.OpenScanDocumentScreen -> navigator.openScanDocumentScreen()

            is PassportEffect.OpenPassportScannedInfoScreen -> navigator.openPassportScannedInfoScreen(
                effect.launcher,
            )
        }
    }
}
