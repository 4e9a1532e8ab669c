/*
 * Renders the service detail page as a stateless view of ServiceDetailUiState. Every click, and
 * the system back press, becomes a ServiceDetailAction passed to onAction, and nothing on the page
 * changes that state itself. ServiceDetailScreen stacks four layers in one Box: a vertically
 * scrolling body, a button panel pinned to the bottom, a snackbar host and a full-screen loading
 * overlay. The private composables below build the pieces. ServiceDetailStatusBar makes the status
 * bar transparent while the screen is shown and sets a theme color when it leaves.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.core.ui.compose.widget.LoadingStateWidget
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A composable lambda that draws a white back arrow with a spoken content description.
 */
private val navigateBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "navigate back",
        tint = LegacyAppTheme.legacyColors.iconWhite
    )
}

/**
 * Design-time preview that wraps the screen in LegacyAppTheme with a do-nothing action handler, so
 * clicks in the preview have no effect.
 */
@Preview
@Composable
private fun ServiceDetailScreenPreview() {
    LegacyAppTheme {
        ServiceDetailScreen(ServiceDetailUiState("5"), onAction = {})
    }
}

/**
 * The caller owns all state. The screen only reads uiState and reports events, and it keeps just
 * the scaffold and scroll states across recompositions.
 */
@Composable
fun ServiceDetailScreen(
    uiState: ServiceDetailUiState,
    onAction: (ServiceDetailAction) -> Unit,
) {
    // The system back press sends the same action as the header arrow, so the caller alone decides
    // how to leave the screen.
    BackHandler {
        onAction(ServiceDetailAction.OnBackPressed)
    }

    ServiceDetailStatusBar()

    // The scaffold state is used only for its snackbar host state, which the SnackbarHost further
    // down shares.
    val scaffoldState = rememberScaffoldState()
    // The effect restarts only when snackbarInfo changes; a key equal to the previous one does not
    // show the message again. A null value shows nothing. A new key cancels the running
    // showSnackbar coroutine before the next one starts.
    LaunchedEffect(key1 = uiState.snackbarInfo) {
        uiState.snackbarInfo?.run {
            scaffoldState.snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short,
            )
        }
    }

    // The children draw in order, so the bottom panel covers the scrolled body, the snackbar sits
    // above the panel, and the loading widget covers everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.colors.colorFillLight)
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // The header is 244dp tall with the banner painted as a cropped background. paint
            // comes before statusBarsPadding, so the image fills the area under the transparent
            // status bar while the arrow and texts are pushed below it.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(244.dp)
                    .paint(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context = LocalContext.current)
                                .data(data = uiState.bannerUrl)
                                .crossfade(enable = true)
                                .build()
                        ),
                        contentScale = ContentScale.Crop,
                    )
                    .statusBarsPadding(),
            ) {
                // Refs that tie each header child to its constraint block. subtitleRef is used
                // only when the subtitle is shown.
                val (backRef, subtitleRef, titleRef) = createRefs()

                IconButton(
                    modifier = Modifier
                        .testTagAsId(
                            tag = "ServiceDetailScreenIconButtonArrowBack",
                        )
                        .constrainAs(backRef) {
                            backButtonConstraints()
                        },
                    onClick = {
                        onAction(ServiceDetailAction.OnBackPressed)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        tint = Color.White,
                        contentDescription = null,
                    )
                }

                // Kotlin's uppercase() ignores the device locale, so the title is upper-cased the
                // same way in every language setting.
                Text(
                    modifier = Modifier
                        .testTagAsId(
                            tag = "ServiceDetailScreenTitle",
                        )
                        .constrainAs(titleRef) {
                            titleConstraints()
                        },
                    text = uiState.title.uppercase(),
                    color = LegacyAppTheme.legacyColors.textWhite,
                    style = LegacyAppTheme.legacyTypographies.stratosSemiBold,
                )

                // The subtitle is composed only when the flag is set. Its position depends on
                // titleRef, so it moves with the title.
                if (uiState.isSubTitleVisible) {
                    Text(
                        modifier = Modifier
                            .testTagAsId(
                                tag = "ServiceDetailScreenSubtitle",
                            )
                            .constrainAs(subtitleRef) {
                                subtitleConstraints(titleRef = titleRef)
                            },
                        text = uiState.subTitle,
                        color = LocalAppTheme.colors.colorTextLight,
                        style = LocalAppTheme.typographies.xSmallRegular,
                    )
                }
            }

            // The chip row scrolls sideways when the chips are wider than the screen. When it is
            // hidden, a marginL spacer keeps a gap between the header and the price row.
            if (uiState.isScrollInfoVisible) {
                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    modifier = Modifier
                        .testTagAsId(
                            tag = "ServiceDetailScreenRowHorizontalScroll",
                        )
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A chip is marked selected when its item equals selectedScrollInfo, so at
                    // most the equal items light up. Tapping any chip, the selected one included,
                    // sends OnServiceClicked with that item's id.
                    uiState.scrollInfoItems.forEachIndexed { i, item ->
                        ScrollInfoWidget(
                            modifier = Modifier.testTagAsId(
                                tag = "ServiceDetailScreenScrollInfoWidget+" + item.id,
                            ),
                            name = item.name,
                            isSelected = uiState.selectedScrollInfo == item,
                            onClick = {
                                onAction(
                                    ServiceDetailAction.OnServiceClicked(
                                        serviceId = item.id,
                                    )
                                )
                            }
                        )
                        // Gaps go only between chips. For example, three chips give indices 0, 1
                        // and 2 with lastIndex 2, so gaps are added after 0 and 1 only.
                        if (i != uiState.scrollInfoItems.lastIndex) {
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginL))
            }

            // weight(1f) gives Price all the width the badge leaves over, which pushes the badge
            // to the end of the row.
            Row(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Price(
                    modifier = Modifier
                        .testTagAsId(
                            tag = "ServiceDetailScreenPrice",
                        )
                        .weight(1f),
                    price = uiState.price,
                    description = uiState.priceDescription
                )
                // The badge appears only for a non-null statusText and is always green, whatever
                // the text says.
                if (uiState.statusText != null) {
                    BadgeWidget(
                        modifier = Modifier.testTagAsId(
                            tag = "ServiceDetailScreenBadgeWidget",
                        ),
                        text = uiState.statusText,
                        badgeType = BadgeType.Green,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            FlowRow(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                )
            ) {
                // A 24dp spacer follows every resource, the last one included. Each spacer is a
                // separate child of the FlowRow, so a spacer can wrap onto a line by itself.
                uiState.resources.forEach { item ->
                    ResourceWidget(
                        modifier = Modifier.testTagAsId(
                            tag = "ServiceDetailScreenResourceWidget + ${item.text}",
                        ),
                        icon = item.icon,
                        text = item.text
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The description is parsed as HTML. When it is null, nothing is drawn and only the
            // 12dp spacer above remains.
            uiState.description?.let { desc ->
                HtmlText(
                    modifier = Modifier
                        .testTagAsId(
                            tag = "ServiceDetailScreenHtmlText",
                        )
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppTheme.spacing.paddingL),
                    text = desc,
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.smallRegular,
                )
            }

            // The click lambda is rebuilt on each recomposition, so it always sends the
            // conditionUrl of the state that was last drawn.
            ConditionButtonWidget(
                modifier = Modifier
                    .testTagAsId(
                        tag = "ServiceDetailScreenConditionButtonWidget",
                    )
                    .padding(
                        horizontal = 16.dp,
                    ),
                text = uiState.conditionText,
                onClick = {
                    onAction(
                        ServiceDetailAction.OnConditionClicked(
                            url = uiState.conditionUrl,
                        )
                    )
                }
            )

            // This trailing space lets the end of the body scroll up above the bottom button
            // panel, which overlaps it inside the Box.
            Spacer(
                modifier = Modifier.height(
                    LocalAppTheme.sizing.sizeXL + LocalAppTheme.sizing.size2XL,
                )
            )
        }

        // The panel is pinned to the bottom of the Box and has a white background, so the scrolled
        // content behind it stays hidden.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(color = LegacyAppTheme.legacyColors.backgroundWhite)
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .padding(top = LocalAppTheme.spacing.paddingS),
        ) {
            // isConnected chooses only the style, a transparent NegativeButton or a primary
            // MainButton. Both show actionButton and send OnMainActionButtonClicked with
            // uiState.action.
            if (uiState.isConnected) {
                NegativeButton(
                    modifier = Modifier.testTagAsId(
                        tag = "ServiceDetailScreenNegativeButton + ${uiState.actionButton}",
                    ),
                    text = uiState.actionButton,
                    onClick = {
                        onAction(
                            ServiceDetailAction.OnMainActionButtonClicked(
                                action = uiState.action,
                            )
                        )
                    }
                )
            } else {
                // isLoading is fixed at false. Progress is shown only by the full-screen
                // LoadingStateWidget.
                MainButton(
                    modifier = Modifier.testTagAsId(
                        tag = "ServiceDetailScreenMainButton + ${uiState.actionButton}",
                    ),
                    text = uiState.actionButton,
                    type = MainButtonType.Primary,
                    isLoading = false,
                    onClick = {
                        onAction(
                            ServiceDetailAction.OnMainActionButtonClicked(
                                action = uiState.action,
                            )
                        )
                    }
                )
            }
            // A Spacer has no content, so this bottom padding alone gives it a height of sizeL
            // below the button.
            Spacer(
                modifier = Modifier.padding(
                    bottom = LocalAppTheme.sizing.sizeL,
                )
            )
        }

        // The host's own message data is ignored. The widget draws only while uiState.snackbarInfo
        // is non-null and takes both the text and the type from it. Its close icon dismisses the
        // host's current snackbar before reporting the dismissal through onAction.
        SnackbarHost(
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            hostState = scaffoldState.snackbarHostState
        ) { data ->
            if (uiState.snackbarInfo != null) {
                SnackbarWidget(
                    modifier = Modifier
                        .testTagAsId(
                            tag = "ServiceDetailScreenSnackbar",
                        )
                        .padding(LocalAppTheme.spacing.paddingXS),
                    text = uiState.snackbarInfo.message,
                    type = uiState.snackbarInfo.type,
                    action = SnackbarAction.Icon(
                        painter = rememberVectorPainter(image = Icons.Default.Close),
                        onClick = {
                            data.dismiss()
                            onAction(ServiceDetailAction.OnSnackbarDismissed)
                        }
                    )
                )
            }
        }

        // The overlay is drawn last and fills the Box, so it covers the body, the buttons and the
        // snackbar while loading is true.
        if (uiState.loading) {
            LoadingStateWidget(
                modifier = Modifier
                    .testTagAsId(
                        tag = "ServiceDetailScreenLoadingStateWidget",
                    )
                    .fillMaxSize(),
            )
        }
    }
}

