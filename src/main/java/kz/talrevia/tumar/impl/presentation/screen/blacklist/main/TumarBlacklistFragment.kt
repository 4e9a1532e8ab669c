/*
 * Hosts the blacklist screen in a fragment, linking a Koin view model to the Compose screen and
 * carrying its one-off effects out to navigation or a snackbar. The view model's state is
 * collected with lifecycle awareness and handed to TumarBlacklistScreen along with the action
 * function, so user input flows back as actions. Results posted by the add and delete screens
 * reach the view model as navigation-result actions.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tumar.impl.presentation.model.blacklist.result.TumarBlacklistDomainAddResult
import kz.talrevia.tumar.impl.presentation.navigation.TumarBlacklistNavigator
import kz.talrevia.tumar.impl.presentation.navigation.behavior.TumarBlacklistDomainDeleteResult
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TumarBlacklistFragment : BaseComposeFragment() {
    private val viewModel by viewModel<TumarBlacklistViewModel>()

    /**
     * Injection is lazy, so findNavController runs only when the navigator is first used, which
     * happens in handleEffect.
     */
    private val navigator: TumarBlacklistNavigator by inject {
        parametersOf(findNavController())
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, so the screen and handleEffect share the
        // same snackbar host.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key runs this block once per entry into composition, not on every
        // recomposition. Result collection is tied to viewLifecycleOwner rather than to this
        // effect's coroutine.
        LaunchedEffect(Unit) {
            // Results from the add and delete screens are forwarded to the view model
            merge(
                navigationResultManager.observeResult(TumarBlacklistDomainAddResult::class.java.name),
                navigationResultManager.observeResult(TumarBlacklistDomainDeleteResult::class.java.name)
            )
                .onEach { viewModel.action(TumarBlacklistAction.OnNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            this@TumarBlacklistFragment.observeEffect(viewModel.effect) { handleEffect(it, snackbarHostState) }
        }

        TumarBlacklistScreen(uiState, viewModel::action, snackbarHostState)
    }

    /**
     * This is suspending because showSnackbar waits until the snackbar is dismissed or its action
     * is pressed. The snackbar type's name serves as the action label.
     */
    private suspend fun handleEffect(effect: TumarBlacklistEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is TumarBlacklistEffect.GoBackToPreviousPage -> navigator.backToPreviousPage()
            is TumarBlacklistEffect.DomainDelete -> navigator.deleteDomain(effect.launcher)
            is TumarBlacklistEffect.DomainAdd -> navigator.addDomain(effect.launcher)
            is TumarBlacklistEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )
        }
    }
}
