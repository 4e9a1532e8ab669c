/*
 * Shows a modal loading spinner that the user cannot dismiss, plus a preview of it. The caller
 * controls it only through the visible flag: while true, a dialog holds a themed rounded box with
 * a centered progress indicator; when false, nothing is composed, so the dialog leaves the screen.
 */
package kz.talrevia.core.ui.compose.widget.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun BlockingProgressDialog(
    visible: Boolean
) {
    if (visible) {
        // The dismiss callback is empty, and back press and outside taps are turned off, so only
        // the caller setting visible to false closes it.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        ) {
            Box(
                modifier = Modifier
                    .testTagAsId("BlockingProgressDialogBox")
                    .size(76.dp)
                    .background(
                        LocalAppThemeV3.color.backgroundBaseConstant,
                        RoundedCornerShape(14.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A 40dp indicator centered in the 76dp box leaves an 18dp margin on each side.
                CircularProgressIndicator(
                    modifier = Modifier
                      .testTagAsId("BlockingProgressDialogCircularProgressIndicator")
                      .size(40.dp),
                    color = LocalAppThemeV3.color.coreTeleportColorGray6
                )
            }
        }
    }
}

@Preview
@Composable
fun ProgressDialogPreview() {
    // The theme wrapper supplies the LocalAppThemeV3 colors the dialog reads.
    TalreviaAppThemeV3 {
        BlockingProgressDialog(visible = true)
    }
}
