/*
 * Hosts the trust options screen: passes the navigation launcher argument to a Koin-built view
 * model, renders its state and forwards user actions back to it.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrustOptionsFragment : BaseComposeFragment() {

    private val args: TrustOptionsFragmentArgs by navArgs()
    /**
     * Both delegates are lazy, so args is read only when the view model is first created.
     */
    private val viewModel: TrustOptionsViewModel by viewModel { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        TrustOptionsScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }
}
