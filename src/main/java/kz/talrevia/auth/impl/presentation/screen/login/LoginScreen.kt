/*
 * Renders a stateless login screen: LoginScreen reads a LoginUiState and turns every click and
 * text change into a LoginAction passed to the single onAction callback. The layout stacks three
 * rounded card blocks in one scrolling column inside a snackbar scaffold: the phone-entry block,
 * the join tiles and the body block of banner links. The toolbar carries a settings icon. The only
 * state kept here is the phone field's focus flag, which is passed to the input mask. All colors,
 * spacing and type come from LocalAppThemeV3, which the preview supplies through
 * TalreviaAppThemeV3. The opt-in covers FlowRow and its fillMaxRowHeight modifier, which the join
 * block uses.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package kz.talrevia.auth.impl.presentation.screen.login

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.talrevia.auth.impl.R
import kz.talrevia.core.ui.compose.annotated.string.getHighlightedAnnotatedString
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The default snackbarHostState is created with remember, so it survives recomposition. A caller
 * that needs to post snackbars from outside passes its own instance and keeps a reference to it.
 */
@Composable
fun LoginScreen(
    uiState: LoginUiState,
    onAction: (LoginAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Wraps the given host state, so snackbars posted to it appear in this scaffold.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    // The scaffold is painted backgroundBaseConstant, while the content column below is
    // backgroundBaseDefault. The spacers between the blocks therefore show the default color, and
    // each block paints itself constant, so the blocks read as separate cards.
    SnackbarScaffold(
        scaffoldState = scaffoldState,
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.login_header),
                actions = {
                    IconWidget(
                        painter = painterResource(R.drawable.ic_settings_outlined),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        modifier = Modifier.testTagAsId("LoginScreenSettings"),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconViewIconDefault),
                        onClick = { onAction(LoginAction.OnSettingsClick) },
                    )
                },
                modifier = Modifier.testTagAsId("LoginScreenToolbar"),
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .testTagAsId("LoginScreenContentColumn")
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .background(LocalAppThemeV3.current.color.backgroundBaseDefault)
            ) {
                // The modifier chain above applies the scaffold padding first, then fills the
                // screen, makes the column scroll and adds keyboard-inset padding. This keeps the
                // phone field and the lower blocks reachable while the phone keyboard is open.
                Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))

                // Only the phone text and the loading flag go down to this block. Its focus state
                // is created and kept inside it.
                LoginScreenTopBlock(
                    phoneValue = uiState.phoneValue,
                    isLoading = uiState.isLoadingButton,
                    onAction = onAction,
                )

                Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))

                // The join block takes no state, only the action callback.
                LoginScreenJoinBlock(
                    onAction = onAction,
                )

                Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))

                // Whether the password-entry button shows is decided entirely by uiState.
                LoginScreenBodyBlock(
                    isEnterByPasswordButtonVisible = uiState.isEnterByPasswordButtonVisible,
                    onAction = onAction,
                )
            }
        }
    )
}

/**
 * Builds a two-column tile layout. On the left, a column of two 84dp yellow tiles takes weight
 * 0.55. On the right, one magenta tile takes weight 0.45 and stretches to the full row height. The
 * magenta tile therefore ends up 84 + brandSpace200 + 84 dp tall, matching the stacked pair.
 */
