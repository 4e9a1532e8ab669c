/*
 * Hosts the eSIM setup Compose screen in a fragment and connects the view model's UI state and
 * one-off effects to navigation and the system eUICC activation activity. The view model is built
 * with the launcher taken from the navigation arguments. Effects either close the screen, open the
 * setup instruction, or start the system activation flow when activation goes through LPA. When
 * that activity returns, the launcher's order type decides where to navigate.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher
import kz.zalvafen.setup.sim.impl.presentation.navigation.EsimSetupNavigator
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

internal class EsimSetupFragment : BaseComposeFragment() {

    private val args by navArgs<EsimSetupFragmentArgs>()

    /**
     * Reads the navigation arguments on every access, so it only works once the fragment has its
     * arguments.
     */
    private val launcher: EsimSetUpPageLauncher
        get() = args.launcher

    // region ViewModel
    private val viewModel: EsimSetupViewModel by viewModel { parametersOf(launcher) }
    // endregion

    // region Init
    private val navigator: EsimSetupNavigator by inject()

    /**
     * Registered during property initialization because result launchers must be registered before
     * the fragment is created.
     */
    private val lPAActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLPAActivityResult(it) }
    // endregion

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once per composition, and collection stops when the
        // screen leaves composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }

        EsimSetupScreen(uiState, viewModel::action)
    }

    // region Effect
    private fun handleEffect(effect: EsimSetupEffect) {
        when (effect) {
            EsimSetupEffect.CloseCurrentScreen -> navigator.closeCurrentScreen()
            EsimSetupEffect.OpenSettings -> onOpenSettings()
            is EsimSetupEffect.OpenSetupInstruction -> onOpenSetupInstruction(effect.launcher)
        }
    }

    private fun onOpenSettings() {
        // If activation is not done via LPA, this effect does nothing.
        if (viewModel.isActivationByLpa()) {
            // Opens the system eUICC activation flow without the QR scanner
            val intent = Intent("android.telephony.euicc.action.START_EUICC_ACTIVATION")
            intent.putExtra("android.telephony.euicc.extra.USE_QR_SCANNER", false)
            lPAActivityLauncher.launch(intent)
        }
    }

    private fun onOpenSetupInstruction(launcher: EsimSetUpPageLauncher) {
        navigator.openEsimSetupInstruction(launcher)
    }


    /**
     * The result is only logged and does not affect navigation. A null order type closes the
     * screen, while both SALE and MNP go to the main page.
     */
    private fun onLPAActivityResult(result: ActivityResult) {
        Timber.d("LPA result = $result")
        when (launcher.orderType) {
            null -> navigator.closeCurrentScreen()
            OrderType.SALE -> navigator.goToMainPage()
            OrderType.MNP -> navigator.goToMainPage()
        }
    }
    // endregion
}
