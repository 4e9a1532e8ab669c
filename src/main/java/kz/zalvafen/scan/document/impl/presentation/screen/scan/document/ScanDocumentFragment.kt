/*
 * Hosts a Compose document-scanning screen in a fragment. The view model, built with the launcher
 * from the navigation arguments, supplies UI state to ScanDocumentScreen and receives its actions.
 * One-off effects it emits are turned into navigator calls. On creation, the screen asks to close
 * when camera permission is missing, then initializes the Veridoc SDK.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.scan.document.impl.presentation.navigation.ScanDocumentNavigator
import kz.galritro.veridoc.sdk.VeridocInitializer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ScanDocumentFragment : BaseComposeFragment() {

    private val args: ScanDocumentFragmentArgs by navArgs()
    private val viewModel: ScanDocumentViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ScanDocumentNavigator by inject { parametersOf(findNavController()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting the close does not return early, so VeridocInitializer.init() still runs in
        // that case.
        if (!isCameraPermissionGranted()) {
            navigator.closeScreen()
        }
        VeridocInitializer.init()
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once while this composable stays in composition.
        // collectLatest cancels a handler still running when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ScanDocumentScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ScanDocumentEffect) {
        when (effect) {
            is ScanDocumentEffect.CloseScreen -> navigator.closeScreen()
            is ScanDocumentEffect.CloseScreenWithResult -> navigator.closeScreenWithResult(
                result = effect.result,
                resultKey = args.launcher.resultKey,
            )
        }
    }

    private fun isCameraPermissionGranted(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        )
        // A PERMISSION_DENIED value of -1 yields false; any other value is true only when it
        // equals PERMISSION_GRANTED.
        return if (permission != -1) {
            permission == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }
}
