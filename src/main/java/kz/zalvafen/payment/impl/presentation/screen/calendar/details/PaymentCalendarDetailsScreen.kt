/*
 * Renders a payment-calendar details sheet from a PaymentCalendarDetailsUiState and reports button
 * taps back through an onAction callback. The main composable stacks a title, an optional status
 * banner, optional detail lines and optional buttons, and skips each optional section when its
 * data is null or empty. The banner picks its text and background colours from the PaymentStatus.
 * Every size, colour and font is read from LocalAppThemeV3, so these composables must run inside a
 * theme that provides it. Two previews render the same sample state under two different app
 * themes.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.payment.impl.domain.model.PaymentStatus
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Keeps no state of its own. All content comes from uiState.bottomSheet and uiState.status, and
 * its only output is an OnButtonClicked action passed to onAction.
 */
@Composable
internal fun PaymentCalendarDetailsScreen(
    uiState: PaymentCalendarDetailsUiState,
    onAction: (PaymentCalendarDetailsAction) -> Unit
) {
    // Only the top corners are rounded, which suits a sheet attached to the bottom edge. The two
    // padding calls add up: the top gets brandSpace400 plus brandSpace300, the bottom gets only
    // brandSpace300, and the sides get brandSpace400.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.current.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.current.borderRadius.brandBorderRadius300
                )
            )
            .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace300
            )
            .testTagAsId("PaymentCalendarDetailsScreen"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.bottomSheet.title,
            modifier = Modifier.testTagAsId("PaymentCalendarDetailsScreenTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleBrandMedium
        )
        // The banner appears only when statusText is non-null. Its colours come from
        // uiState.status, not from the text, so the status and the wording can disagree if the
        // state is built that way.
        uiState.bottomSheet.statusText?.let { statusText ->
            StatusBannerWidget(
                text = statusText,
                status = uiState.status
            )
        }
        // Detail lines use Arrangement.Top with no spacing, so they sit flush. The bottom padding
        // here adds to the outer spacedBy gap before the buttons.
        if (uiState.bottomSheet.details.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(
                        bottom = LocalAppThemeV3.current.spacing.brandSpace400
                    )
                    .testTagAsId("PaymentCalendarDetailsScreenInfo"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Test tags are built from the position in the list. For example, the third line
                // is tagged PaymentCalendarDetailsScreenInfoDetails_2, so tags stay unique even
                // when two lines have the same text.
                uiState.bottomSheet.details.forEachIndexed { index, text ->
                    Text(
                        text = text,
                        modifier = Modifier.testTagAsId("PaymentCalendarDetailsScreenInfoDetails_$index"),
                        color = LocalAppThemeV3.current.color.textBaseSecondary,
                        style = LocalAppThemeV3.current.typography.bodyRegularLarge
                    )
                }
            }
        }

        // This top padding also stacks on the outer spacedBy gap, so buttons sit further from the
        // content above than the other sections do.
        if (uiState.bottomSheet.buttons.isNotEmpty()) {
            Column(
                Modifier
                    .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                    .testTagAsId("PaymentCalendarDetailsScreenButtons"),
                verticalArrangement =Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
                horizontalAlignment = Alignment.Start
            ) {
                // The remember call is keyed on onAction and button, so each button keeps the same
                // click lambda across recompositions while both stay unchanged. The test tag
                // embeds button.action, so two buttons with the same action get the same tag.
                uiState.bottomSheet.buttons.forEach { button ->
                    MainButton(
                        text = button.title,
                        onClick = remember(onAction, button) {
                            { onAction(
                                PaymentCalendarDetailsAction.OnButtonClicked(button)
                            ) }
                        },
                        modifier = Modifier.testTagAsId("PaymentCalendarDetailsScreenButton+${button.action}"),
                        type = button.type,
                        enabled = button.enabled
                    )

                }
            }
        }


    }
}


/**
 * Maps the status to a pair of colours. PAID gets the green badge colours, PARTIALLY_PAID and
 * OVERDUE share the negative colours, and any other status falls back to default text on the
 * default background. It then draws the text full width in a rounded box.
 */
@Composable
private fun StatusBannerWidget(
    text: String,
    status: PaymentStatus
) {
    val textColor = when (status) {
        PaymentStatus.PAID -> LocalAppThemeV3.current.color.badgeTextGreen
        PaymentStatus.PARTIALLY_PAID,
        PaymentStatus.OVERDUE -> LocalAppThemeV3.current.color.textNegativeDefault

        else -> LocalAppThemeV3.current.color.textBaseDefault
    }
    val backgroundColor = when (status) {
        PaymentStatus.PAID -> LocalAppThemeV3.current.color.badgeBackgroundGreen
        PaymentStatus.PARTIALLY_PAID,
        PaymentStatus.OVERDUE -> LocalAppThemeV3.current.color.backgroundNegativeSecondary

        else -> LocalAppThemeV3.current.color.backgroundBaseDefault
    }

    // The clip comes before the background, so the fill follows the rounded corners. The padding
    // comes after the background, so the coloured area extends around the text.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
            )
            .background(
                color = backgroundColor
            )
            .padding(LocalAppThemeV3.current.spacing.brandSpace400)
            .testTagAsId("PaymentCalendarDetailsScreenStatus"),
        color = textColor,
        style = LocalAppThemeV3.current.typography.bodyRegularLarge
    )
}

/**
 * The sample state uses PARTIALLY_PAID, so the banner shows the negative colours. It includes four
 * detail lines and two enabled buttons, so every optional section is drawn.
 */
@Composable
private fun PreviewContent(){
    PaymentCalendarDetailsScreen(
        uiState = PaymentCalendarDetailsUiState(
            status = PaymentStatus.PARTIALLY_PAID,
            bottomSheet = PaymentCalendarItemDvo.BottomSheet(
                title = "Январь 2026",
                statusText = "Платёж просрочен на 5 дней, начислены пени",
                details = listOf(
                    "Платёж по графику: 12 000 ₸",
                    "Пени: 2 000 ₸",
                    "Оплачено: 6 000 ₸",
                    "Осталось оплатить 6 000 ₸"
                ),
                buttons = listOf(
                    ButtonDvo.MainButton(
                        title = "Оплатить",
                        action = "PAY",
                        type = MainButtonType.Primary,
                        enabled = true,
                        actionType = Button.ActionType.NATIVE,
                        code = null
                    ),
                    ButtonDvo.MainButton(
                        title = "Отмена",
                        action = "CLOSE",
                        type = MainButtonType.Secondary,
                        enabled = true,
                        actionType = Button.ActionType.NATIVE,
                        code = null
                    )
                )
            )
        ),
        onAction = { }
    )
}

/**
 * Wraps the shared sample content in one app theme so that theme's LocalAppThemeV3 values are
 * used.
 */
@Preview
@Composable
private fun PaymentCalendarDetailsScreenTele2Preview(){
    Tele2AppTheme {
        PreviewContent()
    }
}

/**
 * Renders the same sample content under a second theme, so colour and spacing differences between
 * the themes can be compared side by side.
 */
@Preview
@Composable
private fun PaymentCalendarDetailsScreenTalreviaPreview(){
    TalreviaAppTheme {
        PreviewContent()
    }
}
