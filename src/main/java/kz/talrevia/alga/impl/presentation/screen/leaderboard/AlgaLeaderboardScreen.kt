/*
 * Renders the Alga leaderboard screen in Jetpack Compose from an AlgaLeaderboardUiState, and
 * passes user interactions upward as AlgaLeaderboardAction values through the single onAction
 * callback. The state's lceState chooses the body: a shimmer skeleton while loading, an error with
 * a retry button, or the content. In the content state the top bar also gains an animated gradient
 * and a podium of the top three leaders. Below that, the content shows either an empty state or a
 * scrolling list of the other ranks, with the current user's row placed before or after them.
 * Rank-dependent sizes, colors and animation timings come from the private constants at the end.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.VertexMode
import androidx.compose.ui.graphics.Vertices
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kotlin.math.PI
import kotlin.math.sin
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Entry point of the screen: a Scaffold whose top bar holds the toolbar, gradient and podium, and
 * whose body switches on uiState.lceState. It keeps no state of its own, so each uiState change
 * recomposes the whole tree from here.
 */
@Composable
internal fun AlgaLeaderboardScreen(uiState: AlgaLeaderboardUiState, onAction: (AlgaLeaderboardAction) -> Unit) {
    // Requests light status bar icons for as long as this screen is composed. The header behind
    // the status bar is either the gradient or the constant base background, so dark icons would
    // be hard to read.
    StatusBarIconsColorEffect(darkIcons = false)

    val backgroundBaseConstant = LocalAppThemeV3.color.backgroundBaseConstant

    // The top bar grows when the podium appears, and Scaffold reports that height through
    // paddings, so the list body always starts below the podium rather than under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AlgaLeaderboardToolbar(uiState, onAction) },
        backgroundColor = backgroundBaseConstant,
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
        ) {
            // Loading shows the skeleton from LeaderboardLoadingWidget. The error button sends
            // OnRefreshPageAfterError, and the trailing lambda supplies the content branch.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LeaderboardLoadingWidget() },
                onButtonClick = { onAction(AlgaLeaderboardAction.OnRefreshPageAfterError) },
            ) {
                // Receives the whole uiState, because the choice between the empty state and the
                // list depends on several of its fields together.
                LeaderboardContent(state = uiState)
            }
        }
    }
}

/**
 * Builds the header: a gradient layer with a column of toolbar and podium stacked on top of it.
 * Both the gradient and the podium depend on lceState being Content. In loading and error states
 * the header is only the toolbar over the Scaffold background.
 */
@Composable
private fun AlgaLeaderboardToolbar(
    state: AlgaLeaderboardUiState,
    onAction: (AlgaLeaderboardAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box children are drawn in order, so the gradient is painted first and the toolbar column
    // sits above it.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The canvas has a fixed 307 dp height that does not depend on the column's measured
        // height. The Box is only as tall as its largest child, so this also sets a lower bound on
        // the header height.
        AnimatedMeshGradientBackground(
            state = state.lceState,
            modifier = Modifier
                .testTagAsId("LeaderboardTopBlockBackground")
                .fillMaxWidth()
                .height(307.dp),
        )

        // statusBarsPadding pushes the toolbar below the status bar, while the gradient behind it
        // still starts at the very top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
        ) {
            // Content state puts the toolbar text over the colored gradient, so it uses the
            // constant text color. Otherwise it sits on the plain background and uses the default
            // text color.
            val toolbarWidgetTextTint =
                if (state.lceState is LCEState.Content)
                    LocalAppThemeV3.color.textBaseConstant
                else LocalAppThemeV3.color.textBaseDefault

            // The toolbar is transparent with zero elevation so the gradient drawn behind it stays
            // visible. Back clicks are forwarded as OnBackClick.
            ToolbarWidget(
                title = stringResource(R.string.alga_leaderboard_header),
                modifier = Modifier
                    .testTagAsId("LeaderboardScreenToolbarWidget")
                    .fillMaxWidth(),
                actions = {
                    AlgaLeaderboardToolbarActionsContent(
                        state = state,
                        onAction = onAction,
                    )
                },
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
                contentColor = toolbarWidgetTextTint,
                onBackClick = { onAction(AlgaLeaderboardAction.OnBackClick) },
            )

            // The podium is shown only for Content, matching the gradient, so the two appear and
            // disappear together.
            if (state.lceState is LCEState.Content) {
                LeaderboardTopBlock(
                    list = state.topThreeItems,
                    remainingTime = state.remainingTime,
                )
            }
        }
    }
}

