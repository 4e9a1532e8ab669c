/*
 * Shows the push-category list as a Compose screen inside a fragment. It draws the view model's UI
 * state and turns one-time effects into navigation, a notification-settings check or a snackbar.
 * On first composition, one launched effect starts the deep-link observer, asks for a deep-link
 * check, forwards navigation results to the view model, and then collects effects for as long as
 * it runs. Screens opened from here get the launcher's fragment key, or an empty string when the
 * launcher is null.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.notifications.pushes.presentation.navigation.PushNotificationsNavigator
import kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.MuteCategoryLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PushCategoriesFragment : BaseComposeFragment() {

    private val args: PushCategoriesFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so every fragment in that activity that asks for this class gets the
     * same instance.
     */
    private val deepLinkCheckingViewModel: DeepLinkCheckingViewModel by sharedViewModel(owner = { requireActivity() })
    private val navigationResultManager: NavigationResultManager by inject()
    /**
     * The launcher goes to the view model as a Koin parameter and can be null.
     */
    private val viewModel: PushCategoriesViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val navigator: PushNotificationsNavigator by inject {
        parametersOf(findNavController())
    }

    /**
     * Lazy because requireContext only works once the fragment is attached. Being unsynchronized,
     * it assumes it is only used from one thread.
     */
    private val notificationsManager: NotificationManagerCompat by lazy(LazyThreadSafetyMode.NONE) {
        NotificationManagerCompat.from(requireContext())
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarState = remember { SnackbarHostState() }

        LaunchedEffect(Unit) {
            // The deep-link collector is started before checkDeepLink triggers the check. It runs
            // in the view's lifecycleScope, so it lasts only as long as the fragment's view.
            setupObservers()
            checkDeepLink()
            observeNavigationResult()
            // This suspends for as long as the effect runs, so it must come last. collectLatest
            // cancels a handler that is still running when a new effect arrives, which also
            // dismisses a snackbar that is still showing.
            viewModel.effect.collectLatest { handleEffect(it, snackbarState) }
        }

        PushCategoriesScreen(state, viewModel::action, snackbarState)
    }

    private suspend fun handleEffect(effect: PushCategoriesEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is PushCategoriesEffect.OpenCategoryItemScreen -> {
                navigator.navigateToMessagesScreen(
                    MessagesLauncher(
                        navigationFragmentKey = args.launcher?.navigationFragmentKey.orEmpty(),
                        categoryId = effect.categoryId
                    )
                )
            }

            is PushCategoriesEffect.OpenMuteCategoryPage -> {
                navigator.openMuteCategoryPage(
                    MuteCategoryLauncher(
                        effect.categoryId,
                        effect.categoryInfoId,
                        effect.categoryName
                    )
                )
            }

            is PushCategoriesEffect.OpenEnablePushBottomSheetWidget -> {
                openSystemNotificationAlertBottomSheet()
            }

            PushCategoriesEffect.CloseCategoriesScreen -> {
                navigator.navigateToMainPage()
            }

            is PushCategoriesEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
        }
    }

    private fun openSystemNotificationAlertBottomSheet() {
        // Only opens the system settings when notifications are turned off for the app. If they
        // are already on, this effect does nothing.
        if (notificationsManager.areNotificationsEnabled().not()) {
            navigator.openSystemNotifications()
        }
    }

    /**
     * Both ids must be non-empty. For example, category "5" with an empty push id skips the check.
     * A null launcher also skips it, and the result of the expression is not used.
     */
    private fun checkDeepLink() = args.launcher?.let { launcher ->
        val haveDeepLinkArguments =
            launcher.pushCategoryId.isNotEmpty() && launcher.pushId.isNotEmpty()
        if (haveDeepLinkArguments) deepLinkCheckingViewModel.onCheckDeepLink()
    }

    private fun setupObservers() {
        // Each emission opens the messages screen with the launcher's category id, not with
        // anything taken from the emitted value.
        viewLifecycleOwner.lifecycleScope.launch {
            deepLinkCheckingViewModel.openCategoryPage.collect {
                navigator.navigateToMessagesScreen(
                    MessagesLauncher(
                        navigationFragmentKey = args.launcher?.navigationFragmentKey.orEmpty(),
                        categoryId = args.launcher?.pushCategoryId.orEmpty()
                    )
                )
            }
        }
    }

    private fun observeNavigationResult() {
        // Results only arrive here if the sender uses this same fully qualified class name as the
        // key.
        val fragmentKey = PushCategoriesFragment::class.java.name
        // Each bundle is passed on unchanged as an action, and the view model decides what it
        // means.
        navigationResultManager.observeResult(fragmentKey)
            .onEach { bundle ->
                viewModel.action(PushCategoriesAction.OnReceiveNavigationResult(bundle))
            }.launchWithLifecycle(viewLifecycleOwner)
    }
}
