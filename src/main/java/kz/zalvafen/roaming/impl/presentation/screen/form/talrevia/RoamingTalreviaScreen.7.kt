package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingServices

/**
 * Draws a titled, horizontally scrolling strip of fixed-height service cards. Tapping a card
 * reports that item's serviceId.
 */
@Composable
private fun ServicesListWidget(
    modifier: Modifier = Modifier,
    title : String = String.empty,
    serviceList: ImmutableList<RoamingServices> = ImmutableList(),
    onServiceClick: (String)-> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .padding(top = LocalAppTheme.spacing.paddingS),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.testTagAsId("RoamingScreenServicesTitle"),
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.mediumMedium
            )
        }
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginXS))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LocalAppTheme.spacing.paddingL)
                .horizontalScroll(state = rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Calculate item width based on screen width
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            val totalSpacing = LocalAppTheme.spacing.margin2XL
            // Each card is half of what is left after removing margin2XL from the screen width.
            // For example, a 360dp screen with a 40dp margin2XL gives 160dp cards. The row's start
            // padding and each card's end margin also take space, so roughly two cards show and
            // the rest scroll horizontally.
            val itemWidth = (screenWidth - totalSpacing) / 2

            // Card width is read from the configuration rather than measured, so it follows screen
            // rotation but not the parent's actual width. With an empty list only the title row is
            // drawn.
            serviceList.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .padding(end = LocalAppTheme.spacing.marginS)
                        .width(itemWidth)
                        .height(188.dp)
                        .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                        .background(LocalAppTheme.colors.colorFill)
                        .clickable { onServiceClick(item.serviceId) }
                        .padding(
                            horizontal = LocalAppTheme.spacing.paddingL,
                            vertical = LocalAppTheme.spacing.paddingXL
                        ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fixed height keeps the title and resources block the same size on every
                    // card, so the link row starts at the same height regardless of content.
                    Column(
                        modifier = Modifier
                            .height(114.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .testTagAsId("RoamingScreenServicesItem_$index")
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // At two lines of 20sp the title needs up to 40sp. Longer titles are
                            // cut off without an ellipsis.
                            Text(
                                text = item.title,
                                modifier = Modifier.testTagAsId("RoamingScreenServicesItemTitle"),
                                color = LocalAppTheme.colors.colorText,
                                overflow = TextOverflow.Clip,
                                maxLines = 2,
                                style = LocalAppThemeV3.typography.titleBrandSmall.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W500,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginS))
                        // Each resource row has weight 1f inside the fixed 114dp column. The
                        // height left after the title and spacer is split equally among resources,
                        // so more resources make each row shorter. This inner index shadows the
                        // card index, so resource test tags repeat across cards.
                        item.resources.forEachIndexed { index, resource ->
                            Row(
                                modifier = Modifier
                                    .testTagAsId("RoamingScreenServicesItemResource_$index")
                                    .fillMaxWidth()
                                    .weight(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Image(
                                    painter = rememberAsyncImagePainter(model = resource.icon),
                                    contentDescription = "current country",
                                    modifier = Modifier
                                        .testTagAsId("RoamingScreenServicesItemResource_${index}_Image")
                                        .size(LocalAppTheme.sizing.sizeS)
                                        // Clip image to be shaped as a circle
                                        .padding(1.dp)
                                        .clip(CircleShape),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    text = resource.text,
                                    modifier = Modifier
                                        .testTagAsId("RoamingScreenServicesItemResource_${index}_Text"),
                                    color = LocalAppTheme.colors.colorText,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LocalAppTheme.typographies.smallMedium
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginXL))
                    // fillMaxSize takes whatever height remains in the 188dp card. Bottom
                    // alignment pins the link text and arrow to the card's lower edge.
                    // SpaceBetween pushes the arrow to the right.
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // This test tag has no index, so every card's link text shares it.
                            Text(
                                text = item.linkText,
                                modifier = Modifier.testTagAsId("RoamingScreenServicesItemLinkText"),
                                color = LocalAppTheme.colors.colorTextLink,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalAppTheme.typographies.xSmallMedium
                            )
                        }
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_roaming_arrow_right),
                                contentDescription = "open service",
                                tint = LocalAppTheme.colors.colorTextLink
                            )
                        }
                    }
                }
            }
        }
    }
}