@Composable
private fun LoginScreenJoinBlock(
    onAction: (LoginAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .testTagAsId("LoginScreenJoinBlock")
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300),
            )
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace600,
            )
    ) {
        Text(
            text = stringResource(R.string.login_join_title),
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
            color = LocalAppThemeV3.current.color.textBaseDefault,
            modifier = Modifier.testTagAsId("LoginScreenJoinTitle"),
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))

        // A FlowRow is used so that fillMaxRowHeight can make the magenta tile match the height of
        // the left column. The two weighted children share the width left after one brandSpace200
        // gap.
        FlowRow(
            modifier = Modifier
                .testTagAsId("LoginScreenJoinFlowColumn")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(JOIN_HORIZONTAL_ITEM_WEIGHT),
            ) {
                JoinItemWidget(
                    text = stringResource(R.string.join_tariff_text),
                    iconRes = R.drawable.ic_sim,
                    onClick = { onAction(LoginAction.OnTariffClick) },
                    modifier = Modifier.height(84.dp),
                )

                JoinItemWidget(
                    text = stringResource(R.string.join_internet_text),
                    iconRes = R.drawable.ic_internet,
                    onClick = { onAction(LoginAction.HomeInternetClick) },
                    modifier = Modifier.height(84.dp),
                )
            }

            // isYellow = false selects the magenta background and the stacked text-over-image
            // layout. The tile's height comes from fillMaxRowHeight, not from a fixed value.
            JoinItemWidget(
                text = stringResource(R.string.join_client_text),
                iconRes = R.drawable.ic_man,
                onClick = { onAction(LoginAction.OnBecomeAClientClick) },
                isYellow = false,
                modifier = Modifier
                    .weight(JOIN_VERTICAL_ITEM_WEIGHT)
                    .fillMaxRowHeight(),
            )
        }
    }
}

/**
 * isYellow picks both the background and the layout. Yellow tiles put the text on the left, taking
 * the remaining width, with a 60dp image pinned to the bottom right. Other tiles put the text on
 * top, taking the remaining height, with the image at the bottom end. clip comes before background
 * and clickableRipple, so both the fill and the ripple follow the rounded corners.
 */
@Composable
private fun JoinItemWidget(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isYellow: Boolean = true,
) {
    // with brings color and spacing into scope. The clip shape still reads LocalAppThemeV3.current
    // directly, which resolves to the same theme.
    with(LocalAppThemeV3.current) {
        Box(
            modifier = modifier
                .testTagAsId("JoinHorizontalItem")
                .clip(shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
                .background(
                    color = if (isYellow) {
                        color.coreTeleportColorYellow1
                    } else {
                        color.coreTeleportColorMagenta1
                    },
                )
                .fillMaxSize()
                .clickableRipple(onClick = onClick)
        ) {
            // The inner Row or Column uses matchParentSize, so it lays out within whatever size
            // the caller's modifier gave the Box rather than setting that size itself.
            if (isYellow) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.matchParentSize(),
                ) {
                    // weight(1f) gives the text all the width left after the fixed 60dp image, so
                    // longer text cannot push the image out of the tile.
                    JoinItemText(
                        text = text,
                        modifier = Modifier.weight(1f),
                    )
                    JoinItemImage(
                        iconRes = iconRes,
                        modifier = Modifier.align(Alignment.Bottom),
                    )
                }
            } else {
                // The end padding keeps the image off the tile's right edge. JoinItemText pads
                // only start, top and bottom.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .matchParentSize()
                        .padding(end = spacing.brandSpace300),
                ) {
                    // weight(1f) gives the text all the height above the image, so the image
                    // always sits at the bottom of the tile.
                    JoinItemText(
                        text = text,
                        modifier = Modifier.weight(1f),
                    )
                    JoinItemImage(
                        iconRes = iconRes,
                        modifier = Modifier.align(Alignment.End),
                    )
                }
            }
        }
    }
}

/**
 * Pads only start, top and bottom by brandSpace300. In the yellow layout the image occupies the
 * end side, and in the magenta layout the parent column adds the end padding.
 */
@Composable
private fun JoinItemText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        style = LocalAppThemeV3.current.typography.bodyRegularMedium,
        color = LocalAppThemeV3.current.color.textBaseDefault,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
            .testTagAsId("JoinHorizontalItemText")
            .padding(
                start = LocalAppThemeV3.current.spacing.brandSpace300,
                top = LocalAppThemeV3.current.spacing.brandSpace300,
                bottom = LocalAppThemeV3.current.spacing.brandSpace300,
            ),
    )
}

/**
 * The image is decorative: with a null contentDescription, accessibility services skip it. Its
 * size is fixed at 60dp in both tile layouts.
 */
