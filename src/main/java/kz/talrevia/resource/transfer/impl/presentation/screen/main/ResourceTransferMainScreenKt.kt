/*
 * Lays out an optional heading and a row of up to two transfer type cards, giving each card the
 * caller's action callback unchanged. The block keeps no state of its own, so the caller decides
 * which cards appear by passing null or a card.
 */
@file:JvmName("ResourceTransferMainScreenKt")
@file:JvmMultifileClass

package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTypeCardDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

// Draws an optional title above a row of up to two transfer type cards.
@Composable
internal fun ResourceTransferTypeBlock(
    title: String?,
    leftCard: ResourceTypeCardDvo?,
    rightCard: ResourceTypeCardDvo?,
    onAction: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding applies to the heading and the row together, so both share the same left
    // edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ResourceTransferTypeBlock"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null title, no heading or its bottom gap is drawn, and the row sits at the top of
        // the column.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("ResourcesTitleText"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
            verticalAlignment = Alignment.Top,
        ) {
            // Both cards use weight 1, so two cards split the width evenly after the spacing, and
            // a lone card fills the whole row.
            if (leftCard != null) {
                // A card is elevated only when it is the only card shown; with both present,
                // neither is elevated.
                ResourceTransferTypeCard(
                    dvo = leftCard,
                    onAction = onAction,
                    elevated = rightCard == null,
                    modifier = Modifier.weight(1f),
                )
            }
            // If both cards are null, the row is empty but the padded column, and any heading,
            // still render.
            if (rightCard != null) {
                ResourceTransferTypeCard(
                    dvo = rightCard,
                    onAction = onAction,
                    elevated = leftCard == null,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
