package kz.talrevia.tariff.impl.presentation.screen.my

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner
import kz.talrevia.alga.api.presentation.widget.AlgaBannerWidgetProvider
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionItemWidgetWrapper
import kz.talrevia.tariff.api.R
import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.api.presentation.screen.TumarBannerWidgetProvider
import kz.talrevia.tumar.api.presentation.screen.TumarStatisticsWidgetProvider
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.fmc.service.api.presentation.widget.FwaServicesWidgetProvider
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingBannerContainerWidgetWrapper

internal object ComposableSingletons {
    /**
     * Draws a fixed 48dp gap that spans the full width. It takes no parameters, so it fits any
     * content slot that expects a no-argument composable.
     */
    val spacerLambda = @Composable {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
    }
    /**
     * The caller's modifier decides size and placement. The content description is null, so
     * accessibility services treat the icon as decorative.
     */
    val infoIconLambda = @Composable { modifier: Modifier ->
        Image(
            painterResource(R.drawable.ic_info),
            null,
            modifier
        )
    }
    /**
     * Every provider is given inline, so the preview does not depend on any dependency-injection
     * setup.
     */
    val myTariffScreenPreview = @Composable {
        MyTariffScreen(
            uiState = MyTariffUiState(),
            onAction = { },
            contentOptionItemWidgetWrapper =  FakeContentOptionItemWidgetWrapper(),
            algaBannerWidgetProvider =  object : AlgaBannerWidgetProvider {
                // Ignores the banner and modifier and emits no UI, so the banner slot stays blank
                // in the preview.
                @Composable
                override fun invoke(
                    banner: AlgaBanner,
                    modifier: Modifier
                ) {

                }

            },
            fwaServicesWidgetProvider = object : FwaServicesWidgetProvider {
                // All arguments are ignored, including the nullable feature and the enabled flag,
                // so every FWA service entry renders as nothing.
                @Composable
                override fun invoke(
                    title: String,
                    description: String,
                    iconUrl: String,
                    subtitle: String,
                    feature: FwaService.Feature?,
                    enabled: Boolean,
                    modifier: Modifier
                ) {
                }

            },
            internetSecureBannerWidgetProvider = object : TumarBannerWidgetProvider {
                @Composable
                override fun invoke(
                    banner: TumarBanner.Banner,
                    modifier: Modifier
                ) {
                }
            },
            internetSecureStatisticsWidgetProvider = object : TumarStatisticsWidgetProvider {
                // Never calls onClick, so tapping the statistics area in the preview does nothing.
                @Composable
                override fun invoke(
                    statistics: TumarBanner.Statistics,
                    modifier: Modifier,
                    onClick: () -> Unit
                ) {
                }

            },
        )
    }

    /**
     * Any combination of texts, URL, line limits or enabled state produces no UI, and
     * onBannerClick is never invoked.
     */
    class FakeSharingBannerContainerWidgetWrapper : SharingBannerContainerWidgetWrapper {

        @Composable
        override fun SharingBannerContainerWidget(
            title: String,
            description: String,
            bannerUrl: String,
            enabled: Boolean,
            modifier: Modifier,
            titleMaxLines: Int,
            descriptionMaxLines: Int,
            onBannerClick: () -> Unit
        ) {
        }

    }

    /**
     * Never calls onOptionClick and ignores color, so content options render as nothing and cannot
     * be selected.
     */
    class FakeContentOptionItemWidgetWrapper : ContentOptionItemWidgetWrapper {
        @Composable
        override fun ContentOptionItemWidget(
            option: ContentOption,
            onOptionClick: (ContentOption) -> Unit,
            modifier: Modifier,
            color: Color
        ) {
        }

    }
}
