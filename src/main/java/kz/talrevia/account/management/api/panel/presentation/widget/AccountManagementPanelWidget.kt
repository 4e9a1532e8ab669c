/*
 * Renders a collapsible account switcher panel with Jetpack Compose. It has a header row that
 * shows the caption and a rotating arrow. When expanded, it shows a dimmed overlay holding the
 * bound accounts and an action menu. The open/closed flag is remembered only inside
 * AccountManagementPanelWidget. The header flips that flag, and taps on the body, an account row
 * or a menu item flip it back before the caller's callback runs. The accounts block picks a
 * shimmer placeholder, a tappable retry row or the account rows from the isLoading and isError
 * flags, while the caller supplies all data and handles every action.
 */
package kz.talrevia.account.management.api.panel.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.account.management.api.R
import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.ui.R as CoreR
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Letter drawn inside the avatar circle for the main account instead of the first letter of its
 * name.
 */
private const val M_CHAR_VALUE = "М"
/**
 * Arrow rotation targets in degrees: 0 keeps the arrow pointing down while collapsed, and 180
 * flips it up while expanded.
 */
private const val DEGREES_0 = 0f
private const val DEGREES_180 = 180f
/**
 * Label passed to animateFloatAsState so the rotation animation can be told apart in tooling.
 */
private const val ROTATION_ANIMATION = "ROTATION_ANIMATION"

@Composable
fun AccountManagementPanelWidget(
    boundAccounts: ImmutableList<MultiUserDvo>,
    caption: String,
    endIcon: @Composable (Modifier) -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    errorText: String,
    showAdditionalMenu: Boolean,
    onBoundAccountClick: (MultiUserDvo) -> Unit,
    onAdditionalMenuClick: (AdditionMenuActionType) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
    showNotificationButton: Boolean = true,
    onNotificationClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The panel starts collapsed on first composition and keeps this flag across recompositions.
    // It is not saved across configuration changes, so recreating the activity collapses the panel
    // again.
    var isPanelClosed by remember { mutableStateOf(true) }
    // While the panel is open, the whole screen is dimmed behind it
    val boxShape = Modifier.then(if (isPanelClosed) modifier.background(Color.Transparent) else modifier.fillMaxSize().background(color = LocalAppThemeV3.color.coreTeleportColorGray13.copy(alpha = 0.25f)))

    // The caller's modifier is applied in both branches above, so external sizing and placement
    // still apply whether the overlay is shown or not.
    Box(
        modifier = boxShape
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Only the header stays visible while collapsed. Tapping its caption toggles the flag
            // that drives both the overlay and the arrow direction.
            AccountManagementPanelHeader(
                caption = caption,
                isCollapsed = isPanelClosed,
                onToggle = { isPanelClosed = !isPanelClosed },
                onBackClick = onBackClick,
                showBackButton = showBackButton,
                showNotificationButton = showNotificationButton,
                onNotificationClick = onNotificationClick,
                endIcon = endIcon,
            )
            // The body is composed only while the panel is open. Because of that, every toggle
            // fired from inside it is in practice a close.
            AnimatedVisibility(visible = !isPanelClosed) {
                // Account and menu clicks collapse the panel first and then forward to the caller.
                // The caller therefore receives the choice with the panel already closing, and it
                // never has to close the panel itself.
                AccountManagementPanelBody(
                    boundAccounts = boundAccounts,
                    isError = isError,
                    isLoading = isLoading,
                    errorText = errorText,
                    showAdditionalMenu = showAdditionalMenu,
                    onBoundAccountClick = {
                        isPanelClosed = !isPanelClosed
                        onBoundAccountClick(it)
                    },
                    onToggle = { isPanelClosed = !isPanelClosed },
                    onErrorRepeatClick = onErrorRepeatClick,
                    onAdditionalMenuClick = {
                        isPanelClosed = !isPanelClosed
                        onAdditionalMenuClick(it)
                    }
                )
            }
        }
    }
}

/**
 * Lays out an optional back arrow, the caption/arrow toggle and the trailing end slot with
 * SpaceBetween. The first child hugs the start edge and the last hugs the end edge.
 */
