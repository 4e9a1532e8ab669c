/*
 * Draws a 120dp-high row with a text column on the left and a switch on the right. When isLoading
 * is true it draws shimmer placeholders in the same layout instead. The composable keeps no state
 * of its own. A tap only passes the requested value to isToggleClicked, and the switch changes
 * only when the caller passes a new checked value.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * These are fractions of the space the parent offers, used to size the shimmer placeholders and
 * the left column.
 */
private const val MAX_HEIGHT_FRACTION_30 = 0.3f
private const val MAX_HEIGHT_FRACTION_60 = 0.6f
private const val MAX_WIDTH_FRACTION_50 = 0.5f
private const val MAX_WIDTH_FRACTION_80 = 0.8f

@Composable
internal fun Toggle(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    checked: Boolean = true,
    title: String = String.empty,
    message: String = String.empty,
    isToggleClicked: (Boolean) -> Unit = {}
) {
    // Both branches put an 80%-wide left column next to a column that fills the rest of the row.
    // For example, a 360dp-wide row has 324dp left after the 18dp side padding, which gives about
    // 259dp for the left column and 65dp for the right.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The loading branch copies the sizes and padding of the loaded branch, so the layout does
        // not jump when isLoading changes.
        if (isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(MAX_WIDTH_FRACTION_80)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is the title placeholder, at half the column's width. The padding comes
                // after the size, so the shimmer is drawn only inside the padded area.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(MAX_WIDTH_FRACTION_50)
                        .fillMaxHeight(MAX_HEIGHT_FRACTION_30)
                        .padding(top = 12.dp, bottom = 2.dp)
                        .shimmerEffect(),
                )
                // This is the message placeholder, spanning the full column width and taller than
                // the title placeholder.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(MAX_HEIGHT_FRACTION_60)
                        .padding(top = 12.dp, bottom = 2.dp)
                        .shimmerEffect(),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 40×24dp pill clipped to CircleShape stands in for the switch, centred like the
                // real one.
                Spacer(
                    modifier = Modifier
                        .width(40.dp)
                        .height(24.dp)
                        .clip(CircleShape)
                        .shimmerEffect(),
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(MAX_WIDTH_FRACTION_80)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title Text and its padding are added only when the title is non-empty, so
                // the empty default leaves no gap. The "+" is part of the tag string, so a title
                // "Roaming" gives the tag "RoamingMainPageScreenToggleTitle + Roaming".
                if (0 < title.length) Text(
                    text = title,
                    modifier = Modifier
                        .testTagAsId("RoamingMainPageScreenToggleTitle + $title")
                        .padding(top = 12.dp, bottom = 2.dp),
                    color = LegacyAppTheme.legacyColors.textPrimary,
                    style = LegacyAppTheme.legacyTypographies.subtitle1Medium,
                )
                // The message follows the same rule as the title: it is skipped when empty. Its
                // padding mirrors the title's, with the larger gap at the bottom.
                if (0 < message.length) Text(
                    text = message,
                    modifier = Modifier
                        .testTagAsId("RoamingMainPageScreenToggleMessage + $message")
                        .padding(top = 2.dp, bottom = 12.dp),
                    color = LegacyAppTheme.legacyColors.textSecondary,
                    style = LegacyAppTheme.legacyTypographies.body2Regular,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // onCheckedChange passes on the value the user asks for, not the current one. The
                // tag includes the current checked value, for example "… + true". Both track
                // colours are the same, so only the thumb colour shows whether the switch is on.
                Switch(
                    checked = checked,
                    onCheckedChange = { isToggleClicked(it) },
                    modifier = Modifier.testTagAsId("RoamingMainPageScreenToggleSwitch + $checked"),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = LegacyAppTheme.legacyColors.additionalGreen,
                        checkedTrackColor = LegacyAppTheme.legacyColors.additionalLightLime,
                        uncheckedThumbColor = LegacyAppTheme.legacyColors.backgroundWhite,
                        uncheckedTrackColor = LegacyAppTheme.legacyColors.additionalLightLime,
                    ),
                )
            }
        }
    }
}
