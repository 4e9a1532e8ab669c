/*
 * Draws a full-width Material button at least 44 dp tall, with 4 dp rounded corners and an
 * uppercase label in the theme's medium uppercase style. Default label and background colors come
 * from the app theme. It is marked deprecated in favor of MainButton.
 */
package kz.talrevia.core.ui.compose.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

@Deprecated(
    message = "use kz.zalvafen.core.ui.compose.widget.button.main.MainButton",
)
@Composable
fun CommonButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = LocalAppTheme.colors.colorTextLight,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LocalAppTheme.colors.magenta6,
    ),
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The caller's modifier comes first, so the full width and minimum height are applied after
    // it.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
    ) {
        // The label is uppercased in code as well as styled, so any casing in the passed text is
        // lost.
        Text(
            text = text.uppercase(),
            color = textColor,
            style = LocalAppTheme.typographies.mediumMediumUppercase,
        )
    }
}
