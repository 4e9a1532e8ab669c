/*
 * Hosts the settings categories screen in a fragment. The view model's UI state flows down into
 * SettingsCategoriesScreen, user actions flow back up through viewModel.action, and one-off
 * effects come out as navigation calls or snackbars. Results from three navigation keys are merged
 * and sent to the view model as actions. One SnackbarHostState is shared between the screen, which
 * displays snackbars, and handleEffect, which posts them.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.api.presentation.navigation.delete.account.DeleteAccountResult
import kz.talrevia.settings.impl.presentation.navigation.categories.SettingsCategoriesNavigator
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SettingsCategoriesFragment : BaseComposeFragment() {

    /**
     * Koin's viewModel() delegate scopes this instance to the fragment, so it survives
     * configuration changes and keeps its state and effect streams.
     */
    internal val viewModel: SettingsCategoriesViewModel by viewModel()

    private val navigator: SettingsCategoriesNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // remember keeps the same SnackbarHostState across recompositions; a new instance would
        // lose any snackbar that handleEffect is showing.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition and is cancelled
        // when it leaves; recomposition does not restart it.
        LaunchedEffect(key1 = Unit) {
            // Results from the sign-out confirmation, account deletion and OTP screens go to the view model
            merge(
                navigationResultManager.observeResult(key = "SettingsCategoriesFragment"),
                navigationResultManager.observeResult(key = DeleteAccountResult::class.java.name),
                navigationResultManager.observeResult(key = VerifyOtpResult::class.java.name),
            )
                .onEach {
                    viewModel.action(
                        SettingsCategoriesAction.OnInterceptionNavigationResult(result = it)
                    )
                }
                .launchWithLifecycle(lifecycleOwner = viewLifecycleOwner)

            // collectLatest suspends for the rest of this effect block and cancels a still-running
            // handleEffect when a newer effect arrives, so a snackbar that is still showing is
            // dropped by the next effect.
            viewModel
                .effect
                .collectLatest { effect ->
                    handleEffect(effect = effect, snackbarHostState = snackbarHostState)
                }
        }

        // The screen gets the same action entry point that navigation results use, so every input
        // to the view model passes through one method.
        SettingsCategoriesScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * This is a suspend function because showSnackbar suspends until the snackbar is dismissed or
     * its action is taken.
     */
    private suspend fun handleEffect(
        effect: SettingsCategoriesEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            SettingsCategoriesEffect.OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }
            SettingsCategoriesEffect.OpenAuthScreen -> {
                // Fragment.activity is nullable and is null once the fragment is detached from its
                // host.
                navigator.openAuthScreen(currentActivity = activity)
            }
            SettingsCategoriesEffect.OpenSignOutConfirmationScreen -> {
                // This key is the same one Content observes, so the confirmation screen's result
                // comes back through the merged results stream.
                navigator.openSignOutConfirmationScreen(
                    navigationFragmentKey = "SettingsCategoriesFragment",
                )
            }
            SettingsCategoriesEffect.OpenInterfaceLanguageScreen -> {
                navigator.openInterfaceLanguageScreen()
            }
            SettingsCategoriesEffect.OpenAboutAppScreen -> {
                navigator.openAboutAppScreen()
            }
            SettingsCategoriesEffect.OpenAccountManagementScreen -> {
                navigator.openAccountManagementScreen()
            }
            SettingsCategoriesEffect.OpenDeleteAccountScreen -> {
                navigator.openDeleteAccountScreen()
            }
            is SettingsCategoriesEffect.OpenPinCodeScreen -> {
                // Branches that use `is` match effects that carry data; here the launcher is taken
                // from the effect and passed to the navigator unchanged.
                navigator.openPinCodeScreen(launcher = effect.launcher)
            }
            SettingsCategoriesEffect.OpenIMEIDevicesScreen -> {
                navigator.openIMEIDevicesScreen()
            }
            is SettingsCategoriesEffect.OpenEditPasswordScreen -> {
                navigator.openEditPasswordScreen(launcher = effect.launcher)
            }
            is SettingsCategoriesEffect.OpenContactPhoneScreen -> {
                navigator.openContactPhoneScreen(launcher = effect.launcher)
            }
            is SettingsCategoriesEffect.ShowSnackbar -> {
                // The message resolves through this fragment's resources, and actionLabel carries
                // the enum name of snackbarType rather than user-facing text.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources = resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
            is SettingsCategoriesEffect.OpenEmailScreen -> {
                navigator.openEmailScreen(launcher = effect.launcher)
            }
            is SettingsCategoriesEffect.OpenSystemSettingsScreen -> {
                navigator.openSystemSettingsScreen()
            }
        }
    }
}
