/*
 * Hosts the document verification screen as a Compose fragment and links it to its view model and
 * navigator. The navigation argument launcher is passed to the view model when it is created. The
 * screen draws the view model's UI state and sends user actions back through action. Results that
 * child screens post under their class names go into the same action entry point, and handleEffect
 * turns the view model's one-shot effects into navigator calls.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mobile.number.impl.presentation.navigation.DocumentVerificationNavigator
import kz.zalvafen.phone.registration.api.presentation.navigation.IinNavigationResult
import kz.zalvafen.phone.registration.api.presentation.navigation.RegistrationNavigationResult
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DocumentVerificationFragment : BaseComposeFragment() {
    private val args: DocumentVerificationFragmentArgs by navArgs()

    /**
     * The view model is created lazily on first access, so args are read at that point, and
     * launcher reaches it as a Koin parameter.
     */
    private val viewModel: DocumentVerificationViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: DocumentVerificationNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, this block starts once when Content enters composition and does not
        // restart on recomposition.
        LaunchedEffect(Unit) {
            // Forward results returned from the child screens to the view model
            merge(
                navigationResultManager.observeResult(IinNavigationResult::class.java.name),
                navigationResultManager.observeResult(ScanDocumentResult::class.java.name),
                navigationResultManager.observeResult(RegistrationNavigationResult::class.java.name),
            )
                .onEach { viewModel.action(DocumentVerificationAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // Effect collection comes last because collectLatest suspends while the effect flow
            // stays open. Placed first, it would keep the result forwarding above from ever being
            // set up.
            viewModel.effect.collectLatest(::handleEffect)
        }
        DocumentVerificationScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * Maps each view model effect to one navigator call. The registration and face verification
     * cases pass on the launcher carried by the effect.
     */
    private fun handleEffect(effect: DocumentVerificationEffect) {
        when (effect) {
            DocumentVerificationEffect.CloseScreen -> navigator.close()
            DocumentVerificationEffect.OpenMnpScreen -> navigator.openMnpScreen()
            DocumentVerificationEffect.OpenNumberSaleScreen -> navigator.openNumberSaleScreen()
            is DocumentVerificationEffect.OpenRegistrationScreen -> {
                navigator.openRegistrationScreen(effect.launcher)
            }
            is DocumentVerificationEffect.OpenFaceVerificationInfo -> {
                navigator.openFaceVerificationScreen(effect.launcher)
            }
        }
    }
}
