/*
 * Renders a roaming help screen in Jetpack Compose from an InstructionsUiState and sends every
 * user event upward as an InstructionsAction through one onAction callback. InstructionsScreen
 * wraps everything in a snackbar scaffold with an optional toolbar and a loading/content/error
 * widget. Content lays out an optional subtitle and then the instructions in a lazy list.
 * InstructionContent draws one instruction: its text, its current badge, its buttons and a rounded
 * image. Apart from the lazy list's remembered scroll state, the screen keeps no state, so
 * everything it shows comes from uiState.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.roaming.impl.presentation.model.BadgeDvo
import kz.zalvafen.roaming.impl.presentation.model.InstructionDvo
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsAction.OnBackClicked
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsAction.OnInstructionButtonClicked
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsAction.OnReloadButtonClicked
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless entry point: the caller owns uiState and decides what each action does. The only
 * actions sent from here are back, reload and instruction button taps.
 */
@Composable
internal fun InstructionsScreen(
    uiState: InstructionsUiState,
    onAction: (InstructionsAction) -> Unit
) {
    // The system back press and the toolbar back arrow both send OnBackClicked, so the caller
    // handles the two in one place.
    BackHandler { onAction(OnBackClicked) }
    SnackbarScaffold(
        topBar = {
            uiState.toolbarTitle?.let {
                // Built only when toolbarTitle is non-null; when it is null, the topBar slot draws
                // nothing and the content starts at the top.
                ToolbarWidget(
                    modifier = Modifier.testTagAsId("InstructionToolbarWidget"),
                    title = it,
                    onBackClick = { onAction(OnBackClicked) },
                    elevation = 0.dp,
                )
            }
        },
    ) {
        // lceState decides what this widget shows. Its button sends OnReloadButtonClicked, and
        // Content is passed as the slot for the loaded state.
        LCEStateWidget(
            state = uiState.lceState,
            onButtonClick = { onAction(OnReloadButtonClicked) },
        ) {
            Content(uiState = uiState, onAction = onAction)
        }
    }
}

/**
 * Lays out the scrollable body, with the subtitle first when present, then one block per
 * instruction.
 */
@Composable
private fun Content(
    uiState: InstructionsUiState,
    onAction: (InstructionsAction) -> Unit
) {
    // Items are separated by brandSpace400 and inset by the same amount at the sides. The bottom
    // inset uses brandSpace600, and there is no top padding.
    LazyColumn(
        state = rememberLazyListState(),
        modifier = Modifier.fillMaxWidth().testTagAsId("InstructionContent"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400),
        contentPadding = PaddingValues(
            start = LocalAppThemeV3.current.spacing.brandSpace400,
            end = LocalAppThemeV3.current.spacing.brandSpace400,
            bottom = LocalAppThemeV3.current.spacing.brandSpace600
        )
    ) {
        // The subtitle becomes its own list item only when it is non-null, so it always sits above
        // the instructions.
        uiState.subtitle?.let { subtitle ->
            item {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("InstructionSubtitle"),
                    color = LocalAppThemeV3.current.color.textBaseSecondary,
                    style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                    text = subtitle
                )
            }
        }
        if (uiState.instructions.isNotEmpty()) {
            // position is the index inside instructions, not the list item index. With a subtitle
            // present, the first instruction is still position 0 and is tagged InstructionColumn0.
            itemsIndexed(uiState.instructions) { position, instruction ->
                InstructionContent(instruction, position, onAction)
            }
        }
    }
}

/**
 * Draws one instruction as a vertical stack: title, optional description, optional badge, buttons,
 * and optional image, in that order. position is used only to make the test tags unique.
 */
