package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The switch shows only the checked value passed in. The caller must store the value from
 * onCheckedChange and pass it back, or the switch will not move.
 */
@Composable
private fun ToggleWidget(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    title: String = String.empty,
    message: String = String.empty,
    onCheckedChange: (Boolean) -> Unit = {}
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes 90% of the row width. SpaceBetween pushes the switch into the
        // remaining space at the end.
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 0.9f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty title adds no Text at all, so no node tagged RoamingScreenToggleTitle
            // exists.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.testTagAsId("RoamingScreenToggleTitle"),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.mediumRegular,
                )
            }
            // The spacer is always added, so the margin2XS gap stays even when the title, the
            // message or both are empty.
            Spacer(modifier = Modifier.height(height = LocalAppTheme.spacing.margin2XS))
            if (message.isNotEmpty()) {
                Text(
                    text = message,
                    modifier = Modifier.testTagAsId("RoamingScreenToggleMessage"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallRegular,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.testTagAsId("RoamingScreenToggleSwitch"),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LocalAppTheme.colors.colorBorderPositive,
                    checkedTrackColor = LocalAppTheme.colors.green2,
                    uncheckedThumbColor = LocalAppTheme.colors.colorFillLight,
                    uncheckedTrackColor = LocalAppTheme.colors.colorIconDisabled,
                ),
            )
        }
    }
}
