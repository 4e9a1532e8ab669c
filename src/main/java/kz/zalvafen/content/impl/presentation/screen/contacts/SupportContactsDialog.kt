/*
 * Shows support contacts in a bottom sheet: the view model renders state through
 * SupportContactsScreen, receives user actions via action, and emits effects that become navigator
 * calls.
 */
package kz.zalvafen.content.impl.presentation.screen.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.content.impl.presentation.navigation.SupportContactsNavigator
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SupportContactsDialog : BaseBottomSheetComposeFragment() {

    private val navArgs: SupportContactsDialogArgs by navArgs()
    /**
     * The launcher from the navigation arguments is passed as a Koin parameter when the view model
     * is first created.
     */
    private val viewModel: SupportContactsViewModel by viewModel {
        parametersOf(navArgs.launcher)
    }
    private val navigator: SupportContactsNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, collection starts once per composition entry, and collectLatest cancels
        // an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        SupportContactsScreen(
            uiState,
            viewModel::action,
        )
    }

    /**
     * The when must cover every subtype of the sealed interface, so each new effect needs a branch
     * here.
     */
    private fun handleEffect(effect: SupportContactsEffect) = when (effect) {
        is SupportContactsEffect.OpenBrowser -> navigator.openBrowser(effect.link)
    }
}
