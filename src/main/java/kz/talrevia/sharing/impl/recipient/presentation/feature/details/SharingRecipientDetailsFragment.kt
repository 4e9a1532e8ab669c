/*
 * Hosts the recipient details Compose screen by rendering the view model's state and passing each
 * user action to the view model's action method. It also collects one-time effects and turns
 * BackToPreviousPage into back navigation.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.sharing.impl.recipient.presentation.navigation.SharingRecipientNavigateOption
import kz.talrevia.sharing.impl.recipient.presentation.navigation.SharingRecipientNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SharingRecipientDetailsFragment : BaseComposeFragment() {
    private val viewModel: SharingRecipientDetailsViewModel by viewModel()
    /**
     * Resolved lazily with this fragment's NavController as a parameter, so it must not be used
     * before the fragment sits in a navigation host.
     */
    private val navigator: SharingRecipientNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit so collection starts once when Content enters composition; collectLatest
        // cancels a running handler if a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest {
                handleEffect(it)
            }
        }
        SharingRecipientDetailsScreen(
            state.value,
            viewModel::action
        )
    }

    private fun handleEffect(effect: SharingRecipientDetailsEffect) {
        when (effect) {
            SharingRecipientDetailsEffect.BackToPreviousPage -> {
                navigator.navigate(SharingRecipientNavigateOption.BackPressed)
            }
        }
    }
}
