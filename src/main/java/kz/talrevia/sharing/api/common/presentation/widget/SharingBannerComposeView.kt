/*
 * Shows a promotional banner, built in Compose, inside an ordinary Android View. It can have a
 * background image, a title, a description and an optional row of slot icons. Callers pass data
 * through setItemController, which writes Compose state fields. Content reads those fields inside
 * AppTheme and passes them to SharingBannerWidget, so each change of state recomposes the banner.
 * SharingBannerWidget emits nothing when isBannerVisible is false. SlotsBlock draws one user icon
 * per slot and adds a plus icon when free slots remain.
 */
package kz.talrevia.sharing.api.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.domain.util.ext.empty
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.sharing.api.R
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

class SharingBannerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Each field is backed by mutableStateOf, so a write from setItemController is seen by Content
     * and triggers recomposition.
     */
    private var isBannerVisible by mutableStateOf(false)
    private var areSlotsVisible by mutableStateOf(false)
    private var title by mutableStateOf(String.empty)
    private var description by mutableStateOf(String.empty)
    private var bannerUrl by mutableStateOf(String.empty)
    private var maxSlot by mutableStateOf(0)
    private var freeSlots by mutableStateOf(0)

    /**
     * This is a plain var, not state, so Content picks up a new lambda only when some state field
     * change causes a recomposition.
     */
    private var onBannerClick: () -> Unit = {}

    @Composable
    override fun Content() {
        AppTheme {
            SharingBannerWidget(
                title = title,
                description = description,
                bannerUrl = bannerUrl,
                areSlotsVisible = areSlotsVisible,
                isBannerVisible = isBannerVisible,
                maxSlot = maxSlot,
                freeSlots = freeSlots,
                onBannerClick = onBannerClick,
            )
        }
    }

    /**
     * Every parameter except isBannerVisible has a default, and each call overwrites all fields.
     * Omitted values are reset rather than kept: setItemController(isBannerVisible = false) also
     * clears the title and sets the slot counts to 0.
     */
    fun setItemController(
        isBannerVisible: Boolean,
        title: String = String.empty,
        description: String = String.empty,
        bannerUrl: String = String.empty,
        areSlotsVisible: Boolean = false,
        maxSlot: Int = 0,
        freeSlots: Int = 0,
        onBannerClick: () -> Unit = {},
    ) {
        this.title = title
        this.description = description
        this.bannerUrl = bannerUrl
        this.areSlotsVisible = areSlotsVisible
        this.isBannerVisible = isBannerVisible
        this.maxSlot = maxSlot
        this.freeSlots = freeSlots
        this.onBannerClick = onBannerClick
    }
}

/**
 * Used both as the default slot count and as the threshold in the slot comparisons below.
 */
private const val ZERO_VALUE = 0

/**
 * The Box stacks its children in order, so the Column text is drawn over the image. The clip comes
 * after the background, so the image and the click ripple keep the rounded corners.
 */
@Composable
fun SharingBannerWidget(
    title: String,
    description: String,
    bannerUrl: String,
    areSlotsVisible: Boolean,
    isBannerVisible: Boolean,
    modifier: Modifier = Modifier,
    maxSlot: Int = ZERO_VALUE,
    freeSlots: Int = ZERO_VALUE,
    onBannerClick: () -> Unit,
) {
    // When this is false, no layout is emitted at all, not even an empty Box.
    if (isBannerVisible) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    LocalAppTheme.colors.magenta2,
                    RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
                )
                .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                .clickable(onClick = onBannerClick)
        ) {
            // The image is anchored to the bottom end and scaled to the full width. heightIn gives
            // the banner a minimum height of 92 dp even when the text is short.
            Image(
                painter = rememberAsyncImagePainter(model = bannerUrl),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth()
                    .heightIn(min = 92.dp),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.FillWidth
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppTheme.spacing.paddingL),
                verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.marginM)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.brandH3
                )
                Text(
                    text = description,
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.smallRegular
                )

                // Slot icons appear only when this flag is set, whatever the values of maxSlot and
                // freeSlots.
                if (areSlotsVisible) {
                    SlotsBlock(
                        maxSlot = maxSlot,
                        freeSlots = freeSlots,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Each icon sits at a start offset of index × 16 dp inside a Box, so the icons form one horizontal
 * row. For example, maxSlot = 3 and freeSlots = 1 places user icons at 0, 16 and 32 dp and the
 * plus icon at 48 dp.
 */
@Composable
private fun SlotsBlock(
    maxSlot: Int,
    freeSlots: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
    ) {
        // If maxSlot is 0 or negative, repeat runs no iterations and no user icons are drawn.
        repeat(maxSlot) { ind ->
            Icon(
                painter = painterResource(id = R.drawable.ic_user_16),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = (ind * 16).dp)
                    .size(LocalAppTheme.sizing.sizeM)
                    .background(LocalAppTheme.colors.colorFill, CircleShape)
                    .border(
                        width = 1.dp,
                        color = LocalAppTheme.colors.colorBorderSecondary,
                        shape = CircleShape
                    )
                    .padding(LocalAppTheme.spacing.paddingXS),
                // Occupied slots come first and are tinted; free ones are shown as disabled
                tint = when {
                    // With freeSlots = 0, every icon is tinted. With maxSlot 3 and freeSlots 1,
                    // the occupied count is 2, so indices 0 and 1 are tinted and index 2 is
                    // disabled. If freeSlots exceeds maxSlot, the occupied count is negative and
                    // every icon is disabled.
                    freeSlots == ZERO_VALUE -> LocalAppTheme.colors.colorIcon
                    (maxSlot - freeSlots) > ind -> LocalAppTheme.colors.colorIcon
                    else -> LocalAppTheme.colors.colorIconDisabled
                }
            )
        }
        // The plus icon follows the last slot at maxSlot × 16 dp and appears only when freeSlots
        // is positive.
        if (freeSlots > ZERO_VALUE) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_16),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = (maxSlot * 16).dp)
                    .size(LocalAppTheme.sizing.sizeM)
                    .background(LocalAppTheme.colors.colorFill, CircleShape)
                    .border(
                        width = 1.dp,
                        color = LocalAppTheme.colors.colorBorderSecondary,
                        shape = CircleShape
                    )
                    .padding(LocalAppTheme.spacing.paddingXS),
                tint = LocalAppTheme.colors.colorIcon
            )
        }
    }
}

/**
 * Renders two tinted slots, one disabled slot and the plus icon.
 */
@Preview
@Composable
private fun SharingBannerWidgetPreview() {
    AppTheme {
        SharingBannerWidget(
            title = "title",
            description = "description",
            bannerUrl = "",
            areSlotsVisible = true,
            isBannerVisible = true,
            maxSlot = 3,
            freeSlots = 1,
            onBannerClick = {}
        )
    }
}
