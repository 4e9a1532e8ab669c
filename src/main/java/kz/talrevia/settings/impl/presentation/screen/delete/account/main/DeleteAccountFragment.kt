/*
 * Hosts the delete-account Compose screen and turns its view model's one-shot effects into
 * navigation. On first composition it subscribes to the "ACCOUNT_DELETED" navigation result and
 * passes each value to the view model as an action. It then collects effects, which open the
 * confirm sheet, go back or open the unauthorized zone.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.talrevia.settings.impl.presentation.navigation.delete.account.DeleteAccountNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DeleteAccountFragment : BaseComposeFragment() {

    private val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * Lazily resolved with this fragment's NavController, so it is first touched only from effect
     * handling, after the fragment is in a nav host.
     */
    private val navigator: DeleteAccountNavigator by inject {
        parametersOf(findNavController())
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        LaunchedEffect(Unit) {

            navigationResultManager
                .observeResult("ACCOUNT_DELETED")
                .onEach { viewModel.action(DeleteAccountAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends until the effect flow ends, so the result subscription above
            // has to be started before it.
            viewModel.effect.collectLatest(::handleEffect)
        }
        DeleteAccountScreen(onAction = viewModel::action)
    }

    private fun handleEffect(effect: DeleteAccountEffect) {
        when (effect) {
            DeleteAccountEffect.OpenConfirmDialog -> navigator.openConfirmBottomSheet()
            DeleteAccountEffect.CloseScreen -> navigator.goBack()
            DeleteAccountEffect.OpenUnauthorizedZone -> navigator.openUnauthorizedZone()
        }
    }
}
