/*
 * Renders a selection panel with rounded top corners, a centered title, one tappable row per
 * option and a button per entry in the state, all drawn from the given DeviceSelectorUiState. The
 * composable holds no state of its own, so whatever the caller passes in is exactly what is shown.
 * Every user interaction leaves through onAction. Tapping a row sends OnOptionClick with that
 * option. The system back press and every button send OnBackClick.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The caller owns uiState and must supply a new value to change the screen, because nothing here
 * stores or modifies it.
 */
@Composable
fun DeviceSelectorScreen(
    uiState: DeviceSelectorUiState,
    onAction: (DeviceSelectorAction) -> Unit
) {
    // While this composable is in the composition, the system back press is intercepted and
    // reported as OnBackClick instead of running the default back dispatch.
    BackHandler { onAction(DeviceSelectorAction.OnBackClick) }
    // Background comes before padding in the modifier chain, so the color and rounded corners
    // cover the full width, including the horizontal padding.
    Column(
        modifier = Modifier
            .testTagAsId("DeviceSelectorFragmentScreen")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.spacing.brandSpace300
                ),
            )
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This top space plus the title's own vertical padding separates the title from the
        // rounded edge.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        Text(
            modifier = Modifier
                .testTagAsId("DeviceSelectorScreenTitle")
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
            text = uiState.title,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center
        )
        // Options are drawn in list order. An empty list draws no rows, and the buttons follow the
        // title directly.
        uiState.options.forEach { option ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The clickable modifier is applied before padding, so the touch area
                        // includes the row's vertical padding. Each row's test tag appends
                        // option.code, so two options with the same code get the same tag.
                        onAction(DeviceSelectorAction.OnOptionClick(option))
                    }
                    .padding(
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .testTagAsId("DeviceSelectorFragmentScreenOption" + option.code),
            ) {
                // Coil loads the icon asynchronously from option.icon. The empty content
                // description gives accessibility services no label for the image.
                Image(
                    modifier = Modifier
                        .testTagAsId("OptionItemImage")
                        .size(48.dp),
                    painter = rememberAsyncImagePainter(option.icon),
                    contentDescription = String.empty
                )
                // weight(1f) gives the text column all the width left after the icon and chevron,
                // which keeps the chevron at the row's end.
                Column(
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.testTagAsId("ServiceItemTitleText"),
                        text = option.title,
                        style = LocalAppThemeV3.typography.bodyRegularLarge,
                        color = LocalAppThemeV3.color.dataContentTextTitle
                    )
                    // When description is null, both the small spacer and the subtitle are
                    // skipped, so the title sits alone.
                    option.description?.let { subtitle ->
                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))
                        Text(
                            modifier = Modifier.testTagAsId("ServiceItemSubtitleText"),
                            text = subtitle,
                            style = LocalAppThemeV3.typography.bodyRegularMedium,
                            color = LocalAppThemeV3.color.dataContentTextSubTitle
                        )
                    }
                }
                // The chevron comes from the core UI resources and is tinted with the theme's
                // default icon color, so it follows the theme rather than the drawable's own
                // color.
                val painter = painterResource(R.drawable.chevron_right)
                IconWidget(
                    modifier = Modifier.testTagAsId("ServiceItemArrowImage"),
                    painter = painter,
                    colorFilter = ColorFilter.tint(
                        LocalAppThemeV3.color.iconViewIconDefault
                    ),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                )
            }
        }
        // Buttons come after all the option rows, each with its own top and bottom padding and a
        // test tag built from button.code. Every button's onClick sends OnBackClick, whatever its
        // code or type.
        uiState.buttons.forEach { button ->
            MainButton(
                modifier = Modifier
                    .testTagAsId("DeviceSelectorFragmentScreenMainButton" + button.code)
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace200,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    ),
                text = button.title,
                type = button.type,
                onClick = {
                    onAction(DeviceSelectorAction.OnBackClick)
                }
            )
        }
    }
}
