/*
 * Shows a clear button beside the search field only while it holds text; tapping the button
 * reports an empty string through onTextChanged.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun ClearSearchIcon(
    text: String,
    onTextChanged: (String) -> Unit,
) {
    if (text.isNotEmpty()) {
        // Keying remember on onTextChanged keeps one ClearTextAction across recompositions, and
        // builds a new one only when a different callback arrives.
        IconButton(
            onClick = remember(onTextChanged) { ClearTextAction(onTextChanged = onTextChanged) },
            content = {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null
                )
            }
        )
    }
}
