/*
 * Builds a record menu panel for one call entry: a banner with the contact's name or number, a
 * call row, a delete row and a secondary cancel button. Every tap is reported only as a
 * RecordMenuAction through the single onAction callback, so the screen keeps no state beyond
 * remembered lambdas and the formatted number. MenuWidget is the reusable row used for both
 * actions, tinting its optional icon by operator type. The preview functions render the same
 * sample state under the Tele2 and Talrevia themes to compare the two icon tints.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.rememberFormattedNumber
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun RecordMenuScreen(uiState: RecordMenuUiState, onAction: (RecordMenuAction) -> Unit) {

    // Background comes before fillMaxWidth and padding, so the rounded colored shape is drawn at
    // the full padded size and the top padding shows as colored space inside the rounded corners.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.spacing.brandSpace300
                )
            )
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The number is formatted once here and reused for both the title and subtitle below.
        val formattedNumber = rememberFormattedNumber(uiState.number)

        // With a name, the name is the title and the formatted number the subtitle, e.g. "Мама"
        // over the formatted "77770001122". With a null name, the formatted number becomes the
        // title and the subtitle is null, so the number is never shown twice.
        BannerWrapper(
            item = DataContentItem(
                title = uiState.name ?: formattedNumber,
                subTitle = uiState.name?.let { formattedNumber }
            ),
            modifier = Modifier.testTagAsId("RecordMenuScreenPhone"),
            color = BannerWrapperDefaults.Color.Default,
            content = { Data() }
        )

        // remember(onAction) keeps the same click lambda across recompositions and only builds a
        // new one when the parent passes a different onAction.
        MenuWidget(
            title = stringResource(R.string.record_menu_call_number),
            iconPainter = painterResource(R.drawable.ic_record_call),
            operatorType = uiState.operatorType,
            onClick = remember(onAction) { { onAction(RecordMenuAction.OnCallClicked) } },
            modifier = Modifier.testTagAsId("RecordMenuCallMenuWidget")
        )

        MenuWidget(
            title = stringResource(R.string.record_menu_delete_call),
            iconPainter = painterResource(R.drawable.ic_trash),
            operatorType = uiState.operatorType,
            onClick = remember(onAction) { { onAction(RecordMenuAction.OnDeleteClicked) } },
            modifier = Modifier.testTagAsId("RecordMenuDeleteRecordMenuWidget")
        )

        // Padding is applied after the test tag, so the spacing surrounds the button inside the
        // tagged element.
        MainButton(
            text = stringResource(R.string.record_menu_button),
            onClick = remember(onAction) { { onAction(RecordMenuAction.OnCancelClicked) } },
            type = MainButtonType.Secondary,
            modifier = Modifier
                .testTagAsId("RecordMenuScreenMainButton")
                .padding(LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

/**
 * Shows one tappable row: the title and optional subtitle come from DataContentItem, while the
 * click handler and icon are handed to RightIcon. When iconPainter is null, the rightIcon slot
 * emits nothing, but onClick is still passed to RightIcon.
 */
@Composable
fun MenuWidget(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconPainter: Painter? = null,
    subtitle: String? = null,
    operatorType: OperatorType? = null
) {
    BannerWrapper(
        modifier = modifier,
        item = DataContentItem(
            title = title,
            subTitle = subtitle
        ),
        color = BannerWrapperDefaults.Color.Default,
        content = {
            RightIcon(
                onClick = onClick,
                rightIcon = {
                    if (iconPainter != null) {
                        // Only Talrevia gets the magenta tint. Tele2, any other type and a null
                        // operatorType all fall back to the default icon color.
                        val color = when (operatorType) {
                            OperatorType.Talrevia -> LocalAppThemeV3.color.badgeIconMagenta
                            OperatorType.Tele2 -> LocalAppThemeV3.color.iconBaseDefault
                            else -> LocalAppThemeV3.color.iconBaseDefault
                        }

                        // The chosen color is applied as a tint filter over the painter's pixels,
                        // drawn on a default-colored large square background.
                        IconWidget(
                            painter = iconPainter,
                            background = IconBackground.Square(
                                color = IconBackgroundColor.DEFAULT,
                                size = ColoredIconSize.Large
                            ),
                            colorFilter = ColorFilter.tint(color)
                        )
                    }
                }
            )
        }
    )
}

/**
 * Sample state with a fixed name and number plus a remembered no-op action, shared by both theme
 * previews so that only operatorType differs.
 */
@Composable
internal fun RecordMenuScreenPreview(operatorType: OperatorType) {
    RecordMenuScreen(
        uiState = RecordMenuUiState("Мама", "77770001122", operatorType),
        onAction = remember { {} }
    )
}

@Preview
@Composable
private fun Tele2RecordMenuScreenPreview() {
    // Tele2 operator type falls into the default icon color branch, so this preview shows the
    // untinted icons.
    Tele2AppTheme {
        RecordMenuScreenPreview(OperatorType.Tele2)
    }
}

@Preview
@Composable
private fun TalreviaRecordMenuScreenPreview() {
    // Talrevia operator type selects the magenta badge color, so this preview shows the tinted
    // icons.
    TalreviaAppTheme {
        RecordMenuScreenPreview(OperatorType.Talrevia)
    }
}
