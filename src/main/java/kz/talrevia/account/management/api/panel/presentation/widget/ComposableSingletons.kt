package kz.talrevia.account.management.api.panel.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.talrevia.account.management.api.R
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Singleton composable lambdas used to preview the account management panel.
 */
object `ComposableSingletons$AccountManagementPanelWidgetKt` {

    // Notifications icon shown as the panel's trailing icon
    internal val notificationsIcon: @Composable (Modifier) -> Unit = {
        Image(Icons.Default.Notifications, null)
    }

    // Panel with a single sample account and no-op callbacks
    internal val panelPreview: @Composable () -> Unit = {
        AccountManagementPanelWidget(
            ImmutableList(
                MultiUserDvo(
                    name = "7000000000",
                    msisdn = "+7 (700) 000 00 00",
                    customerId = "12345",
                    isNickname = true,
                    isResource = true
                )
            ),
            "+7 (700) 000 00 00",
            notificationsIcon,
            false,
            false,
            stringResource(R.string.common_did_not_load),
            true,
            {},
            {},
            {},
            onNotificationsClick = {}
        )
    }
}