@Composable
private fun InstructionContent(
    dvo: InstructionDvo,
    position: Int,
    onAction: (InstructionsAction) -> Unit
) {
    // Density is read here, outside the image branch, so the corner radius can later be converted
    // from dp to pixels.
    val density = LocalDensity.current
    Column(
        modifier = Modifier.fillMaxWidth().testTagAsId("InstructionColumn$position"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without text, neither the title nor the description is drawn. When text is present, the
        // title always shows and the description is added beneath it only if it is non-null.
        dvo.text?.let { text ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("InstructionTextTitle$position"),
                color = LocalAppThemeV3.current.color.textBaseSecondary,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                text = text.title
            )
            text.description?.let { description ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppThemeV3.current.spacing.brandSpace100)
                        .testTagAsId("InstructionTextDescription$position"),
                    color = LocalAppThemeV3.current.color.textBaseSecondary,
                    style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                    text = description
                )
            }
        }
        // Only currentBadge is drawn; the badges list in the instruction is not read by this
        // screen. The badge icon is loaded through Coil's async painter.
        dvo.currentBadge?.let { badge ->
            BadgeWidget(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
                    .testTagAsId("InstructionBadgeWidget$position"),
                text = badge.text,
                painter = rememberAsyncImagePainter(badge.icon),
                type = badge.type
            )
        }
        // Each button sends its own action string wrapped in OnInstructionButtonClicked. Its tag
        // joins position and index, so position 0, index 1 gives SmallButton01.
        dvo.smallButtons.forEachIndexed { index, button ->
            SmallButton(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.current.spacing.brandSpace300)
                    .testTagAsId("SmallButton$position$index"),
                text = button.title,
                onClick = { onAction(OnInstructionButtonClicked(button.action)) },
                type = button.type
            )
        }
        // Any non-null image value builds a Coil request; a null value skips the image entirely.
        dvo.image?.let { imageUrl ->
            val context = LocalContext.current
            // RoundedCornersTransformation takes pixels, so the theme's dp radius is converted
            // first. For example, 8dp at density 2.0 becomes 16px.
            val cornerRadius = with(density) {
                LocalAppThemeV3.current.borderRadius.brandBorderRadius300.toPx()
            }
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .transformations(RoundedCornersTransformation(cornerRadius))
                .build()

            // FillWidth scales the image to the column's width and keeps its aspect ratio. A null
            // contentDescription leaves the image out of accessibility announcements.
            AsyncImage(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                    .fillMaxWidth()
                    .testTagAsId("InstructionImage$position"),
                model = imageRequest,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

/**
 * Builds sample state with two instructions inside both app themes, to show how the screen looks
 * with full and minimal instructions.
 */
@Composable
private fun InstructionsScreenPreview() {
    // A green badge and a red badge; the first of them becomes instruction1's currentBadge.
    val badges = immutableListOf(
        BadgeDvo(
            code = "roaming-status-active",
            text = "Роуминг данных включён.\n Интернет должен работать",
            icon = null,
            type = BadgeType.Green,
        ),
        BadgeDvo(
            code = "roaming-status-inactive",
            text = "Роуминг данных отключён в настройках смартфона",
            icon = null,
            type = BadgeType.Red,
        )
    )

    // Exercises every part of InstructionContent: title, description, badge, one native-action
    // button and the image branch.
    val instruction1 = InstructionDvo(
        text = InstructionDvo.Text(
            title = " 1. Проверьте роуминг в данных",
            description = "В настройках смартфона выберите SIM-карту."
        ),
        badges = immutableListOf(badges),
        smallButtons = immutableListOf(
            ButtonDvo.SmallButton(
                title = "Перейти в настройки",
                action = "goToSettings",
                type = SmallButtonType.Primary,
                enabled = true,
                actionType = Button.ActionType.NATIVE,
                code = null
            )
        ),
        image = String.empty,
        currentBadge = badges.firstOrNull()
    )

    // Has text only, so it renders just a title and a description, with no badge, buttons or
    // image.
    val instruction2 = InstructionDvo(
        text = InstructionDvo.Text(
            title = " 2. Перезагрузите смартфон",
            description = "Выключите и включите телефон."
        ),
        badges = immutableListOf(),
        smallButtons = immutableListOf(),
        image = null,
    )

    // The screen reads LocalAppThemeV3 throughout, so Tele2AppThemeV3 has to enclose it;
    // Tele2AppTheme is nested inside it as well.
    Tele2AppThemeV3 {
        Tele2AppTheme {
            // onAction does nothing here, so taps in the preview have no effect.
            InstructionsScreen(
                uiState = InstructionsUiState(
                    toolbarTitle = "Интернет в роуминге",
                    subtitle = "Если за границей пропал интернет, вот несколько способов решить проблему:",
                    instructions = immutableListOf(instruction1, instruction2)
                ),
                onAction = {}
            )
        }
    }
}
