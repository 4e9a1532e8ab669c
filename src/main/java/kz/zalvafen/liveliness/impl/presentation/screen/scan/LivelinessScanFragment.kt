/*
 * Hosts the liveness scan screen in Compose. It takes the launcher from navigation arguments for
 * the view model and hands its NavController to the navigator. The verification SDK is initialised
 * when the fragment is created. On composition, a camera-permission check either starts the scan,
 * asks the view model to show an alert, or requests the permission. In parallel, effects from the
 * view model are collected and turned into navigation, settings, error screens, permission
 * re-checks or results for the caller.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.liveliness.impl.R
import kz.zalvafen.liveliness.impl.presentation.navigation.LivelinessScanNavigator
import kz.zalvafen.liveliness.impl.presentation.screen.scan.error.LivelinessScanErrorLauncher
import kz.galritro.verilive.sdk.LivenessInitializer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val PERMISSION_CAMERA = Manifest.permission.CAMERA

class LivelinessScanFragment : BaseComposeFragment() {

    private val args: LivelinessScanFragmentArgs by navArgs()
    /**
     * A getter, so the launcher is read from the navigation arguments on every access.
     */
    private val launcher: LivelinessScanLauncher get() = args.launcher

    /**
     * The launcher is passed as a parameter because the module's view model definition takes it
     * through a destructured parameter.
     */
    private val viewModel: LivelinessScanViewModel by viewModel {
        parametersOf(launcher)
    }
    /**
     * Koin's inject is lazy, so findNavController runs only on the navigator's first use, not when
     * the fragment is constructed.
     */
    private val navigator: LivelinessScanNavigator by inject {
        parametersOf(findNavController())
    }
    private val navigationResultManager: NavigationResultManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including re-creation after a configuration change.
        LivenessInitializer.init()
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED.
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
        // This is the result of the system permission dialog: a grant starts the scan, and a
        // denial leaves the scan screen.
        val requestPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                if (isGranted) {
                    viewModel.action(LivelinessScanAction.OnScanStart)
                } else {
                    closeScreen()
                }
            }
        )

        // Keyed on the permission state object, so this runs on first composition. It runs again
        // only if that object changes, using the status at that moment.
        LaunchedEffect(cameraPermissionState) {
            checkCameraPermission(
                isGranted = cameraPermissionState.status.isGranted,
                showPermissionAlert = cameraPermissionState.status.shouldShowRationale,
                requestPermission = { requestPermissionLauncher.launch(Manifest.permission.CAMERA) }
            )
        }

        // Keyed on Unit, so a single collector lives for as long as this composition.
        // collectLatest cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    LivelinessScanEffect.OpenAppSettingsScreen -> navigator.openAppSettingsScreen()
                    LivelinessScanEffect.CloseScreen -> closeScreen()
                    is LivelinessScanEffect.ShowError -> showErrorScreen(effect.error)
                    // Reads the current status again, so a permission granted in system settings
                    // starts the scan on the next check.
                    LivelinessScanEffect.CheckCameraPermission -> checkCameraPermission(
                        isGranted = cameraPermissionState.status.isGranted,
                        showPermissionAlert = cameraPermissionState.status.shouldShowRationale,
                        requestPermission = { requestPermissionLauncher.launch(Manifest.permission.CAMERA) }
                    )
                    is LivelinessScanEffect.SendResult -> navigationResultManager.sendResult(
                        result = effect.result,
                        key = "liveliness_request_result_key",
                    )
                    is LivelinessScanEffect.SendError -> navigationResultManager.sendResult(
                        result = effect.error,
                        key = "liveliness_request_result_key",
                    )
                }
            }
        }

        LivelinessScanScreen(state = state.value, action = viewModel::action)
    }

    /**
     * Branch order matters. A granted permission starts the scan. Otherwise, when Android reports
     * that a rationale should be shown (typically after an earlier denial), the view model is
     * asked to show an alert instead of the dialog. In every other case, such as a first request,
     * the system dialog is launched.
     */
    private fun checkCameraPermission(
        isGranted: Boolean,
        showPermissionAlert: Boolean,
        requestPermission: () -> Unit,
    ) {
        when {
            isGranted -> viewModel.action(LivelinessScanAction.OnScanStart)
            !isGranted && showPermissionAlert -> viewModel.action(LivelinessScanAction.OnShowPermissionAlert)
            !isGranted -> requestPermission()
        }
    }

    private fun closeScreen() = navigator.closeScanScreen()

    /**
     * Title and button text always come from resources. Only the description uses the given
     * message, falling back to the default description when it is null.
     */
    private fun showErrorScreen(error: String?) {
        navigator.showErrorScreen(
            launcher = LivelinessScanErrorLauncher(
                title = getString(R.string.scan_error_title),
                description = error ?: getString(R.string.scan_error_description),
                buttonText = getString(R.string.scan_button_text_close)
            )
        )
    }
}