@Composable
private fun AccountManagementPanelHeader(
    caption: String,
    isCollapsed: Boolean,
    endIcon: @Composable (Modifier) -> Unit,
    showBackButton: Boolean,
    showNotificationButton: Boolean,
    onToggle: () -> Unit,
    onNotificationClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTagAsId("AccountManagementPanelHeaderRow")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow is an Image with its own ripple click, so taps on it go to onBackClick
        // and do not toggle the panel.
        if (showBackButton) {
            Image(
                modifier = Modifier
                    .testTagAsId("AccountManagementPanelHeaderBackButton")
                    .size(24.dp)
                    .clickableRipple(onClick = onBackClick),
                painter = painterResource(CoreR.drawable.arrow_backward),
                contentDescription = null
            )
        }
        // Passes isCollapsed through so the arrow rotation follows the same flag that shows or
        // hides the body.
        SelectedAccountItem(
            caption, isCollapsed, onClick = onToggle
        )
        // The caller's endIcon receives a ready-made modifier carrying size, test tag and click
        // handling. The click therefore works only if endIcon applies that modifier.
        if (showNotificationButton) {
            endIcon(
                Modifier
                    .testTagAsId("AccountManagementPanelHeaderNotificationImageButton")
                    .size(24.dp)
                    .clickableRipple(
                        onClick = onNotificationClick
                    )
            )
        } else {
            // A 24 dp spacer matches the end icon's footprint. The SpaceBetween row keeps the same
            // layout whether or not the notification button is shown.
            Spacer(
                Modifier
                    .size(24.dp)
                    .testTagAsId("AccountManagementPanelHeaderNotificationSpacer")
            )
        }
    }
}

/**
 * Caption text followed by a down arrow; the whole row is one click target that toggles the panel.
 */
@Composable
private fun SelectedAccountItem(
    caption: String,
    isCollapsed: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Animates between 0 and 180 degrees whenever isCollapsed changes. For example, opening the
    // panel moves the value from 0 toward 180, turning the arrow upward over the animation.
    val animationValue by animateFloatAsState(
        targetValue = if (isCollapsed) DEGREES_0 else DEGREES_180,
        label = ROTATION_ANIMATION
    )
    Row(
        modifier = modifier.clickableRipple(onClick = onClick),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
    ) {
        Text(
            modifier = Modifier.testTagAsId("AccountManagementPanelHeaderSelectedAccountItemText"),
            text = caption,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge.copy(
                fontWeight = FontWeight.W600
            )
        )
        Icon(
            modifier = Modifier
                .testTagAsId("AccountManagementPanelHeaderSelectedAccountItemIcon")
                .size(LocalAppThemeV3.sizing.brandSize600)
                .rotate(animationValue),
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null
        )
    }
}

/**
 * Stacks the accounts block, the action menu and a trailing spacer inside a vertically scrollable
 * column.
 */
@Composable
private fun AccountManagementPanelBody(
    boundAccounts: ImmutableList<MultiUserDvo>,
    isError: Boolean,
    isLoading: Boolean,
    errorText: String,
    showAdditionalMenu: Boolean,
    onBoundAccountClick: (MultiUserDvo) -> Unit,
    onAdditionalMenuClick: (AdditionMenuActionType) -> Unit,
    onToggle: () -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The column-level click with no ripple means any tap not consumed by a child (for example on
    // padding) calls onToggle. Since the body only exists while open, such a tap closes the panel.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickableWithoutRipple { onToggle() }
            .verticalScroll(rememberScrollState())
    ) {
        BoundAccountsBlock(
            boundAccounts = boundAccounts,
            isError = isError,
            isLoading = isLoading,
            errorText = errorText,
            modifier = Modifier.background(LocalAppThemeV3.color.backgroundBaseConstant),
            onBoundAccountClick = onBoundAccountClick,
            onErrorRepeatClick = onErrorRepeatClick
        )
        AdditionalMenuBlock(
            onAdditionalMenuClick = onAdditionalMenuClick,
            showItems = showAdditionalMenu
        )
        // The trailing spacer also closes the panel on tap, so empty space below the menu acts as
        // a dismiss area.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickableWithoutRipple { onToggle() }
        )
    }
}

/**
 * Chooses exactly one of three states, in a fixed order of precedence.
 */
@Composable
private fun BoundAccountsBlock(
    boundAccounts: ImmutableList<MultiUserDvo>,
    isError: Boolean,
    isLoading: Boolean,
    errorText: String,
    onBoundAccountClick: (MultiUserDvo) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading wins over error, and error wins over data. For example, isLoading = true with
    // isError = true shows only the shimmer, and boundAccounts is ignored unless both flags are
    // false.
    when {
        isLoading -> BoundAccountsLoadingState(
            modifier = modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
        )

        // Loading and error states get extra padding here. The data state uses the modifier
        // unpadded because each account row pads itself.
        isError -> BoundAccountsErrorState(
            errorText = errorText,
            modifier = modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
            onErrorRepeatClick = onErrorRepeatClick
        )

        else -> BoundAccountsDataState(
            boundAccounts = boundAccounts,
            modifier = modifier,
            onBoundAccountClick = onBoundAccountClick
        )
    }
}

