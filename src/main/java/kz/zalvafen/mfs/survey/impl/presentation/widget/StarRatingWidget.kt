/*
 * Draws a full-width row of star icons, one per value from start through end inclusive, spaced
 * evenly apart. Each star is tinted gold when its value is at or below rating and in the secondary
 * icon colour otherwise. Tapping a star passes its value to onRatingChanged, and the row only
 * changes once the caller passes that value back as rating.
 */
package kz.zalvafen.mfs.survey.impl.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.survey.impl.R

private val STAR_SIZE = 50.dp

@Composable
internal fun StarRatingWidget(
    rating: Int,
    start: Int,
    end: Int,
    onRatingChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = modifier.testTagAsId("SurveyScreenStarRating").fillMaxWidth(),
    ) {
        // The range is inclusive, so start 1 and end 5 give five stars, and if start exceeds end
        // no stars are drawn.
        for (starIndex in start..end) {
            val starColor: Color = when {
                // With rating 3 over 1..5, stars 1 to 3 are gold, and a rating below start leaves
                // every star unfilled.
                starIndex <= rating -> LocalAppThemeV3.color.coreTeleportColorGold6
                else              -> LocalAppThemeV3.color.iconBaseSecondary
            }
            Image(
                painter = painterResource(R.drawable.ic_mfs_star),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("SurveyScreenStar_$starIndex")
                    .size(STAR_SIZE)
                    .clickableWithoutRipple {
                        onRatingChanged(starIndex)
                    },
                colorFilter = ColorFilter.tint(starColor),
            )
        }
    }
}