/**
 * Draws an animated mesh gradient behind the leaderboard header.
 *
 * The canvas is split into two triangles spanning its four corners. The green component of
 * each corner color follows a sine wave shifted by the corner index, animated back and forth
 * over [MESH_GRADIENT_ANIMATION_TIME] ms.
 *
 * Nothing is drawn unless [state] is [LCEState.Content].
 *
 * @param state Current screen state; background renders only for [LCEState.Content].
 * @param modifier Modifier applied to the [Canvas]; must carry the desired size.
 */
@Composable
private fun AnimatedMeshGradientBackground(state: LCEState, modifier: Modifier = Modifier) {
    // The infinite transition is created only inside this branch. While loading or in error, no
    // animation runs and the Canvas is not composed at all.
    if (state is LCEState.Content) {
        // rememberInfiniteTransition keeps the same transition across recompositions, so the phase
        // keeps advancing instead of restarting on each frame.
        val linearGradientInfinityTransition = rememberInfiniteTransition()
        // This phase drives the green component. It sweeps 0→1 over 5000 ms and
        // then back, so one full back-and-forth takes 10 s.
        val animatedGreenPhase by linearGradientInfinityTransition.animateFloat(
            initialValue = MESH_GRADIENT_INITIAL_VALUE,
            targetValue = MESH_GRADIENT_TARGET_VALUE,
            animationSpec = infiniteRepeatable(
                animation = tween(MESH_GRADIENT_ANIMATION_TIME, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        )

        // One base color per corner, in the same order as points below: top-left Magenta6,
        // top-right Magenta8, bottom-left Magenta8, bottom-right Orange6. Only their green channel
        // is replaced per frame.
        val colors = immutableListOf(
            LocalAppThemeV3.color.coreTeleportColorMagenta6,
            LocalAppThemeV3.color.coreTeleportColorMagenta8,
            LocalAppThemeV3.color.coreTeleportColorMagenta8,
            LocalAppThemeV3.color.coreTeleportColorOrange6,
        )

        // The canvas takes its size only from the modifier, which here carries full width and 307
        // dp height.
        Canvas(modifier = modifier) {
            // Read on every draw, so a size change moves the corner points without any remembered
            // state.
            val width = size.width
            val height = size.height

            // Corner order is index 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. The
            // index constants and the colors list depend on this order.
            val points = immutableListOf(
                Offset(MESH_GRADIENT_ZERO_POINT, MESH_GRADIENT_ZERO_POINT),
                Offset(width, MESH_GRADIENT_ZERO_POINT),
                Offset(MESH_GRADIENT_ZERO_POINT, height),
                Offset(width, height),
            )

            // The phase runs over one full sine period per sweep (0..1 times 2π), and each corner
            // is shifted by its index in radians. For example, at animatedGreenPhase = 0, corner 0 gets
            // green 0.3 + 0.5·sin(0) = 0.3 and corner 1 gets 0.3 + 0.5·sin(1) ≈ 0.72.
            val updatedColors = colors.mapIndexed { index, color ->
                color.copy(
                    green = (GREEN_MIN_COMPONENT +
                            GREEN_WAVE_AMPLITUDE *
                            sin(animatedGreenPhase * PI * FULL_CYCLE_MULTIPLIER + index).toFloat()).coerceIn(0f, 1f),
                )
            }


            // Index triples (0, 1, 3) and (0, 2, 3) make two triangles that share the top-left to
            // bottom-right diagonal and together cover the whole rectangle. Vertex colors are
            // interpolated across each triangle. Texture coordinates simply reuse the positions.
            val vertices = Vertices(
                vertexMode = VertexMode.Triangles,
                positions = points,
                textureCoordinates = points,
                colors = updatedColors,
                indices = immutableListOf(
                    TRIANGLE_ZERO_POINT_INDEX,
                    TRIANGLE_ONE_POINT_INDEX,
                    TRIANGLE_THREW_POINT_INDEX,
                    TRIANGLE_ZERO_POINT_INDEX,
                    TRIANGLE_TWO_POINT_INDEX,
                    TRIANGLE_THREW_POINT_INDEX,
                ),
            )

            // drawVertices is a Canvas method rather than a DrawScope one, so it is reached
            // through drawIntoCanvas with a fresh default Paint.
            drawIntoCanvas { canvas ->
                canvas.drawVertices(vertices = vertices, blendMode = BlendMode.Dst, paint = Paint())
            }
        }
    }
}

/**
 * Toolbar action icons, laid out left to right with brandSpace400 between them. Each icon appears
 * only when its state field allows it, so the row can be empty.
 */
@Composable
private fun AlgaLeaderboardToolbarActionsContent(
    state: AlgaLeaderboardUiState,
    onAction: (AlgaLeaderboardAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top,
    ) {
        // The reward image appears only when isRewardIconVisible is true. A click sends
        // OnSharingActionClick carrying the state's sharingImageUrl.
        if (state.isRewardIconVisible)
            // The ripple is unbounded, with a radius equal to the icon's own brandSize600 size, so
            // the feedback spreads beyond the image bounds.
            Image(
                painter = painterResource(id = R.drawable.treasure_box),
                contentDescription = null,
                modifier = Modifier
                    .size(LocalAppThemeV3.sizing.brandSize600)
                    .testTagAsId("LeaderboardScreenToolbarWidgetRewardIcon")
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(
                    bounded = false,
                    radius = LocalAppThemeV3.sizing.brandSize600,
                ), role = Role.Button,
                    ) {
                        onAction(AlgaLeaderboardAction.OnSharingActionClick(state.sharingImageUrl))
                    },
            )

        // The info icon exists only while conditionsBottomSheet is non-null, and the same instance
        // is handed back in OnInfoActionClick so the receiver knows what to open.
        state.conditionsBottomSheet?.let { conditionsBottomSheet ->
            IconWidget(
                painter = rememberVectorPainter(Icons.Outlined.Info),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                modifier = Modifier.testTagAsId("LeaderboardScreenToolbarWidgetInfoIcon"),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.textBaseConstant),
                onClick = { onAction(AlgaLeaderboardAction.OnInfoActionClick(conditionsBottomSheet)) },
            )
        }
    }
}