/**
 * Placeholder with a rounded, shimmering box of the theme's brandSize1200 height, standing in for
 * the account list.
 */
@Composable
private fun BoundAccountsLoadingState(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .testTagAsId("AccountManagementPanelBoundAccountsLoadingStateBox")
            .fillMaxWidth()
            .height(LocalAppThemeV3.sizing.brandSize1200)
            .clip(
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .shimmerEffect()
    )
}

/**
 * Shows the caller's error text with a repeat icon. The entire row is the retry button, not just
 * the icon.
 */
@Composable
private fun BoundAccountsErrorState(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before clickableRipple, so the ripple is confined to the rounded corners; the
    // background and padding that follow draw inside that clipped area.
    Row(
        modifier = modifier
            .testTagAsId("AccountManagementPanelBoundAccountsErrorStateRow")
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .clickableRipple(onClick = onErrorRepeatClick)
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.Start,

        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the text take all width left over after the icon, so long messages wrap
        // instead of pushing the icon off the row.
        Text(
            modifier = Modifier.testTagAsId("AccountManagementPanelBoundAccountsErrorStateText")
                .fillMaxWidth()
                .weight(1f),
            text = errorText,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge.copy(
                fontWeight = FontWeight.W600
            )
        )

        // The repeat icon has no contentDescription and no click of its own; the row's click
        // handles retry.
        Icon(
            painter = painterResource(R.drawable.ic_repeat),
            contentDescription = null
        )
    }
}

/**
 * Draws one row per bound account on the constant background, with dividers only between rows.
 */
@Composable
private fun BoundAccountsDataState(
    boundAccounts: ImmutableList<MultiUserDvo>,
    onBoundAccountClick: (MultiUserDvo) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
    ) {
        // An empty list draws nothing, so the column collapses to zero height and the menu sits
        // directly under the header.
        boundAccounts.forEachIndexed { index, dvo ->
            BoundAccountItem(dvo = dvo, onBoundAccountClick = onBoundAccountClick)
            // Skips the divider after the last row. For example, three accounts get dividers after
            // indices 0 and 1 only, two dividers in all.
            if (index != boundAccounts.size - 1) {
                DividerWidget()
            }
        }
    }
}

/**
 * One tappable account row with a letter avatar, caption, secondary name line and a check mark
 * when selected.
 */
@Composable
private fun BoundAccountItem(
    dvo: MultiUserDvo,
    onBoundAccountClick: (MultiUserDvo) -> Unit,
    modifier: Modifier = Modifier
) {
    // The selected account is tinted with the neutral background, while all others use the same
    // constant background as the list.
    val backgroundColor = if (dvo.isSelected) {
        LocalAppThemeV3.color.backgroundNeutralDefault
    } else {
        LocalAppThemeV3.color.backgroundBaseConstant
    }

    // Main accounts always show M_CHAR_VALUE. Others show the uppercased first character of name,
    // so "anna" gives "A". A null or empty name leaves the avatar blank.
    val symbol = if (dvo.isMainAccount) M_CHAR_VALUE else dvo.name?.firstOrNull()?.uppercase() ?: ""
    // For the main account the second line shows a localized string resource instead of dvo.name.
    // A null name otherwise becomes an empty line.
    val name = if (dvo.isMainAccount) {
        stringResource(R.string.my_phone_number)
    } else dvo.name ?: ""
    // The test tag embeds dvo.msisdn so UI tests can tell rows apart. The whole row, not just the
    // avatar, forwards dvo to the click callback.
    Row(
        modifier = modifier
            .testTagAsId("AccountManagementPanelBoundAccountItem = ${dvo.msisdn}")
            .fillMaxWidth()
            .background(backgroundColor)
            .clickableRipple { onBoundAccountClick(dvo) }
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The border is transparent for unselected accounts, so only the selected avatar shows the
        // magenta ring.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = LocalAppThemeV3.color.backgroundAccentDefault,
                    shape = CircleShape
                )
                .border(
                    width = if (dvo.isSelected) 1.dp else 0.dp,
                    color = if (dvo.isSelected) LocalAppThemeV3.color.coreTeleportColorMagenta10 else Color.Transparent,
                    shape = CircleShape
                )
        ) {
            // The symbol is centered in the 36 dp circle using the constant text color, which
            // stays readable on the accent background.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTagAsId("AccountManagementPanelBoundAccountItemSymbol"),
                text = symbol,
                style = LocalAppThemeV3.typography.titleBrandSmall,
                color = LocalAppThemeV3.color.textBaseConstant
            )
        }
        // weight(1f) gives the text column the width left between the avatar and the optional
        // checkbox. The name line is cut to one line with an ellipsis, while the caption can wrap.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Text(
                modifier = Modifier.fillMaxWidth()
                    .testTagAsId("AccountManagementPanelBoundAccountItemCaption"),
                text = dvo.caption,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
            Text(
                modifier = Modifier.fillMaxWidth()

                    .testTagAsId("AccountManagementPanelBoundAccountItemName"),
                text = name,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The checkbox is display-only: it is always checked and its change handler does nothing.
        // Taps on the row are what select an account.
        if (dvo.isSelected) {
            CheckboxWidget(
                modifier = Modifier.testTagAsId("AccountManagementPanelBoundAccountItemCheckboxWidget"),
                checked = true,
                onCheckedChange = {}
            )
        }
    }
}