/**
 * Makes the status bar transparent with dark icons when the screen enters composition, so the
 * banner shows through. When the screen leaves, the bar is set to colorFillLight. The effect is
 * keyed on the controller, so it runs once per controller instance. The color used on dispose is
 * the one read when the effect started. darkIcons is left to the library's default on dispose.
 */
@Composable
private fun ServiceDetailStatusBar() {
    val systemUiController: SystemUiController = rememberSystemUiController()

    val statusBarColor: Color = LocalAppTheme.colors.colorFillLight

    DisposableEffect(key1 = systemUiController) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = true,
        )

        onDispose {
            systemUiController.setStatusBarColor(
                color = statusBarColor,
            )
        }
    }
}

/**
 * A selectable chip. Both colors animate toward new targets when isSelected flips, instead of
 * jumping.
 */
@Composable
private fun ScrollInfoWidget(
    name: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val textColor: State<Color> = animateColorAsState(
        targetValue = if (isSelected) {
            LegacyAppTheme.legacyColors.textWhite
        } else {
            LegacyAppTheme.legacyColors.textPrimary
        }
    )

    val bgColor: State<Color> = animateColorAsState(
        targetValue = if (isSelected) {
            LegacyAppTheme.legacyColors.backgroundBrandPrimary
        } else {
            LegacyAppTheme.legacyColors.backgroundMidGray
        }
    )

    // The modifier order matters. The clip comes first so the background and the click ripple stay
    // inside the 4dp rounded corners. The padding comes last so the whole padded chip is the touch
    // target.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = bgColor.value)
            .clickable(
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = name,
        color = textColor.value,
        style = LegacyAppTheme.legacyTypographies.subtitle1Medium,
    )
}

