/*
 * Renders the archive screen listing archived tariffs, driven entirely by an ArchiveUiState and
 * reporting every user event through the single onAction callback. ArchiveScreen builds a scaffold
 * with a toolbar and hands uiState.lceState to LCEStateWidget, which picks between a shimmer
 * loading column, a retry path and ArchiveContent. ArchiveContent turns each tariff into a
 * clickable row, and the preview shows the screen inside the Talrevia theme.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of 48dp shimmer placeholder rows drawn by ArchiveLoadingColumn.
 */
private const val SHIMMER_ITEM_COUNT = 13

@Composable
fun ArchiveScreen(
    uiState: ArchiveUiState,
    onAction: (ArchiveAction) -> Unit
) {
    // Holds no state of its own; the title, load state and tariffs all come from uiState, so the
    // caller must supply a new state to change what is shown.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                modifier = Modifier.testTagAsId("ArchiveScreenToolbarWidget"),
                onBackClick = { onAction(ArchiveAction.OnBackClick) },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // The arguments are positional: the load state, the loading composable, a retry
            // callback, and the content lambda last.
            LCEStateWidget(
                uiState.lceState,
                { ArchiveLoadingColumn() },
                {
                    // Sends the refresh action so the state owner can reload after a failure.
                    onAction(ArchiveAction.OnRefreshPageAfterError)
                }
            ) {
                ArchiveContent(
                    uiState, onAction
                )
            }
        }
    }
}

@Composable
internal fun ArchiveLoadingColumn(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTagAsId("ArchiveScreenLoadingColumn")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace400
        ),
    ) {
        // Each placeholder is a clipped Spacer, so the shimmer follows the rounded corners.
        repeat(SHIMMER_ITEM_COUNT) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect()
            )
        }
    }
}

@Composable
private fun ArchiveContent(
    uiState: ArchiveUiState, onAction: (ArchiveAction) -> Unit, modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("ArchiveScreenContent"),
        contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        val tariffs = uiState.tariffs
        // One row per tariff; an empty list leaves the lazy column blank.
        items(items = tariffs) { tariff ->
            val dataContentItem =
                DataContentItem(
                    title = tariff.title
                )
            // Padding comes first, so the bottom gap stays outside the painted background; clip
            // comes after background, so the ripple added below is cut to the same rounded shape.
            val modifier: Modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                .background(
                    LocalAppThemeV3.color.backgroundBaseDefault,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .testTagAsId("RightIconWrapperTariff+${tariff.title}")
            RightIconWrapper(
                modifier = modifier.clickableRipple {
                    // Passes the whole tariff object, not an index, so the handler needs no
                    // lookup.
                    onAction(ArchiveAction.OnArchivedTariffItemClick(tariff))
                },
                item = dataContentItem
            )
        }
    }
}

@Preview
@Composable
private fun ArchiveScreenPreview() {
    TalreviaAppThemeV3 {
        // Uses the default ArchiveUiState and a no-op handler, so clicks do nothing in the
        // preview.
        ArchiveScreen(uiState = ArchiveUiState(), onAction = {})
    }
}
