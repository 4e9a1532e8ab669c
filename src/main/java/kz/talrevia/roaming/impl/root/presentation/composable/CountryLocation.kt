/*
 * Draws a fixed-height row for the user's current country, with a round flag on the left, a title
 * and an optional country name in the middle, and an arrow on the right when a click handler is
 * given. While isLoading is true, the flag and text slots become shimmer placeholders sized by the
 * fraction constants below. The row measures its three columns in order, and each fraction applies
 * to the width still left over. With 300dp of content width, the columns get 60dp, then 192dp (80%
 * of 240), then the remaining 48dp.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.roaming.impl.R
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Fractions of the incoming max constraints, used for the column widths and the shimmer bar sizes.
 */
private const val MAX_HEIGHT_FRACTION_15 = 0.15f
private const val MAX_HEIGHT_FRACTION_30 = 0.3f
private const val MAX_WIDTH_FRACTION_20 = 0.2f
private const val MAX_WIDTH_FRACTION_50 = 0.5f
private const val MAX_WIDTH_FRACTION_60 = 0.6f
private const val MAX_WIDTH_FRACTION_80 = 0.8f

@Composable
fun CountryLocation(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    title: String? = null,
    countryName: String? = null,
    countryIconUri: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Clickable comes before padding, so the whole 100dp row takes taps, padding included. When
    // onClick is null, a tap does nothing. Background comes after padding, so the grey rounded
    // area is inset 16dp horizontally and 12dp vertically, which leaves 76dp of height for the
    // columns.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .clickable { onClick?.invoke() }
            .fillMaxWidth()
            .heightIn(min = 100.dp, max = 100.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(
                color = LegacyAppTheme.legacyColors.backgroundLightGray,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(MAX_WIDTH_FRACTION_20),
        ) {
            // The shimmer circle uses the same sizeM size and clip as the image, so the layout
            // does not shift when loading finishes.
            if (isLoading) {
                Spacer(
                    modifier = Modifier
                        .size(LocalAppTheme.sizing.sizeM)
                        .clip(CircleShape)
                        .shimmerEffect()
                )
            } else {
                // Coil shows ic_globus while loading, when the request fails, and when
                // countryIconUri is null. This gives a globe until a real flag arrives.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(countryIconUri)
                            .placeholder(drawableResId = R.drawable.ic_globus)
                            .error(drawableResId = R.drawable.ic_globus)
                            .fallback(drawableResId = R.drawable.ic_globus)
                            .build()
                    ),
                    contentDescription = "current country",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .testTagAsId(tag = "RoamingMainPageScreenCountryLocationImage + $countryIconUri")
                        .size(LocalAppTheme.sizing.sizeM)
                        .clip(CircleShape)
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(MAX_WIDTH_FRACTION_80),
        ) {
            // The title always renders, as an empty string when null. Its style is bodyLight when
            // there is no country name to show and captionRegular when there is one.
            Text(
                modifier = Modifier
                    .then(
                        if (isLoading) {
                            // The shimmer bar is a fraction of the column's max height. With the
                            // 76dp column, 15% gives a bar about 11.4dp tall at 60% of the column
                            // width.
                            Modifier
                                .fillMaxHeight(fraction = MAX_HEIGHT_FRACTION_15)
                                .fillMaxWidth(fraction = MAX_WIDTH_FRACTION_60)
                                .shimmerEffect()
                        } else {
                            Modifier
                                .testTagAsId(tag = "RoamingMainPageScreenCountryLocation + $title")
                                .fillMaxWidth()
                        }
                    ),
                text = title ?: "",
                color = LegacyAppTheme.legacyColors.textSecondary,
                style = if (countryName == null || countryName.isBlank()) LegacyAppTheme.legacyTypographies.bodyLight else LegacyAppTheme.legacyTypographies.captionRegular,
            )
            // A null or blank country name drops both the spacer and the second line. This also
            // applies while loading, so only the title shimmer appears then.
            if (!(countryName == null || countryName.isBlank())) {
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
                Text(
                    modifier = Modifier
                        .then(
                            if (isLoading) {
                                // At 30% of the 76dp column, this shimmer is about 22.8dp tall, so
                                // it is taller than the title bar and matches the larger subtitle
                                // style.
                                Modifier
                                    .fillMaxHeight(fraction = MAX_HEIGHT_FRACTION_30)
                                    .fillMaxWidth(fraction = MAX_WIDTH_FRACTION_50)
                                    .shimmerEffect()
                            } else {
                                // The tag includes the country name, which keeps it distinct per
                                // country.
                                Modifier
                                    .testTagAsId(tag = "RoamingMainPageScreenCountryLocationSubtitle + $countryName")
                                    .fillMaxWidth()
                            }
                        ),
                    text = countryName,
                    color = LegacyAppTheme.legacyColors.textPrimary,
                    style = LegacyAppTheme.legacyTypographies.subtitle1Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // This column has no fraction, so it takes whatever width the first two columns left.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
        ) {
            // The arrow only appears when a handler exists, so it shows up only on rows where a
            // tap does something.
            if (onClick != null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "open countries page"
                )
            }
        }
    }
}
