/*
 * Renders the bottom sheet for managing one recipient. It shows a phone heading, an optional name
 * and up to four optional action rows, each present only when its field in uiState is non-null.
 * Data comes in only through uiState, and every interaction, system back included, goes out as a
 * RecipientManageBottomSheetAction through onAction, so the screen keeps no state of its own. Each
 * row is built by RightIconItem, which loads its icon from a string with Coil and uses the row's
 * action string to pick tints, test tags and, through getColoredText, the title colour.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.zalvafen.core.ui.compose.annotated.string.getHighlightedAnnotatedString
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun RecipientManageBottomSheetScreen(
    uiState: RecipientManageBottomSheetUiState,
    onAction: (RecipientManageBottomSheetAction) -> Unit,
) {

    // While this sheet is in composition, a system back press is turned into OnBackClick instead
    // of the default back handling, so the handler of onAction decides what back does.
    BackHandler {
        onAction(RecipientManageBottomSheetAction.OnBackClick)
    }

    // Only the top corners are rounded, so the sheet's bottom edge stays square; the top padding
    // spaces the phone heading from the sheet edge.
    Column(
        modifier = Modifier
            .testTagAsId("RecipientManageBottomSheetScreen")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape =
                    RoundedCornerShape(
                        topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                        topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    ),
            )
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The phone heading is always composed, even when uiState.phone is an empty string.
        Text(
            modifier = Modifier
                .testTagAsId("RecipientManageBottomSheetScreenPhone")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            text = uiState.phone,
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // An empty name omits this text completely, so the action rows follow the phone heading
        // directly.
        if (uiState.name.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .testTagAsId("RecipientManageBottomSheetScreenName")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                text = uiState.name,
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }

        // Rows keep a fixed order: edit name, family protection, cancel invitation, remove. Each
        // click sends the action fixed for its slot and ignores the item's action string, which
        // only drives styling and test tags.
        uiState.editManageParticipant?.let { editName ->
            RightIconItem(
                title = editName.title,
                action = editName.action,
                icon = editName.icon,
                onClick = {
                    onAction(RecipientManageBottomSheetAction.OnEditNameClick)
                }
            )
        }

        uiState.familyProtectionManageParticipant?.let { editName ->
            RightIconItem(
                title = editName.title,
                action = editName.action,
                icon = editName.icon,
                onClick = {
                    onAction(RecipientManageBottomSheetAction.OnFamilyProtectionClick)
                }
            )
        }

        // The action string of this item is passed on, but the click always reports
        // OnCancelInvitationClick whatever that string is.
        uiState.cancelInvitationManageParticipant?.let { editName ->
            RightIconItem(
                title = editName.title,
                action = editName.action,
                icon = editName.icon,
                onClick = {
                    onAction(RecipientManageBottomSheetAction.OnCancelInvitationClick)
                }
            )
        }

        uiState.removeManageParticipant?.let { editName ->
            RightIconItem(
                title = editName.title,
                action = editName.action,
                icon = editName.icon,
                onClick = {
                    onAction(RecipientManageBottomSheetAction.OnRemoveClick)
                }
            )
        }

        // The bottom gap is a fixed 28 dp rather than a theme spacing value.
        Spacer(modifier = Modifier.height(28.dp))

    }

}

/**
 * The action string does three jobs: it suffixes every test tag, so tags stay distinct only while
 * rows have different actions, and it selects the tint and the title colour. For example,
 * "REMOVE_PARTICIPANT" tints both the start icon and the chevron with backgroundNegativeDefault,
 * while "EDIT_NAME" yields a null colorFilter and leaves the original icon colours.
 */
@Composable
private fun RightIconItem(
    title: String,
    action: String,
    icon: String,
    onClick: () -> Unit,
){
    // fillMaxWidth comes before clickableRipple, so the ripple and the tap area cover the full row
    // width.
    RightIconWrapper(
        modifier = Modifier.testTagAsId("RecipientManageBottomSheetScreenRightIconWrapper_$action")
            .fillMaxWidth().clickableRipple { onClick() },
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = getColoredText(title, action)
            )
        ),
        startContent = {
            IconWidget(
                modifier = Modifier.testTagAsId("RecipientManageBottomSheetScreenStartContentIconWidget_$action"),
                painter = rememberAsyncImagePainter(icon),
                background = IconBackground.Square(
                    color = IconBackgroundColor.DEFAULT,
                    size = ColoredIconSize.Large
                ),
                colorFilter = if (action == "REMOVE_PARTICIPANT" || action == "WITHDRAWINVITATION") ColorFilter.tint(LocalAppThemeV3.color.backgroundNegativeDefault) else null

            )
        },
        rightIcon = {
            Icon(
                modifier = Modifier.testTagAsId("RecipientManageBottomSheetScreenRightIconIcon_$action"),
                painter = rememberVectorPainter(image = Icons.Default.ChevronRight),
                colorFilter = if (action == "REMOVE_PARTICIPANT" || action == "WITHDRAWINVITATION") ColorFilter.tint(LocalAppThemeV3.color.backgroundNegativeDefault) else null
            )
        },
        style = LocalAppThemeV3.typography.bodyRegularMedium,
    )
}

/**
 * The highlighted text is the whole title, so the entire title takes one colour. "EDIT_NAME" and
 * "FAMILY_PROTECTION" map to dataContentTextTitle, and "REMOVE_PARTICIPANT" and
 * "WITHDRAWINVITATION" map to textNegativeDefault. Any other action gets Color.Unspecified. The
 * last two strings match the tint check in RightIconItem, so those rows show negative colours in
 * both text and icons.
 */
@Composable
private fun getColoredText(title: String, action: String) : AnnotatedString
{
    // The when runs each time the row recomposes, so a change in the theme or the action is picked
    // up without any caching.
    return title.getHighlightedAnnotatedString(highlightedText = title, highlightedColor =
    when (action) {
        "EDIT_NAME" -> LocalAppThemeV3.color.dataContentTextTitle
        "FAMILY_PROTECTION" -> LocalAppThemeV3.color.dataContentTextTitle
        "REMOVE_PARTICIPANT" -> LocalAppThemeV3.color.textNegativeDefault
        "WITHDRAWINVITATION" -> LocalAppThemeV3.color.textNegativeDefault
        else -> Color.Unspecified
    }
    )
}
