package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.R

// Country location widget: draws the country icon, its title and name, and an optional open-page arrow.
@Composable
private fun CountryLocationWidget(
    ui: RoamingTalreviaScreenUiState.CountryUi,
    modifier: Modifier = Modifier,
    header: String? = null,
    onClick: (() -> Unit)? = null,
) {

    // clickable comes before background and padding, so the tap area covers the full width and the
    // padding too. When onClick is null, the row still receives taps, but they do nothing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable(onClick = { onClick?.invoke() })
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(LocalAppTheme.spacing.margin2XS),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // country icon, globe as placeholder, error and fallback
            Image(
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                painter = coil.compose.rememberAsyncImagePainter(
                    model = coil.request.ImageRequest.Builder(LocalContext.current).data(ui.iconUri)
                        .placeholder(R.drawable.ic_roaming_globus)
                        .error(R.drawable.ic_roaming_globus).fallback(R.drawable.ic_roaming_globus)
                        .build()
                ),
                modifier = Modifier.Companion
                    .testTagAsId("RoamingScreenCountryLocationWidget_${ui.code}_Image")
                    .size(LocalAppTheme.sizing.sizeM).clip(CircleShape),
                contentDescription = "CountryLocationWidget"
            )
        }

        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginS))

        // Inside a Row, this fraction applies to the width left after the icon and spacer. For
        // example, 300dp left gives a 240dp text column, which leaves room for the trailing spacer
        // and arrow.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is always drawn. A null header becomes empty text, which still takes one
            // line of height, so row height stays steady.
            Text(
                modifier = Modifier
                    .testTagAsId("RoamingScreenCountryLocationWidget_${ui.code}_Title")
                    .fillMaxWidth(),
                text = header.orEmpty(),
                color = LocalAppTheme.colors.colorTextSecondary,
                style = LocalAppTheme.typographies.xSmallRegular
            )
            // The name and its spacer appear only for a non-null, non-blank name, so there is no
            // empty gap under the title.
            if (ui.name.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginM))
                // The name is kept to one line and ends with an ellipsis, so long country names
                // don't grow the row.
                Text(
                    modifier = Modifier
                        .testTagAsId("RoamingScreenCountryLocationWidget_${ui.code}_Name")
                        .fillMaxWidth(),
                    text = ui.name.orEmpty(),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.mediumMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginL))

        // The arrow appears only when a click handler is given, matching whether the row opens
        // anything.
        if (onClick != null) {

            // fillMaxSize takes the rest of the row, so End alignment pins the arrow to the right
            // edge.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_roaming_arrow_down),
                    contentDescription = "open countries page"
                )
            }
        }

    }
}
