/*
 * Hosts the passport scanned-info Compose screen and connects it to its view model and navigator.
 * The view model is built from the navigation argument's launcher. Its state is rendered by the
 * screen, and user actions go back through its action method. Results posted under the scan
 * document key become view model actions, and one-off effects become navigator calls.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.presentation.navigation.PassportScannedInfoNavigator
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoAction.OnScanDocumentResult
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoEffect.CloseScreen
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoEffect.CloseScreenWithResult
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoEffect.OpenErrorScreen
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoEffect.OpenFaceScanScreen
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoEffect.OpenScanDocumentScreen
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PassportScannedInfoFragment : BaseComposeFragment() {

    private val args by navArgs<PassportScannedInfoFragmentArgs>()

    /**
     * The launcher from the navigation arguments is a view model parameter, so args must be
     * readable when the view model is first created.
     */
    internal val viewModel by viewModel<PassportScannedInfoViewModel> { parametersOf(args.launcher) }

    private val navigationResultManager by inject<NavigationResultManager>()

    /**
     * Built with this fragment's NavController, and resolved lazily on first use.
     */
    private val navigator by inject<PassportScannedInfoNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        LaunchedEffect(Unit) {
            // Only ScanDocumentResult values reach the view model; anything else under this key is
            // dropped. The chain is tied to viewLifecycleOwner rather than to this effect's
            // coroutine.
            navigationResultManager.observeResult("scan_document_result_key")
                .filterIsInstance<ScanDocumentResult>()
                .onEach { viewModel.action(OnScanDocumentResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            // collectLatest suspends while the effect flow stays active, so the result
            // subscription above must start first. A new effect cancels the previous handler if it
            // is still running.
            viewModel.effect.collectLatest(::handleEffect)
        }

        PassportScannedInfoScreen(state, viewModel::action)
    }

    /**
     * Each effect maps to exactly one navigator call.
     */
    private fun handleEffect(effect: PassportScannedInfoEffect) {
        when (effect) {
            CloseScreen -> navigator.closeScreen()
            is CloseScreenWithResult -> navigator.closeScreenWithResult(effect.result)
            OpenScanDocumentScreen -> navigator.openScanDocumentScreen()
            is OpenFaceScanScreen -> navigator.openFaceScanScreen(effect.launcher)
            is OpenErrorScreen -> navigator.openErrorScreen(effect.launcher)
        }
    }
}
