/*
 * Draws a mute bottom sheet: a header, then three tappable rows for one day, one week and one
 * month. The composable holds no state of its own. A tap only reports the chosen
 * MuteNotificationDuration to the caller, wrapped in
 * MuteCategoryBottomSheetAction.OnPeriodSelected and passed through onAction. Each row is a
 * BannerWrapper whose content is a RightIcon built with the same pattern, differing only in label,
 * duration and test tag.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults.Color
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration
import kz.evtedor.talrevia.R as AppR
import kz.zalvafen.push.notification.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The only input is the callback, so the sheet looks the same on every call. Every user choice
 * leaves through onAction, and the caller decides what muting means.
 */
@Composable
internal fun MuteCategoryBottomSheetScreen(
    onAction: (MuteCategoryBottomSheetAction) -> Unit,
) {
    // The background is applied before the padding, so its colour also covers the horizontal
    // padding. Only the top corners are rounded, which leaves the bottom edge square.
    Column(
        modifier = Modifier
            .testTagAsId("MuteCategoryScreen")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusM,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusM,
                ),
            )
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
    ) {
        // Top gap above the header. The header also has vertical padding of its own, so the
        // visible gap is larger than paddingM alone.
        Spacer(Modifier.height(LocalAppTheme.spacing.paddingM))

        //Header
        Text(
            text = stringResource(id = R.string.push_notifications_disable_notifications),
            modifier = Modifier.padding(
                vertical = LocalAppTheme.spacing.paddingM
            ),
            style = LocalAppTheme.typographies.brandH2
        )

        Spacer(Modifier.height(LocalAppTheme.spacing.paddingL))

        // 1 day Button
        BannerWrapper(
            item = DataContentItem(
                stringResource(id = R.string.push_notifications_one_day)
            ),
            color = Color.Inverse,
            content = {
                RightIcon (
                    onClick = remember(onAction) {
                        {
                            // remember keyed on onAction keeps the same lambda across
                            // recompositions until the caller passes a different onAction.
                            // RightIcon therefore receives a stable onClick. Tapping this row
                            // sends DAY.
                            onAction(
                                MuteCategoryBottomSheetAction.OnPeriodSelected(MuteNotificationDuration.DAY)
                            )
                        }
                    },
                    {
                        // This lambda and the next are passed by position after the named onClick.
                        // Their order must match RightIcon's parameter order, or the two images
                        // end up in swapped slots.
                        Image(
                            painter = painterResource(AppR.drawable.base_element_button_clear_icon),
                            contentDescription = null,
                        )
                    },
                    {
                        // contentDescription is null here and on the Image above, so accessibility
                        // services skip both icons and only the row's text label describes it.
                        Icon(
                            painter = painterResource(AppR.drawable.bell_alerts_line_24_x_24),
                            contentDescription = null,
                        )
                    },
                )
            },
            modifier = Modifier.testTagAsId("MuteCategoryScreenOneDayButton"),
        )

        // Uses the smaller marginS between option rows, while the sheet's edges use the larger
        // paddingL and marginL values.
        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))

        // 1 week Button
        BannerWrapper(
            item = DataContentItem(
                stringResource(id = R.string.push_notifications_one_week)
            ),
            color = Color.Inverse,
            content = {
                RightIcon(
                    onClick = remember(onAction) {
                        {
                            // Same pattern as the one-day row, but sends WEEK. Adding another
                            // duration means copying a whole row block and changing the label, the
                            // enum value and the test tag.
                            onAction(
                                MuteCategoryBottomSheetAction.OnPeriodSelected(MuteNotificationDuration.WEEK)
                            )
                        }
                    },
                    {
                        Image(
                            painter = painterResource(AppR.drawable.base_element_button_clear_icon),
                            contentDescription = null,
                        )
                    },
                    {
                        Icon(
                            painter = painterResource(AppR.drawable.bell_alerts_line_24_x_24),
                            contentDescription = null,
                        )
                    },
                )
            },
            modifier = Modifier.testTagAsId("MuteCategoryScreenOneWeekButton"),
        )

        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))

        // 1 month Button
        BannerWrapper(
            item = DataContentItem(
                stringResource(id = R.string.push_notifications_one_month)
            ),
            color = Color.Inverse,
            content = {
                RightIcon(
                    onClick = remember(onAction) {
                        {
                            // Sends MONTH, the last and longest of the three offered durations.
                            onAction(
                                MuteCategoryBottomSheetAction.OnPeriodSelected(MuteNotificationDuration.MONTH)
                            )
                        }
                    },
                    {
                        Image(
                            painter = painterResource(AppR.drawable.base_element_button_clear_icon),
                            contentDescription = null,
                        )
                    },
                    {
                        Icon(
                            painter = painterResource(AppR.drawable.bell_alerts_line_24_x_24),
                            contentDescription = null,
                        )
                    },
                )
            },
            modifier = Modifier.testTagAsId("MuteCategoryScreenOneMonthButton"),
        )

        // Bottom gap below the last row, kept larger than the gaps between rows.
        Spacer(Modifier.height(LocalAppTheme.spacing.marginL))
    }
}

/**
 * Preview only. The no-op onAction means taps in the preview have no effect.
 */
@Preview
@Composable
private fun MuteCategoryBottomSheetScreenPreview() {
    // Supplies the theme values that the screen reads through LocalAppTheme for colours, spacing,
    // radii and typography.
    Tele2AppTheme {
        MuteCategoryBottomSheetScreen(
            onAction = {},
        )
    }
}
