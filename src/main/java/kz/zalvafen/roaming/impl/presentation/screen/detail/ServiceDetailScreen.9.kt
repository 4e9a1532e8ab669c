package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.generated.CoreUiGeneratedRes
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceWidgetDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.WidgetType
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Lays out the widget's blocks top-to-bottom and passes the shared navigation callback to each
 * one.
 */
@Composable
private fun WidgetVerticalContent(
    dvo: ServiceWidgetDvo,
    rootNavigation: (action: ServiceDetailAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Blocks are drawn in list order, top to bottom. An empty list leaves an empty Column.
        dvo.blocks.forEach { block ->
            WidgetVerticalBlock(
                block = block,
                rootNavigation = rootNavigation
            )
        }
    }
}

@Composable
private fun WidgetVerticalBlock(
    block: ServiceWidgetDvo.Block,
    rootNavigation: (action: ServiceDetailAction) -> Unit
) {
    // Only the internal-calls block has a vertical representation.
    when (block.type) {
        // Every other block type emits nothing, so it takes no space in the column and gets no
        // click target.
        WidgetType.INT_CALLS_BLOCK -> IntCallsWidget(
            block = block,
            rootNavigation = rootNavigation
        )
        else -> Unit
    }
}

/**
 * Icons have a null contentDescription, so accessibility services treat them as decorative and
 * announce only the title.
 */
@Composable
private fun IntCallsWidget(
    block: ServiceWidgetDvo.Block,
    rootNavigation: (action: ServiceDetailAction) -> Unit
) {
    // The whole content row is the click target. The action carries no block data, so several
    // internal-calls blocks would all send the same WidgetIntCallsClicked.
    RightIconWrapper(
        content = DataContentItem(
            title = block.title
        ),
        contentModifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ServiceDetailScreenIntCallsWidget")
            .clickableRipple { rootNavigation(ServiceDetailAction.WidgetIntCallsClicked) },
        startIcon = {
            AsyncImage(
                model = block.icon,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenIntCallsWidgetStartIcon + ${block.icon}")
                    .clip(
                        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewLarge)
                    )
                    .size(48.dp)
            )
        },
        endIcon = {
            Icon(
                painter = painterResource(id = CoreUiGeneratedRes.images.arrowRightS.id),
                contentDescription = null,
                tint = LocalAppThemeV3.colors.brandContentPrimary
            )
        },
        titleStyle = LocalAppThemeV3.typography.bodyRegularLarge,
    )
}

@Preview
@Composable
private fun ServiceDetailScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