/**
 * Menu section below the accounts. Each item is preceded by a divider, which also separates the
 * first item from the account list.
 */
@Composable
private fun AdditionalMenuBlock(
    onAdditionalMenuClick: (AdditionMenuActionType) -> Unit,
    showItems: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
    ) {
        // When showItems is false, the three items and their dividers are all skipped, so only the
        // logout entry remains.
        if (showItems) {
            DividerWidget()
            AdditionalMenuItem(
                painter = painterResource(R.drawable.ic_additional_menu_add_account),
                title = stringResource(R.string.attach_phone_number),
                onClick = { onAdditionalMenuClick(AdditionMenuActionType.ADD_NEW_ACCOUNT) }
            )
            DividerWidget()
            AdditionalMenuItem(
                painter = painterResource(R.drawable.ic_additional_menu_account_management),
                title = stringResource(R.string.accounts_settings),
                onClick = { onAdditionalMenuClick(AdditionMenuActionType.ACCOUNT_MANAGEMENT) }
            )
            DividerWidget()
            AdditionalMenuItem(
                painter = painterResource(R.drawable.ic_additional_menu_add_router),
                title = stringResource(R.string.attach_wifi_router),
                onClick = { onAdditionalMenuClick(AdditionMenuActionType.ADD_ROUTER) }
            )
        }
        // Logout is drawn whatever showItems says and is always the last entry. It uses accent
        // colors for the icon and text to set it apart from the other items.
        DividerWidget()
        AdditionalMenuItem(
            painter = painterResource(R.drawable.ic_additional_menu_logout),
            title = stringResource(R.string.logout_account),
            onClick = { onAdditionalMenuClick(AdditionMenuActionType.LOGOUT) },
            iconColor = LocalAppThemeV3.color.backgroundAccentDefault,
            textColor = LocalAppThemeV3.color.textAccentDefault,
        )
    }
}

/**
 * Generic menu row. By default it uses the secondary icon tint and default text color, and callers
 * override both only for accent entries such as logout.
 */
@Composable
private fun AdditionalMenuItem(
    painter: Painter,
    title: String,
    modifier: Modifier = Modifier,
    iconColor: Color = LocalAppThemeV3.color.iconBaseSecondary,
    textColor: Color = LocalAppThemeV3.color.textBaseDefault,
    onClick: () -> Unit
) {
    // The ripple click is applied before padding, so the whole padded row is the touch target.
    Row(
        modifier = modifier
            .testTagAsId("AccountManagementPanelAdditionalMenuItemRow")
            .fillMaxWidth()
            .clickableRipple(onClick = onClick)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace500,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top
    ) {
        // The icon is tinted with iconColor, so drawable resources passed in are recolored to
        // match the theme instead of keeping their own colors.
        Icon(
            modifier = Modifier
                .size(LocalAppThemeV3.sizing.brandSize600)
                .testTagAsId("AccountManagementPanelAdditionalMenuItemIcon"),
            painter = painter,
            tint = iconColor,
            contentDescription = null
        )
        // weight(1f) lets the title fill the rest of the row after the icon, so the Top-aligned
        // icon stays fixed at the start while long titles wrap.
        Text(
            modifier = Modifier.testTagAsId("AccountManagementPanelAdditionalMenuItemMenuName")
                .fillMaxWidth()
                .weight(1f),
            text = title,
            color = textColor,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
    }
}

@Composable
@Preview
private fun AccountManagementPanelWidgetPreview() {
    TalreviaAppThemeV3 {

    }
}
