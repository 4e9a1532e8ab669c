/*
 * Draws a bottom sheet panel from a CommonBottomSheetUiState: an optional banner image loaded with
 * Coil, a title, a subtitle, and then a vertical stack of buttons. The screen keeps no state of
 * its own. Each button click goes up through onAction as OnButtonClicked with that button's action
 * string, so the caller decides what happens. Button order matters: the first button gets the
 * primary style and every later one the secondary style. A preview shows two buttons and no banner
 * inside the Talrevia theme.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Index of the one button drawn as Primary; every other index is drawn as Secondary.
 */
private const val FIRST_BUTTON_INDEX = 0

@Composable
internal fun CommonBottomSheetScreen(
    uiState: CommonBottomSheetUiState,
    onAction: (CommonBottomSheetAction) -> Unit,
) {
    // Background comes before padding, so the rounded fill also covers the padded area. Only the
    // top corners are rounded.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.sizing.brandSize400,
                    topEnd = LocalAppThemeV3.sizing.brandSize400
                )
            )
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace800
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When banner is null, the whole block is skipped, including the context lookup, and the
        // title becomes the first item in the column.
        uiState.banner?.let {
            val context = LocalContext.current

            // requiredHeightIn keeps the image between 128 and 156 dp even if the parent allows
            // more or less. Crop fills that box and trims any overflow. The clip comes after
            // sizing, so the rounded corners match the final bounds. A null contentDescription
            // means the image is not announced by screen readers.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(it)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(min = 128.dp, max = 156.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)),
                contentScale = ContentScale.Crop,
            )
        }
        // The vertical padding sets the gap above the title, below the banner, and the gap below
        // it, above the subtitle.
        Text(
            text = uiState.title,
            modifier = Modifier.padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        Text(
            text = uiState.subtitle,
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )

        // This gap separates the text from the buttons and is drawn even when buttons is null.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

        // A null list draws no buttons. For [A, B], A has index 0 and is Primary, while B is
        // Secondary. A click forwards button.action unchanged, and a disabled button follows
        // button.enabled.
        uiState.buttons?.forEachIndexed { index, button ->
            MainButton(
                text = button.text,
                onClick = {
                    onAction(
                        CommonBottomSheetAction.OnButtonClicked(button.action)
                    )
                },
                type = if (index == FIRST_BUTTON_INDEX) MainButtonType.Primary else MainButtonType.Secondary,
                enabled = button.enabled
            )
            // A spacer follows every button, including the last one, so the final gap sits on top
            // of the bottom padding.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        }
    }
}


/**
 * Sample data for the Compose preview only; onAction ignores clicks.
 */
@Preview
@Composable
private fun CommonBottomSheetScreenPreview() {
    TalreviaAppThemeV3 {
        CommonBottomSheetScreen(
            uiState = CommonBottomSheetUiState(
                title = "Title",
                subtitle = "Subtitle",
                buttons = immutableListOf(
                    CommonBottomSheetLauncher.Button(
                        text = "Button 1",
                        action = "action1"
                    ),
                    CommonBottomSheetLauncher.Button(
                        text = "Button 2",
                        action = "action2"
                    )
                ),
                banner = null
            ),
            onAction = {}
        )
    }
}
