package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTypeCardDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Draws one resource type card. An elevated card gets a shadow and no border, ignores isSelected
 * and never takes clicks. Otherwise the border width and colour show the selection.
 */
@Composable
private fun ResourceTransferTypeCard(
    dvo: ResourceTypeCardDvo,
    onAction: (ResourceTransferMainAction) -> Unit,
    elevated: Boolean,
    modifier: Modifier = Modifier,
) {
    // The same shape is used for the border, the background and the clip, so their outlines line
    // up.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)

    // Clip comes after border and background, so the click ripple stays inside the rounded shape.
    // Padding comes after clickable, so the whole card, padding included, reacts to touch. The
    // test tag includes resourceType, so each card on screen gets its own id.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ResourceTransferTypeCard+${dvo.resourceType}")
            .then(
                if (elevated) {
                    Modifier
                        .shadow()
                        .background(LocalAppThemeV3.color.backgroundBaseConstant, shape)
                } else {
                    Modifier
                        .border(
                            width = if (dvo.isSelected) 2.dp else 1.dp,
                            color = if (dvo.isSelected) {
                                LocalAppThemeV3.color.borderAccentDefault
                            } else {
                                LocalAppThemeV3.color.borderBaseSecondary
                            },
                            shape = shape
                        ).background(LocalAppThemeV3.color.backgroundBaseConstant, shape)
                }
            )
            .clip(shape)
            .clickable(
                enabled = dvo.isEnabled && !elevated,
                onClick = {
                    onAction(ResourceTransferMainAction.OnResourceTypeCardClick(dvo.resourceType))
                }
            )
            .padding(LocalAppThemeV3.spacing.brandSpace300),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150),
    ) {

        ResourceTransferTypeCardTitle(dvo)

        // With no available volume the row is left out, and the title sits directly above the
        // progress bar.
        if (dvo.availableVolume != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("ResourceAvailableVolumeText"),
                text = dvo.availableVolume,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = if (dvo.isEnabled) {
                    LocalAppThemeV3.color.textBaseDefault
                } else {
                    LocalAppThemeV3.color.textDisabledDefault
                }
            )
        }

        // A disabled card always shows an empty bar, whatever progress it carries.
        val progress = if (dvo.isEnabled) dvo.progress else 0f

        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .testTagAsId("ResourceAvailableVolumeProgressIndicator"),
            color = LocalAppThemeV3.color.progressBarBackgroundBarBlue,
            backgroundColor = LocalAppThemeV3.color.progressBarBackgroundDefault,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
private fun ResourceTransferTypeCardTitle(dvo: ResourceTypeCardDvo) {
    // With no title nothing is drawn, and the card starts with the volume row or the bar.
    if (dvo.title != null) {
        Text(
            text = dvo.title,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("ResourceTitleText"),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = if (dvo.isEnabled) {
                LocalAppThemeV3.color.textBaseDefault
            } else {
                LocalAppThemeV3.color.textDisabledDefault
            }
        )
    }
}
