/*
 * Draws a linked number's menu as a column of full-width text rows and keeps no state of its own.
 * A tap on a row only reports the matching action to the caller, and the caller's handler decides
 * what the tap does. MenuRow is the one shared row layout, so every row looks and reacts alike.
 */
package kz.talrevia.account.management.impl.presentation.screen.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.account.management.impl.R

/**
 * The rows of the linked number menu: rename, delete and cancel, each sent to action.
 */
@Composable
internal fun LinkedNumbersMenuScreen(
    action: (LinkedNumbersMenuAction) -> Unit,
) {
    // The 8dp vertical padding belongs to the whole list, on top of each row's own 14dp.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        MenuRow(text = stringResource(R.string.linked_numbers_menu_rename)) {
            action(LinkedNumbersMenuAction.OnRenameClick)
        }
        MenuRow(text = stringResource(R.string.manage_numbers_linked_number_delete)) {
            action(LinkedNumbersMenuAction.OnDeleteClick)
        }
        MenuRow(text = stringResource(R.string.cancel)) {
            action(LinkedNumbersMenuAction.OnCancelClick)
        }
    }
}

@Composable
private fun MenuRow(text: String, onClick: () -> Unit) {
    // The clickable comes before the padding, so the whole padded row takes the tap, not only the
    // text.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    )
}