/**
 * Skeleton for the loading state: three bottom-aligned podium placeholders, two full-width bars,
 * then LOADING_ITEM_COUNT row placeholders. It scrolls vertically because the total height can
 * exceed the screen.
 */
@Composable
private fun LeaderboardLoadingWidget(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTagAsId("LeaderboardLoadingWidget")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // The three placeholders share the width equally through weight(1f) and align to the
        // bottom. The middle one is tallest (153, 167, 147 dp), echoing the second, first, third
        // order used by LeaderboardTopBlock.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Bottom,
        ) {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(153.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(167.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(147.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }

        // Thin bar with extra space above and below it, separating the podium placeholders from
        // the list placeholders.
        Spacer(
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace600,
                )
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .shimmerEffect(),
        )

        Spacer(
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .shimmerEffect(),
        )

        // Each placeholder row is 48 dp with brandSpace200 below it. With nine rows that is 432 dp
        // of bars plus spacing.
        repeat(LOADING_ITEM_COUNT) {
            Spacer(
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Picks between an empty state and the ranking list.
 */
@Composable
private fun LeaderboardContent(state: AlgaLeaderboardUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("LeaderboardContent"),
    ) {
        val title = state.title
        val subtitle = state.subtitle

        // Both title and subtitle must be non-null for the empty state. If only one of them is
        // set, the list is shown instead and the other text is ignored.
        if (title != null && subtitle != null) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))
            EmptyState(
                title = title,
                subtitle = subtitle,
            )
        } else {
            LeaderboardOtherItems(
                isCurrentUserInTopThirty = state.isCurrentUserInTopThirty,
                currentUserRankAmongOtherRanks = state.currentUserRankAmongOtherRanks,
                otherItems = state.otherItems,
            )
        }
    }
}

/**
 * Podium of up to three cards at a fixed 220 dp height. Each card is looked up by rank, not by
 * list position, so the list order does not matter.
 */