@Composable
private fun JoinItemImage(
    iconRes: Int,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .testTagAsId("JoinHorizontalItemImage")
            .size(60.dp)
    )
}

/**
 * Phone-entry block. The keyboard Done action and the Continue button take the same path: hide the
 * software keyboard, then send OnContinueClick(false). The false value separates this path from
 * the password button in the body block, which sends true.
 */
@Composable
private fun LoginScreenTopBlock(
    phoneValue: String,
    isLoading: Boolean,
    onAction: (LoginAction) -> Unit,
) {
    with(LocalAppThemeV3.current) {
        // The controller is null when no software keyboard is available. Both call sites use ?. so
        // hiding is simply skipped in that case.
        val keyboardController = LocalSoftwareKeyboardController.current
        // remember keeps the focus flag across recompositions. onFocusChanged writes hasFocus into
        // it, and each change recomposes the block, rebuilding MaskVisualTransformation with the
        // new isFocused value.
        val focusedState = remember { mutableStateOf(false) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .testTagAsId("LoginScreenTopBlock")
                .fillMaxWidth()
                .background(
                    color = color.backgroundBaseConstant,
                    shape = RoundedCornerShape(borderRadius.brandBorderRadius300),
                )
                .padding(
                    horizontal = spacing.brandSpace400,
                    vertical = spacing.brandSpace600,
                )
        ) {
            Text(
                text = stringResource(R.string.login_enter_title),
                style = typography.bodyAccentLarge,
                color = color.textBaseDefault,
                modifier = Modifier.testTagAsId("LoginScreenEnterTitle"),
            )

            Spacer(modifier = Modifier.height(spacing.brandSpace100))

            Text(
                text = stringResource(R.string.login_enter_subtitle),
                style = typography.bodyRegularSmall,
                color = color.textBaseTertiary,
                modifier = Modifier.testTagAsId("LoginScreenEnterSubtitle"),
            )

            Spacer(modifier = Modifier.height(spacing.brandSpace400))

            // The field displays only uiState.phoneValue. Typed text appears after the state
            // holder handles OnPhoneChange and sends back an updated phoneValue.
            InputWidget(
                label = stringResource(R.string.login_phone_number_title),
                value = phoneValue,
                onValueChange = { onAction(LoginAction.OnPhoneChange(value = it)) },
                modifier = Modifier.testTagAsId("LoginScreenPhoneTextFieldInput"),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onAction(LoginAction.OnContinueClick(false))
                    }
                ),
                visualTransformation = MaskVisualTransformation(
                    mask = PHONE_TEXT_FIELD_MASK,
                    color = color.inputContentTextFill,
                    prefix = PHONE_TEXT_FIELD_PREFIX,
                    hint = '_',
                    isFocused = focusedState.value,
                ),
                fieldModifier = Modifier
                    .testTagAsId("LoginScreenPhoneTextField")
                    .fillMaxWidth()
                    .onFocusChanged { focusedState.value = it.hasFocus },
            )

            Spacer(modifier = Modifier.height(spacing.brandSpace400))

            // isLoading is handed to MainButton unchanged. The click lambda itself does not check
            // it.
            MainButton(
                text = stringResource(R.string.login_continue),
                onClick = {
                    keyboardController?.hide()
                    onAction(LoginAction.OnContinueClick(false))
                },
                isLoading = isLoading,
                modifier = Modifier.testTagAsId("LoginScreenPhoneContinueButton"),
            )

            Spacer(modifier = Modifier.height(spacing.brandSpace200))

            // The click handler sits on the whole Text, so tapping anywhere in the sentence sends
            // OnPrivacyPolicyClick, not only on the highlighted words.
            Text(
                text = getHighlightedAnnotatedString(
                    fullText = stringResource(R.string.login_privacy_policy_full_text),
                    highlightedText = stringResource(R.string.login_privacy_policy_highlighted_text),
                ),
                style = typography.bodyRegularSmall,
                color = color.inputContentDescription,
                modifier = Modifier
                    .testTagAsId("LoginScreenPrivacyPolicyText")
                    .fillMaxWidth()
                    .clickableRipple(onClick = { onAction(LoginAction.OnPrivacyPolicyClick) }),
            )
        }
    }
}

