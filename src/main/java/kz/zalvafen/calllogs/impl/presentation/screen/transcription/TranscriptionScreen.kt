/*
 * Shows a call transcription as a scrollable list of text bubbles under a collapsed audio player.
 * TranscriptionScreen takes its PlayerController from a Koin scope keyed by CallLogsViewModel's
 * class name, reusing that scope when it already exists. It hands the list to LCEStateWidget.
 * Content scrolls to the selected chunk whenever the selection changes, and ChunkWidget draws each
 * chunk on the left or right side with an animated border. Back presses, retries and chunk taps
 * are all reported as TranscriptionAction values through onAction and are never handled here.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import java.time.LocalTime

import kz.zalvafen.calllogs.impl.domain.model.Chunk
import kz.zalvafen.calllogs.impl.presentation.screen.call.logs.CallLogsViewModel
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.CollapsedPlayerScaffold
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.PlayerController
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

@Composable
internal fun TranscriptionScreen(
    uiState: TranscriptionUiState,
    onAction: (TranscriptionAction) -> Unit,
) {
    // Intercepts system back so the close action, not default navigation, decides what happens.
    BackHandler {
        onAction(TranscriptionAction.OnCloseScreenClicked)
    }

    // PlayerController lives in the scope named after CallLogsViewModel
    val koin: Koin = getKoin()
    val scopeId: String = CallLogsViewModel::class.java.name
    // getScopeOrNull returns the scope when it is already open, and only otherwise is a new one
    // created under the same id, so this screen sees whatever PlayerController that scope already
    // holds.
    val viewModelScope: Scope = koin.getScopeOrNull(scopeId)
        ?: koin.createScope(scopeId, TypeQualifier(CallLogsViewModel::class))
    val playerController: PlayerController = koinInject(scope = viewModelScope)

    // The scaffold supplies PaddingValues as the receiver of content, which the Box applies so the
    // list is not covered by the player.
    CollapsedPlayerScaffold(
        modifier = Modifier.testTagAsId("TranscriptionScreenScaffold"),
        record = uiState.record,
        playerController = playerController,
        content = {
            val contentPadding: PaddingValues = this
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .testTagAsId("TranscriptionScreenLCEState"),
                contentAlignment = Alignment.TopStart,
            ) {
                // The widget's button click is mapped to a refresh action, and the chunk list is
                // passed as its content lambda.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(TranscriptionAction.OnRefreshClicked) },
                ) {
                    Content(
                        state = uiState,
                        onAction = onAction,
                    )
                }
            }
        },
    )
}

@Composable
private fun Content(
    state: TranscriptionUiState,
    onAction: (TranscriptionAction) -> Unit,
) {
    val listState: LazyListState = rememberLazyListState()

    // Keyed on selectedChunk, so the effect restarts on each new selection, cancelling any scroll
    // still running from the previous one.
    LaunchedEffect(state.selectedChunk) {
        // indexOf matches by equality and returns the first match; a null selection or a chunk
        // absent from the list gives -1, and no scroll happens.
        val targetItemIndex: Int = state.chunks.indexOf(state.selectedChunk)

        if (targetItemIndex != -1) {
            listState.animateScrollToItem(targetItemIndex)
        }
    }

    LazyColumn(
        modifier = Modifier.testTagAsId("TranscriptionScreenLazyColumn"),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace200,
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace400,
        ),
    ) {
        // A chunk is marked selected by the same equality as indexOf, so any chunks equal to the
        // selection are all highlighted.
        items(
            items = state.chunks,
        ) { chunk: Chunk ->
            ChunkWidget(
                chunk = chunk,
                onClick = { onAction(TranscriptionAction.OnChunkClicked(chunk)) },
                selected = chunk == state.selectedChunk,
            )
        }
    }
}

@Composable
private fun ChunkWidget(chunk: Chunk, onClick: () -> Unit, selected: Boolean) {
    // One shape drives clip, border and background so the ripple, outline and fill share the same
    // rounded corners.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)

    // Fades between accent and secondary border colours when the selection flips, instead of
    // switching instantly.
    val borderColor: Color by animateColorAsState(
        targetValue = if (selected) {
            LocalAppThemeV3.color.borderAccentDefault
        } else {
            LocalAppThemeV3.color.borderBaseSecondary
        },
        label = "ChunkWidgetBorderColorAnim",
    )

    // Modifier order matters: the 46dp side inset comes first so it lies outside the bubble, which
    // alternates bubbles left (isLeft) and right; clip precedes clickableRipple to keep the ripple
    // inside the corners; the final padding follows background so the text sits inside the filled
    // area.
    Column(
        modifier = Modifier
            .testTagAsId("ChunkWidget")
            .fillMaxWidth()
            .padding(
                start = if (chunk.isLeft) 0.dp else 46.dp,
                end = if (chunk.isLeft) 46.dp else 0.dp,
            )
            .clip(shape)
            .clickableRipple(onClick = onClick)
            .border(1.dp, borderColor, shape)
            .background(LocalAppThemeV3.color.backgroundBaseDefault, shape)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = chunk.text,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
        // Fills the width so TextAlign.End can push the time to the bubble's right edge.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = chunk.formattedTime,
            color = LocalAppThemeV3.color.textBaseTertiary,
            textAlign = TextAlign.End,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}

@Composable
@PreviewFontScale
@PreviewDynamicColors
@PreviewLightDark
internal fun TranscriptionScreenPreview() {
    // Renders the screen with a single-chunk list in the Content state and no record, selecting
    // that chunk.
    TranscriptionScreen(
        uiState = TranscriptionUiState(
            chunks = immutableListOf(
                Chunk(0, "Привет", LocalTime.now()),
            ),
            record = null,
            selectedChunk = Chunk(0, "Привет", LocalTime.now()),
            lceState = LCEState.Content,
        ),
        onAction = {},
    )
}

/**
 * Wraps the base preview in a brand theme so the LocalAppThemeV3 colours, spacing and typography
 * of that brand are shown.
 */
@Composable
@PreviewLightDark
private fun Tele2TranscriptionScreenPreview() {
    Tele2AppThemeV3 {
        TranscriptionScreenPreview()
    }
}

/**
 * Same preview as above under the other brand theme.
 */
@Composable
@PreviewLightDark
private fun TalreviaTranscriptionScreenPreview() {
    TalreviaAppThemeV3 {
        TranscriptionScreenPreview()
    }
}