@Composable
private fun LeaderboardTopBlock(
    list: ImmutableList<AlgaLeaderboard.Leader>,
    remainingTime: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(220.dp),
    ) {
        Column(
            modifier = Modifier
                .testTagAsId("LeaderboardTopBlock")
                .fillMaxWidth(),
        ) {
            // The cards are placed in the order second, first, third, which puts the winner in the
            // middle. With SpaceAround, any missing ranks simply leave fewer cards spread across
            // the row.
            Row(
                modifier = Modifier
                    .testTagAsId("LeaderboardTopRankCards")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // firstOrNull finds the first entry with this rank. If the list holds two leaders
                // with rank 2, only the first of them is shown, and a missing rank skips its card.
                list.firstOrNull { it.rank == SECOND_RANK }?.let { item ->
                    LeaderboardTopRankCard(
                        leader = item,
                        modifier = Modifier.testTagAsId("LeaderboardTopRankCardSecond"),
                    )
                }

                list.firstOrNull { it.rank == FIRST_RANK }?.let { item ->
                    LeaderboardTopRankCard(
                        leader = item,
                        modifier = Modifier.testTagAsId("LeaderboardTopRankCardFirst"),
                    )
                }

                list.firstOrNull { it.rank == THIRD_RANK }?.let { item ->
                    LeaderboardTopRankCard(
                        leader = item,
                        modifier = Modifier.testTagAsId("LeaderboardTopRankCardThird"),
                    )
                }
            }

            // A null remainingTime removes the countdown text entirely instead of leaving an empty
            // line.
            if (remainingTime != null) {
                Text(
                    modifier = Modifier
                        .testTagAsId("LeaderboardTopBlockRemainingTime")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                        .fillMaxWidth(),
                    text = remainingTime,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    textAlign = TextAlign.Center,
                    style = LocalAppThemeV3.typography.bodyRegularSmall,
                )
            }
        }
    }
}

/**
 * A 104 by 167 dp card: a rank-sized panel at the bottom with the leader's image centered on top
 * of it. Any rank other than 1 or 2 falls into the third-place branch of every when expression
 * here.
 */
