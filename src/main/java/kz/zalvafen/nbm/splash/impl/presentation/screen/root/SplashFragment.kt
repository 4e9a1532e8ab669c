/*
 * Hosts the splash Compose screen: it sends user actions and outside triggers to the view model
 * and turns the view model's effects into navigation. On first composition it reads a launcher
 * shortcut extra from the activity intent and listens for a navigation result under
 * UPDATE_RESULT_KEY, which it turns into OnSkipUpdate. It also collects effects: CheckVersion
 * opens the version check screen and OpenLoginScreen opens login.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.nbm.splash.impl.presentation.navigation.SplashNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra key read by checkShortcuts; when the extra is missing, no shortcut action is sent.
 */
private const val SHORTCUT_ID = "shortcut_id"

class SplashFragment : BaseComposeFragment() {
    override val applyInsets = false
    internal val viewModel by viewModel<SplashViewModel>()
    private val navigationResultManager by inject<NavigationResultManager>()
    private val navigator by inject<SplashNavigator>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the block runs once when Content enters composition, not again on each
        // recomposition caused by state changes.
        LaunchedEffect(Unit) {
            checkShortcuts()
            // Any result posted under this key, whatever its value, becomes OnSkipUpdate;
            // collection is bound to the view lifecycle, not the fragment's.
            navigationResultManager
                .observeResult(UPDATE_RESULT_KEY)
                .onEach { viewModel.action(SplashAction.OnSkipUpdate) }
                .launchWithLifecycle(viewLifecycleOwner)
            observeEffect(viewModel.effect) { handleEffect(it) }
        }

        SplashScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * Login navigation needs the host activity, and requireActivity throws if the fragment is not
     * attached.
     */
    internal fun handleEffect(effect: SplashEffect) {
        when (effect) {
            is SplashEffect.CheckVersion ->
                navigator.openCheckVersionScreen(launcher = effect.launcher)

            is SplashEffect.OpenLoginScreen ->
                navigator.openLoginScreen(activity = requireActivity())
        }
    }

    /**
     * A null activity, intent or extra all lead to no action being sent.
     */
    private fun checkShortcuts() {
        activity?.intent?.getStringExtra(SHORTCUT_ID)?.let { shortcutId ->
            viewModel.action(SplashAction.OnShortcutClicked(value = shortcutId))
        }
    }
}
