/*
 * Shows a loading dialog that ignores dismiss requests: a rounded row with an indeterminate
 * spinner beside a loading caption. Colors and text style come from both the current and the
 * legacy theme objects, and the caller hides it by no longer composing it.
 */
package kz.talrevia.core.ui.compose.widget.legacy.dialog.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

@Composable
fun LegacyProgressDialog(
    modifier: Modifier = Modifier
) {
    // The dismiss callback does nothing, so back presses and outside taps leave the dialog up
    // until the caller stops composing it.
    Dialog(
        onDismissRequest = { }
    ) {
        // Modifier order matters: the first 24dp padding is margin outside the rounded background,
        // the second is spacing inside it, and the caller's modifier comes before both.
        Row(
            modifier = modifier
                .padding(24.dp)
                .fillMaxWidth()
                .background(
                    color = LocalAppTheme.colors.colorFillLight,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is passed, so the spinner animates indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = LegacyAppTheme.legacyColors.backgroundBrandPrimary
            )

            Text(
                text = stringResource(id = R.string.loading),
                color = LocalAppTheme.colors.colorTextDisabled,
                textAlign = TextAlign.Center,
                style = LegacyAppTheme.legacyTypographies.captionRegular
            )
        }
    }
}

@Preview
@Composable
fun LegacyProgressDialogPreview() {
    // Wraps the dialog in AppTheme for the preview.
    AppTheme {
        LegacyProgressDialog()
    }
}
