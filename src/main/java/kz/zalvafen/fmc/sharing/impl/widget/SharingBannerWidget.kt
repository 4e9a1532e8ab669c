/*
 * Draws a tappable banner for the sharing feature: a remote image loaded through Coil fills the
 * background, with a title, a description and a right-edge chevron layered over it.
 * SharingBannerWidget takes the container background, corner radius and chevron tint from
 * OperatorType through two helper composables. It can also show a row of person icons, built by
 * SlotsBlock from slotCount and reservedCount. Colours, spacing and sizes are read from
 * LocalAppThemeV3, so the widget must be composed under a theme that provides it, as the preview
 * does.
 */
package kz.zalvafen.fmc.sharing.impl.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * slotCount and reservedCount are read only when showSlots is true; with both left at their
 * default of 0, the slot block is laid out but draws no icons. onBannerClick fires for a tap
 * anywhere on the banner, because the click modifier sits on the outer Box.
 */
@Composable
public fun SharingBannerWidget(
    operatorType: OperatorType,
    title: String,
    description: String,
    bannerUrl: String,
    showSlots: Boolean,
    modifier: Modifier = Modifier,
    slotCount: Int = ZERO_VALUE,
    reservedCount: Int = ZERO_VALUE,
    onBannerClick: () -> Unit,
) {
    // The operator modifier is chained before clickableRipple, so the background and the clip come
    // first in the chain; the ripple and the banner image are then clipped to the same rounded
    // shape.
    Box(
        modifier = modifier
            .testTagAsId("SharingBannerWidgetBox")
            .fillMaxWidth()
            .then(getContentModifier(operatorType))
            .clickableRipple(onClick = onBannerClick),
        contentAlignment = Alignment.TopStart
    ) {
        // As the first child of the Box, the image is the bottom layer. FillWidth scales it to the
        // banner width, so its height follows its aspect ratio, and heightIn keeps the banner at
        // least 84 dp tall while that height is smaller or unknown.
        Image(
            painter = rememberAsyncImagePainter(bannerUrl),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("SharingBannerWidgetImageBackground")
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .heightIn(min = 84.dp),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillWidth
        )

        // The text column is placed after the image, so it draws on top of it, vertically centred
        // on the image's start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.current.spacing.brandSpace300
                )
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace100),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .testTagAsId("SharingBannerWidgetTitle")
                    .fillMaxWidth(),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
            )

            // The description and the slot block share one row, centred vertically against each
            // other.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace100),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = description,
                    modifier = Modifier.testTagAsId("SharingBannerWidgetDescription"),
                    color = LocalAppThemeV3.current.color.textBaseTertiary,
                    style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                )

                // When slots are hidden, a Spacer of brandSize600 is used, the same size as a slot
                // icon, so the row keeps the same height either way.
                if (showSlots) {
                    // The Row measures the description first, so this fillMaxWidth block receives
                    // only the width left after the text.
                    SlotsBlock(
                        slotCount = slotCount,
                        reservedCount = reservedCount,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    Spacer(modifier = Modifier.size(size = LocalAppThemeV3.current.sizing.brandSize600))
                }
            }

        }

        // The chevron is the last child of the Box, so it draws above both the image and the text;
        // its tint depends on the operator.
        IconWidget(
            painter = painterResource(R.drawable.chevron_right),
            background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
            modifier = Modifier
                .padding(end = LocalAppThemeV3.current.spacing.brandSpace300)
                .align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(getArrowIconColor(operatorType = operatorType))
        )
    }
}

/**
 * Stacks the slot icons in one Box and offsets each one by a start padding of index times
 * SLOT_PADDING_VALUE dp. Four slots start at 0, 16, 32 and 48 dp, so neighbouring icons overlap
 * whenever brandSize600 is wider than 16 dp.
 */
