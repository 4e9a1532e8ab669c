/*
 * Hosts the broker statement screen in Compose. UI state flows from the view model into
 * BrokerStatementScreen, and user actions flow back through viewModel.action. One-off effects from
 * the view model become navigation calls or a system file picker launch, and the picked Uri is
 * sent back as an action. Results that other screens post under this screen's key are also
 * forwarded to the view model as actions.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BrokerStatementFragment : BaseComposeFragment() {

    private val args: BrokerStatementFragmentArgs by navArgs()

    /**
     * The navigation argument's launcher is passed as a Koin parameter, so the view model is built
     * with it.
     */
    private val viewModel: BrokerStatementViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: BrokerStatementNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // A cancelled pick delivers a null Uri, which is still forwarded to the view model to
        // handle.
        val getContentLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri: Uri? ->
                viewModel.action(BrokerStatementAction.OnUriReceived(uri))
            },
        )

        // Keyed on Unit so both collections start once when Content enters composition, not on
        // every recomposition. They are bound to viewLifecycleOwner rather than to this effect's
        // scope.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(
                    key = BrokerStatementViewModel::class.java.name
                )
                .onEach { result ->
                    viewModel.action(BrokerStatementAction.OnNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect
                .onEach { handleEffect(it, getContentLauncher) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        BrokerStatementScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(
        effect: BrokerStatementEffect,
        getContentLauncher: ActivityResultLauncher<String>,
    ) {
        when (effect) {
            is BrokerStatementEffect.OpenOtpScreen -> {
                navigator.openOtpScreen(effect.launcher)
            }
            is BrokerStatementEffect.OpenFileViewer -> {
                navigator.openFileViewer(effect.uri)
            }
            is BrokerStatementEffect.OpenFilePicker -> {
                // GetContent takes a MIME type, so the picker offers only PDF files.
                getContentLauncher.launch("application/pdf")
            }
            is BrokerStatementEffect.OpenBottomSheetScreen -> {
                navigator.openBottomSheetScreen(effect.launcher)
            }
            is BrokerStatementEffect.CloseScreen -> {
                navigator.closeScreen()
            }
        }
    }
}
