/*
 * Shows a modal progress dialog that the user cannot close. It holds a progress indicator above a
 * centered title, and it stays on screen until the caller passes visible = false.
 */
package kz.zalvafen.core.ui.compose.widget.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kz.zalvafen.core.ui.R

@Composable
fun BlockingProgressDialog(
    visible: Boolean,
) {
    // When visible is false nothing is composed, which removes the dialog.
    if (visible) {
        // The empty dismiss callback and the two disabled dismiss flags together block back press
        // and outside taps, so only the caller's visible flag can close it.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
            content = {
                Surface(
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Column {
                        MetersProgressIndicatorWidget()

                        Column(
                            modifier = Modifier.Companion
                                .padding(vertical = 8.dp)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Companion.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.progress_dialog_title),
                            )
                        }
                    }
                }
            }
        )
    }
}
