/*
 * Renders a full-width Material button with one text label in the legacy style: 4 dp rounded
 * corners, 8 dp padding on every side and a 20 sp medium label. Height, label color and button
 * colors default to values read from LocalAppTheme, and callers can override each of them.
 */
package kz.talrevia.core.ui.compose.widget.legacy.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The default colors change only the disabled background to magenta6, and every other button color
 * comes from ButtonDefaults.
 */
@Composable
fun LegacyPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = LocalAppTheme.sizing.sizeXL,
    textColor: Color = LocalAppTheme.colors.colorTextLight,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = LocalAppTheme.colors.magenta6
    ),
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(4.dp)

    // The caller's modifier is applied first, so fillMaxWidth and the fixed height are chained
    // after whatever it already sets.
    val modifierFinal = modifier
        .fillMaxWidth()
        .height(height)

    val padding = 8.dp

    Button(
        onClick = onClick,
        modifier = modifierFinal,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(all = padding)
    ) {
        // The label uses the legacy medium typography with its size forced to 20 sp, and
        // testTagAsId gives it the tag LegacyPrimaryButtonText for UI tests.
        Text(
            text = text,
            color = textColor,
            style = LegacyAppTheme
                .legacyTypographies
                .talreviaProMedium
                .copy(fontSize = 20.sp),
            modifier = Modifier.testTagAsId("LegacyPrimaryButtonText")
        )
    }
}

@Composable
fun LegacyPrimaryButtonPreview() {
    // Shows the button with its default size and colors inside AppTheme.
    AppTheme {
        LegacyPrimaryButton(text = "Применить", onClick = {})
    }
}
