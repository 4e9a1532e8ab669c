/*
 * Draws a scrollable sheet with rounded top corners that lists support phone contacts: a title,
 * then one clickable row for each entry in the state's supportContacts. The screen holds no state
 * of its own. It reads SupportContactsUiState and reports taps upward through onAction as
 * OnSupportContactsClicked, so whatever happens after a tap is decided by the action handler.
 * Colours, spacing and text styles come from LocalAppThemeV3.
 */
package kz.zalvafen.content.impl.presentation.screen.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

import kz.zalvafen.content.api.presentation.model.SupportContactNumberDvo
import kz.zalvafen.content.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun SupportContactsScreen(
    uiState: SupportContactsUiState,
    onAction: (SupportContactsAction) -> Unit
) {
    // verticalScroll lets a long contact list scroll inside the column. The background shape
    // rounds only the top two corners, so the bottom edge stays square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .testTagAsId(tag = "SupportContactsScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacing differs at each end: brandSpace200 sits above the title and brandSpace300
        // follows the last row.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace200))
        Text(
            modifier = Modifier
                .padding(LocalAppThemeV3.current.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId(tag = "SupportContactsScreenTitle"),
            text = stringResource(R.string.dialog_call_center_info),
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
            color = LocalAppThemeV3.current.color.textBaseDefault
        )
        // Rows appear in list order. With an empty list, which is the default state, only the
        // title sits between the two spacers.
        uiState.supportContacts.forEach { item ->
            SupportContact(supportContactNumberDvo = item, action = onAction)
        }
        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300))
    }
}

/**
 * Each row shows the phone as its title with the description under it, and the whole row is the
 * tap target. The tap sends the entry's link, not its phone text, so the two fields can differ.
 */
@Composable
private fun SupportContact(
    supportContactNumberDvo: SupportContactNumberDvo,
    action: (SupportContactsAction) -> Unit
) {
    RightIconWrapper(
        item = DataContentItem(
            title = supportContactNumberDvo.phone,
            description = supportContactNumberDvo.description
        ),
        modifier = Modifier.clickableRipple {
            action(SupportContactsAction.OnSupportContactsClicked(supportContactNumberDvo.link))
        }
    )
}

/**
 * Uses the default empty state, so the preview shows only the title and spacing, with no contact
 * rows.
 */
@Composable
private fun SupportContactsScreenPreview() {
    Tele2AppTheme {
        SupportContactsScreen(
            uiState = SupportContactsUiState(),
            onAction = {}
        )
    }
}