@Composable
private fun SlotsBlock(
    slotCount: Int,
    reservedCount: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.testTagAsId("SharingBannerWidgetSlotsBlock"),
        contentAlignment = Alignment.TopStart
    ) {
        repeat(slotCount) { index ->
            // The last reservedCount slots are drawn as disabled
            val sticker = if (reservedCount == ZERO_VALUE) {
                LocalAppThemeV3.current.color.iconBaseDefault
            } else {
                // Worked example: slotCount 4 and reservedCount 1 give 4 − 1 = 3, so indexes 0, 1
                // and 2 use iconBaseDefault and index 3 uses iconDisabledDefault. If reservedCount
                // exceeds slotCount, the difference is negative and every slot is drawn disabled.
                if (slotCount - reservedCount > index) {
                    LocalAppThemeV3.current.color.iconBaseDefault
                } else LocalAppThemeV3.current.color.iconDisabledDefault
            }
            // The index in the test tag keeps each icon's tag unique. The first padding offsets
            // the icon inside the Box; the second padding insets the glyph inside its bordered
            // circle.
            Icon(
                painter = painterResource(kz.zalvafen.fmc.sharing.impl.R.drawable.ic_fwaa_user_16),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("SharingBannerWidgetSlotsBlockUserIcon+$index")
                    .padding(start = (index * SLOT_PADDING_VALUE).dp)
                    .size(size = LocalAppThemeV3.current.sizing.brandSize600)
                    .background(
                        color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                        shape = CircleShape
                    )
                    .border(
                        width = 1.dp,
                        color = LocalAppThemeV3.current.color.borderBaseSecondary,
                        shape = CircleShape
                    )
                    .padding(LocalAppThemeV3.current.spacing.brandSpace100),
                tint = sticker
            )
        }

        // The add icon appears only for a positive reservedCount. It is placed one step past the
        // last slot, at slotCount × 16 dp, which is 64 dp for four slots.
        if (reservedCount > ZERO_VALUE) {
            Icon(
                painter = painterResource(kz.zalvafen.fmc.sharing.impl.R.drawable.ic_fwaa_add_16),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("SharingBannerWidgetSlotsBlockAddIcon")
                    .padding(start = (slotCount * SLOT_PADDING_VALUE).dp)
                    .size(size = LocalAppThemeV3.current.sizing.brandSize600)
                    .background(
                        color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                        shape = CircleShape
                    )
                    .border(
                        width = 1.dp,
                        color = LocalAppThemeV3.current.color.borderBaseSecondary,
                        shape = CircleShape
                    )
                    .padding(LocalAppThemeV3.current.spacing.brandSpace100),
                tint = LocalAppThemeV3.current.color.iconBaseDefault
            )
        }
    }
}

@Composable
private fun getContentModifier(operatorType: OperatorType): Modifier {
    // This when has no else branch, so adding an OperatorType value stops it compiling until a
    // branch is added here and in getArrowIconColor.
    return when (operatorType) {
        OperatorType.Tele2 -> {
            Modifier
                .background(
                    color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                    shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300)
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
        }

        OperatorType.Talrevia -> {
            Modifier
                .background(
                    color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                    shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
        }
    }
}

/**
 * Chooses the chevron tint from the theme: iconBaseDefault for the first operator and
 * iconBaseSecondary for the second.
 */
@Composable
private fun getArrowIconColor(operatorType: OperatorType): Color {
    return when (operatorType) {
        OperatorType.Tele2 -> LocalAppThemeV3.current.color.iconBaseDefault
        OperatorType.Talrevia -> LocalAppThemeV3.current.color.iconBaseSecondary
    }
}

/**
 * Covers both operators: Talrevia with 4 slots and 1 reserved, and Tele2 without slots.
 */
@Preview(showBackground = true, name = "SharingBannerWidget")
@Composable
private fun SharingBannerWidgetOperatorsPreview() {
    // Both banners are wrapped in one theme provider so LocalAppThemeV3 resolves in the preview.
    // The second banner leaves slotCount and reservedCount at their defaults, which has no effect
    // because showSlots is false.
    TalreviaAppThemeV3 {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.current.spacing.brandSpace500)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                SharingBannerWidget(
                    operatorType = OperatorType.Talrevia,
                    title = "У вас новый пакет",
                    description = "Расшарьте между близкими",
                    bannerUrl = "https://banner.example/sharing_banner.jpg",
                    showSlots = true,
                    modifier = Modifier.fillMaxWidth(),
                    onBannerClick = {},
                    slotCount = 4,
                    reservedCount = 1
                )
            }

            Box(modifier = Modifier.fillMaxWidth()) {
                SharingBannerWidget(
                    operatorType = OperatorType.Tele2,
                    title = "У вас новый пакет",
                    description = "Расшарьте между близкими",
                    bannerUrl = "https://banner.example/sharing_banner.jpg",
                    showSlots = false,
                    modifier = Modifier.fillMaxWidth(),
                    onBannerClick = {}
                )
            }
        }
    }
}

/**
 * Used as the default for both counts and as the threshold for drawing reserved slots and the add
 * icon.
 */
private const val ZERO_VALUE = 0
/**
 * The step, in dp, between the start edges of neighbouring slot icons.
 */
private const val SLOT_PADDING_VALUE = 16