@Composable
private fun LeaderboardTopRankCard(leader: AlgaLeaderboard.Leader, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(104.dp, 167.dp),
    ) {
        // The card height sets how high the panel rises in the 167 dp box. For rank 1 the panel
        // top is at 167 - 138 = 29 dp, for rank 2 at 49 dp, and for rank 3 at 57 dp.
        val leaderBoardCardHeight = when (leader.rank) {
            FIRST_RANK -> FIRST_LEADER_CARD_HEIGHT
            SECOND_RANK -> SECOND_LEADER_CARD_HEIGHT
            else -> THIRD_LEADER_CARD_HEIGHT
        }

        // The border is always applied, but it is transparent for other users, so only the current
        // user's card shows a 3 dp outline.
        val currentUserBorderColor = if (leader.isCurrentUser)
            LocalAppThemeV3.color.backgroundBaseConstant else Color.Transparent

        // Background and border come before padding, so they cover the whole panel while only the
        // texts are inset. spacedBy with Alignment.Bottom packs the three texts against the
        // bottom, which leaves the top free for the overlapping image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .size(leaderBoardCardHeight)
                .background(
                    color = LocalAppThemeV3.color.iconBaseDefault.copy(alpha = SHADOW_ALPHA),
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100),
                )
                .border(
                    width = CURRENT_USER_BOARDER_SIZE,
                    color = currentUserBorderColor,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100),
                )
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.spacing.brandSpace100,
                alignment = Alignment.Bottom,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The rank title uses a larger title style only when rank equals 1. All other ranks
            // use bodyAccentLarge.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = leader.rankTitle,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                style = if (leader.rank == 1)
                    LocalAppThemeV3.typography.titleAccent else LocalAppThemeV3.typography.bodyAccentLarge,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = leader.steps,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = leader.msisdn,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }

        // Coil loads leader.image asynchronously, and the painter is remembered per composition so
        // the same request is not rebuilt on every recomposition.
        val leaderBootPainter = rememberAsyncImagePainter(leader.image)

        // Padding is applied before size, so it only offsets the image from the top of the box.
        // For rank 1 the image is 70 dp tall, placed brandSpace100 from the top, and overlaps the
        // panel that begins at 29 dp.
        val leaderBootModifier = Modifier
            .align(Alignment.TopCenter)
            .padding(
                when (leader.rank) {
                    FIRST_RANK -> LocalAppThemeV3.spacing.brandSpace100

                    SECOND_RANK -> LocalAppThemeV3.spacing.brandSpace400

                    else -> LocalAppThemeV3.spacing.brandSpace600
                },
            )
            .size(
                when (leader.rank) {
                    FIRST_RANK -> FIRST_LEADER_BOOT_SIZE

                    SECOND_RANK -> SECOND_LEADER_BOOT_SIZE

                    else -> THIRD_LEADER_BOOT_SIZE
                },
            )

        // FillBounds stretches the loaded image to the exact square size without keeping its
        // aspect ratio.
        Image(
            modifier = leaderBootModifier,
            painter = leaderBootPainter,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * Scrolling list of the ranks below the podium: a header line, the other leaders, and the current
 * user's row either before or after them. It also shows a top shadow once the list has scrolled.
 */
@Composable
private fun LeaderboardOtherItems(
    isCurrentUserInTopThirty: Boolean,
    currentUserRankAmongOtherRanks: AlgaLeaderboard.Leader?,
    otherItems: ImmutableList<AlgaLeaderboard.Leader>,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        val listState = rememberLazyListState()

        // derivedStateOf turns the scroll index into a Boolean, so recomposition happens only when
        // it flips between zero and nonzero, not on every scroll pixel.
        val showShadow by remember {
            derivedStateOf {
                listState.firstVisibleItemIndex > 0
            }
        }

        // There is no top content padding, so the header text sits directly under the podium. Only
        // the sides and bottom are inset.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("LeaderboardOtherItems"),
            state = listState,
            contentPadding = PaddingValues(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace400,
            ),
            verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace200),
        ) {
            item {
                Text(
                    text = stringResource(R.string.alga_top_thirty_day_text),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )
            }

            // This condition and the one after the list are mutually exclusive, so
            // currentUserRankAmongOtherRanks is shown at most once. When it is null, neither row
            // appears.
            if (currentUserRankAmongOtherRanks != null && isCurrentUserInTopThirty) {
                item {
                    LeaderboardOtherItem(
                        leader = currentUserRankAmongOtherRanks,
                        isCurrentUser = true,
                    )
                }
            }

            // No keys are given, so rows are tracked by position. Entries can still highlight
            // themselves through their own isCurrentUser flag.
            items(otherItems) { item ->
                LeaderboardOtherItem(leader = item, isCurrentUser = item.isCurrentUser)
            }

            // This path is taken when the user is outside the top thirty; their row is then
            // appended after all the other items.
            if (currentUserRankAmongOtherRanks != null && !isCurrentUserInTopThirty) {
                item {
                    LeaderboardOtherItem(
                        leader = currentUserRankAmongOtherRanks,
                        isCurrentUser = true,
                    )
                }
            }
        }

        // The Spacer is declared after the LazyColumn, so it is drawn over the list's top edge. It
        // fades from 20% black to transparent.
        if (showShadow) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppThemeV3.spacing.brandSpace200)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = SHADOW_ALPHA),
                                Color.Transparent,
                            ),
                        ),
                    ),
            )
        }
    }
}

/**
 * One list row: a rank badge, the msisdn filling the middle, and the steps aligned to the end.
 * isCurrentUser inverts the row and badge colors so the user's own row stands out.
 */