/**
 * Stacks the price over its description. The explicit 20sp overrides any font size in the
 * stratosSemiBold style.
 */
@Composable
private fun Price(
    price: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = price,
            color = Color.Black,
            fontSize = 20.sp,
            style = LegacyAppTheme.legacyTypographies.stratosSemiBold,
        )
        Text(
            text = description,
            color = LegacyAppTheme.legacyColors.textSecondary,
            style = LegacyAppTheme.legacyTypographies.captionRegular,
        )
    }
}

/**
 * A resource row with a 32dp icon tile and 6dp of padding inside it, so the image is drawn in a
 * 20dp square (32 − 2 × 6). The resource text also serves as the image's content description.
 */
@Composable
private fun ResourceWidget(
    icon: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = LegacyAppTheme.legacyColors.backgroundLightGray,
                    shape = RoundedCornerShape(7.dp),
                )
                .padding(6.dp),
            model = icon,
            contentDescription = text,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            color = LegacyAppTheme.legacyColors.textPrimary,
            style = LegacyAppTheme.legacyTypographies.subtitle2Medium,
        )
    }
}

/**
 * The whole rounded row is one click target. The text takes weight(1f), so long text wraps before
 * the chevron, which stays at the end.
 */
@Composable
private fun ConditionButtonWidget(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = LegacyAppTheme.legacyColors.backgroundLightGray)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = LegacyAppTheme.legacyColors.textLink,
            style = LegacyAppTheme.legacyTypographies.captionMedium,
        )

        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = LegacyAppTheme.legacyColors.additionalMagenta,
        )
    }
}

/**
 * Text button with a transparent background. The label uses LocalContentColor, which Button
 * provides from the colors given here, so the label follows the button's content color.
 */
@Composable
private fun NegativeButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusButton),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = LocalAppTheme.colors.colorTextLink,
        ),
        onClick = onClick,
    ) {
        Text(
            text = text,
            color = LocalContentColor.current,
            style = LocalAppTheme.typographies.mediumMediumUppercase,
        )
    }
}
