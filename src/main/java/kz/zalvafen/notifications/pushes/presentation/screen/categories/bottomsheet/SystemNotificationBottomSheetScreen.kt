/*
 * Renders a stateless bottom sheet that explains that system push notifications are disabled and
 * offers two choices. It draws a title, a description and a two-button group. Each button only
 * forwards a SystemNotificationBottomSheetAction through onAction, and the view model in this
 * package turns that action into an effect. Colors, spacing and typography all come from
 * LocalAppTheme.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.push.notification.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The screen keeps no state. The caller supplies onAction, and every user choice leaves the screen
 * only through that callback.
 */
@Composable
fun SystemNotificationBottomSheetScreen(onAction: (SystemNotificationBottomSheetAction) -> Unit) {
    // Only the top corners are rounded, matching a sheet that sits against the bottom edge. The
    // fill color is drawn within that shape.
    Column(
        modifier = Modifier
            .testTagAsId("BottomSheetColumn")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the largest top padding in the sheet. It is the first child of the
        // Column, so this padding sets the gap above all the content.
        Text(
            text = stringResource(R.string.push_notification_categories_disabled_push_bottomsheet_title),
            modifier = Modifier
                .testTagAsId("SystemNotificationBottomSheetTitleText")
                .fillMaxWidth()
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.padding2XL,
                    bottom = LocalAppTheme.spacing.paddingM
                ),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.brandH2
        )
        // The description has no top padding because the title's bottom padding already separates
        // the two.
        Text(
            text = stringResource(R.string.push_notification_categories_disabled_push_bottomsheet_description),
            modifier = Modifier
                .testTagAsId("SystemNotificationBottomSheetDescriptionText")
                .fillMaxWidth()
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                    bottom = LocalAppTheme.spacing.paddingM
                ),
            color = LocalAppTheme.colors.colorTextSecondary,
            style = LocalAppTheme.typographies.mediumRegular
        )
        // The primary button sends OnOpenButtonClick, which leads to the OpenSettings effect. The
        // secondary button sends OnCloseBottomSheetDialog, which leads to Firebase token setup and
        // the CloseBottomSheetDialog effect.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = stringResource(R.string.push_notification_categories_disabled_push_bottomsheet_primary_button),
                onClick = {
                    onAction.invoke(SystemNotificationBottomSheetAction.OnOpenButtonClick)
                }
            ),
            secondaryButton = GroupButtonItem(
                text = stringResource(R.string.push_notification_categories_disabled_push_bottomsheet_secondary_button),
                onClick = {
                    onAction.invoke(SystemNotificationBottomSheetAction.OnCloseBottomSheetDialog)
                }
            ),
            modifier = Modifier
                .testTagAsId("SystemNotificationBottomSheetGroupButton")
        )
        // The GroupButton gets no padding of its own, so this spacer adds the bottom margin below
        // the buttons.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingXL))
    }
}

@Composable
private fun SystemNotificationBottomSheetScreenPreview() {
    Tele2AppTheme {
        // The trailing lambda is a no-op action handler, so taps in this preview do nothing.
        SystemNotificationBottomSheetScreen() {}
    }
}
