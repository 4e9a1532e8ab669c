/*
 * Renders the banners of a payment step page as a vertical stack in two styles: warnings as red
 * badges and informational banners as inverse banner wrappers. Both styles read only the banner
 * text, show the outlined info icon, space items with the theme's brandSpace200 and tag each item
 * with its list index for UI tests.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage

@Composable
internal fun PaymentStepWarningBanners(
    banners: ImmutableList<PaymentStepPage.Banner>,
    modifier: Modifier = Modifier,
) {
    // spacedBy adds the gap only between items, so two banners get one gap and an empty list draws
    // nothing inside the Column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        // Test tags follow list position, so the second warning is tagged
        // PaymentStepWarningBanner_1, and reordering the banners changes which tag a test finds.
        banners.forEachIndexed { index, banner ->
            BadgeWidget(
                text = banner.text,
                modifier = Modifier.testTagAsId("PaymentStepWarningBanner_$index"),
                painter = painterResource(R.drawable.ic_info_outlined),
                type = BadgeType.Red,
            )
        }
    }
}

@Composable
internal fun PaymentStepInfoBanners(
    banners: ImmutableList<PaymentStepPage.Banner>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        // Uses the same index tagging with the PaymentStepInfoBanner_ prefix. The text is passed
        // in through DataContentItem, while the icon comes from the content lambda.
        banners.forEachIndexed { index, banner ->
            BannerWrapper(
                item = DataContentItem(banner.text),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    Data(
                        startContent = {
                            Icon(
                                painterResource(R.drawable.ic_info_outlined),
                                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconAccentSecondary),
                            )
                        },
                    )
                },
                modifier = Modifier.testTagAsId("PaymentStepInfoBanner_$index"),
            )
        }
    }
}