@Composable
internal fun LeaderboardOtherItem(
    leader: AlgaLeaderboard.Leader,
    isCurrentUser: Boolean,
    modifier: Modifier = Modifier,
) {
    // Row background: magenta for the current user, default background for everyone else.
    val containerBackgroundColor = if (isCurrentUser)
        LocalAppThemeV3.color.coreTeleportColorMagenta4 else LocalAppThemeV3.color.backgroundBaseDefault

    // The test tag includes the rank, for example rank 12 gives "LeaderboardOtherItem+12", so each
    // row can be found on its own.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("LeaderboardOtherItem" + "+" + leader.rank)
            .background(
                color = containerBackgroundColor,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100),
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge uses the opposite scheme from the row: neutral on the current user's magenta
        // row, magenta on everyone else's.
        val containerBackgroundColor = if (isCurrentUser)
            LocalAppThemeV3.color.backgroundNeutralDefault else LocalAppThemeV3.color.coreTeleportColorMagenta4

        // Titles shorter than three characters, such as "7" or "29", get a circle. "100" or longer
        // gets a rounded rectangle, so wider text is not cropped by a circle.
        val containerShape = if (leader.rankTitle.length < THREE_SYMBOLS)
            CircleShape else RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)

        // defaultMinSize keeps the badge at least brandSize600 square for short titles, while
        // still letting it grow wider for longer text.
        Box(
            modifier = Modifier
                .defaultMinSize(
                    minWidth = LocalAppThemeV3.sizing.brandSize600,
                    minHeight = LocalAppThemeV3.sizing.brandSize600,
                )
                .background(
                    color = containerBackgroundColor,
                    shape = containerShape,
                )
                .padding(LocalAppThemeV3.spacing.brandSpace100),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier.testTagAsId("LeaderboardOtherItemRank"),
                text = leader.rankTitle,
                color = if (isCurrentUser)
                    LocalAppThemeV3.color.textAccentDefault else LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyAccentSmall,
            )
        }

        // The msisdn is drawn in the constant text color on the current user's row and in the
        // default text color otherwise.
        val msisdnTextColor = if (isCurrentUser) {
            LocalAppThemeV3.color.textBaseConstant
        } else {
            LocalAppThemeV3.color.textBaseDefault
        }

        // weight(1f) gives the msisdn all the width left after the badge and the steps, which
        // pushes the steps to the row's end.
        Text(
            modifier = Modifier
                .testTagAsId("LeaderboardOtherItemMsisdn")
                .fillMaxWidth()
                .weight(1f),
            text = leader.msisdn,
            color = msisdnTextColor,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )

        Text(
            modifier = Modifier.testTagAsId("LeaderboardOtherItemPoints"),
            text = leader.steps,
            color = if (isCurrentUser)
                LocalAppThemeV3.color.textBaseConstant else LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.End,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

@Preview(device = Devices.PIXEL_7)
@Composable
private fun AlgaLeaderboardScreenPreview() {
    TalreviaAppThemeV3 {

    }
}

//region Constants

private const val FIRST_RANK = 1
/**
 * Ranks 1 to 3 pick the podium slots and the per-rank sizes. Any other rank is treated as third.
 */
private const val SECOND_RANK = 2
private const val THIRD_RANK = 3
/**
 * Indices into the corner points list (top-left, top-right, bottom-left, bottom-right) that build
 * the two mesh triangles.
 */
private const val TRIANGLE_ZERO_POINT_INDEX = 0
private const val TRIANGLE_ONE_POINT_INDEX = 1
private const val TRIANGLE_TWO_POINT_INDEX = 2
private const val TRIANGLE_THREW_POINT_INDEX = 3
/**
 * Shared by the podium panel background and the list's top shadow.
 */
private const val SHADOW_ALPHA = 0.2f
/**
 * Duration of one sweep in milliseconds. RepeatMode.Reverse plays it forward and then backward.
 */
private const val MESH_GRADIENT_ANIMATION_TIME = 5000
private const val MESH_GRADIENT_INITIAL_VALUE = 0.0f
private const val MESH_GRADIENT_TARGET_VALUE = 1.0f
private const val MESH_GRADIENT_ZERO_POINT = 0.0f
/**
 * Multiplies π, so a phase running from 0 to 1 covers one full 2π sine period.
 */
private const val FULL_CYCLE_MULTIPLIER = 2.0
/**
 * The green value before clamping ranges from 0.3 - 0.5 = -0.2 to 0.3 + 0.5 = 0.8. coerceIn turns
 * the negative part of the wave into 0, so that corner stays at zero green for a while.
 */
private const val GREEN_WAVE_AMPLITUDE = 0.5f
private const val GREEN_MIN_COMPONENT = 0.3f
/**
 * Number of placeholder rows in the loading skeleton.
 */
private const val LOADING_ITEM_COUNT = 9
/**
 * rankTitle length limit for the circular badge; lengths 1 and 2 give a circle.
 */
private const val THREE_SYMBOLS = 3
/**
 * Panel heights inside the 167 dp card box: the winner's panel is tallest, raising it above the
 * other two.
 */
private val FIRST_LEADER_CARD_HEIGHT = 138.dp
private val SECOND_LEADER_CARD_HEIGHT = 118.dp
private val THIRD_LEADER_CARD_HEIGHT = 110.dp
/**
 * Image sizes per rank, used together with the rank-based top padding.
 */
private val FIRST_LEADER_BOOT_SIZE = 70.dp
private val SECOND_LEADER_BOOT_SIZE = 63.dp
private val THIRD_LEADER_BOOT_SIZE = 61.dp
/**
 * Outline width of the current user's podium card. It is transparent for other leaders.
 */
private val CURRENT_USER_BOARDER_SIZE = 3.dp
//endregion
