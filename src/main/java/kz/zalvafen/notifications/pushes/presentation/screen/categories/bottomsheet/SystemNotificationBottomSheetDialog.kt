/*
 * Bottom sheet that prompts the user to enable system notifications and can open this app's
 * settings page. Screen actions go to the view model, and its effects come back as a flow
 * collected here, which either navigates back or launches the app details settings screen. Each
 * time the fragment resumes with notifications enabled, it sends a close action, so the sheet
 * dismisses itself after the user returns from settings.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.notifications.pushes.presentation.navigation.PushNotificationsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * URI scheme that points the app details settings screen at this app's package.
 */
private const val PACKAGE_PREFIX = "package"

internal class SystemNotificationBottomSheetDialog : BaseBottomSheetComposeFragment() {

    private val viewModel: SystemNotificationBottomSheetViewModel by viewModel()
    /**
     * The navigator is given this fragment's nav controller as its parameter.
     */
    private val navigator: PushNotificationsNavigator by inject { parametersOf(findNavController()) }
    /**
     * Created on first use rather than at construction, because requireContext throws before the
     * fragment is attached.
     */
    private val notificationsManager: NotificationManagerCompat by
    lazy(NONE) { NotificationManagerCompat.from(requireContext()) }


    @Composable
    override fun Content() {
        // Keyed on Unit, so collection starts once and lasts as long as the composition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        SystemNotificationBottomSheetScreen(onAction = viewModel::action)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, so a sheet shown while notifications are already enabled
        // closes at once.
        if (notificationsManager.areNotificationsEnabled()) {
            viewModel.action(SystemNotificationBottomSheetAction.OnCloseBottomSheetDialog)
        }
    }

    private fun handleEffect(effect: SystemNotificationBottomSheetEffect) {
        when (effect) {
            SystemNotificationBottomSheetEffect.CloseBottomSheetDialog -> {
                navigator.navigateBack()
                return
            }

            SystemNotificationBottomSheetEffect.OpenSettings -> onOpenSystemNotifications()
        }
    }

    private fun onOpenSystemNotifications() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts(PACKAGE_PREFIX, requireContext().packageName, null)
        }
        requireContext().startActivity(intent)
    }
}