/**
 * Lists three banner rows: shop, coverage map with offices, and help. Each row's RightIcon sends
 * its own action. An optional text button at the bottom sends OnContinueClick(true), the same
 * action as Continue but with the flag set.
 */
@Composable
private fun LoginScreenBodyBlock(
    isEnterByPasswordButtonVisible: Boolean,
    onAction: (LoginAction) -> Unit,
) {
    with(LocalAppThemeV3.current) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .testTagAsId("LoginScreenBodyBlock")
                .background(
                    color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                    shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300),
                )
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(spacing.brandSpace600))

            // Only the title gets horizontal brandSpace400 padding here. The banners below get no
            // padding from this column.
            Text(
                text = stringResource(R.string.login_body_block_title),
                style = typography.bodyAccentLarge,
                color = color.textBaseDefault,
                modifier = Modifier
                    .testTagAsId("LoginScreenBodyBlockTitle")
                    .padding(horizontal = spacing.brandSpace400),
            )

            Spacer(modifier = Modifier.height(spacing.brandSpace300))

            BannerWrapper(
                item = DataContentItem(
                    title = stringResource(R.string.login_devices_shop),
                ),
                content = {
                    RightIcon(onClick = { onAction(LoginAction.OnShopClick) })
                },
                color = BannerWrapperDefaults.Color.Default,
                modifier = Modifier.testTagAsId("LoginScreenRightIconWrapperEshopDevices"),
            )

            BannerWrapper(
                item = DataContentItem(
                    title = stringResource(R.string.login_coveredge_map_with_offices),
                ),
                content = {
                    RightIcon(onClick = { onAction(LoginAction.OnOfficesAndCoverageMapClick) })
                },
                color = BannerWrapperDefaults.Color.Default,
                modifier = Modifier.testTagAsId("LoginScreenRightIconWrapperCoverageMapAndOffices"),
            )

            BannerWrapper(
                item = DataContentItem(
                    title = stringResource(R.string.login_help),
                ),
                content = {
                    RightIcon(onClick = { onAction(LoginAction.OnHelpClick) })
                },
                color = BannerWrapperDefaults.Color.Default,
                modifier = Modifier.testTagAsId("LoginScreenRightIconWrapperHelp"),
            )

            // The button is composed only when the flag is true. It is centered with Column's
            // CenterHorizontally alignment and given brandSpace200 vertical padding.
            if (isEnterByPasswordButtonVisible) {
                SmallButton(
                    text = stringResource(R.string.login_with_password),
                    onClick = { onAction(LoginAction.OnContinueClick(true)) },
                    modifier = Modifier
                        .testTagAsId("LoginScreenPasswordEnterButton")
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = spacing.brandSpace200),
                    type = SmallButtonType.Text,
                )
            }
        }
    }
}

/**
 * Renders with a default LoginUiState and a no-op onAction, so interactions in the preview do
 * nothing.
 */
@Composable
@Preview(name = "LoginScreenPreview", showBackground = true)
private fun LoginScreenPreview() {
    TalreviaAppThemeV3 {
        LoginScreen(
            uiState = LoginUiState(),
            onAction = {}
        )
    }
}

/**
 * The mask has ten # positions grouped with spaces as 3, 3, 2 and 2. The prefix is shown ahead of
 * them.
 */
private const val PHONE_TEXT_FIELD_MASK = "### ### ## ##"
private const val PHONE_TEXT_FIELD_PREFIX = "+7 "

/**
 * The two weights sum to 1. Of a 300dp width left after the gap, the left column of yellow tiles
 * gets 165dp and the magenta tile gets 135dp.
 */
private const val JOIN_HORIZONTAL_ITEM_WEIGHT = 0.55f
private const val JOIN_VERTICAL_ITEM_WEIGHT = 0.45f
