/*
 * Loads main-screen banners behind a feature toggle and reports banner events to analytics.
 * getBanners runs in the injected scope and dispatcher, maps each domain banner to the core Banner
 * model and passes the list to onSuccess. The event methods run synchronously and keep no state
 * between calls.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import kz.zalvafen.communications.banners.api.domain.model.Banner as DomainBanner
import kz.zalvafen.communications.banners.api.domain.repository.BannersRepository
import kz.zalvafen.communications.banners.api.presentation.analytics.BannerAnalytics
import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

/**
 * Toggle key read on each getBanners call; a false value stops the load.
 */
private const val TALREVIA_BANNERS_ENABLED_FEATURE_TOGGLE = "talrevia_banner_communication_isServiceEnabled"

internal class BannersContentOptionsControllerDelegate(
    private val bannersAnalytics: BannerAnalytics,
    private val bannersRepository: BannersRepository,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val featureToggleRepository: FeatureToggleRepository,
) : BannersContentOptionsController {

    override fun getBanners(
        countryId: Int,
        onSuccess: (ImmutableList<Banner>) -> Unit,
    ) {
        // onSuccess is invoked inside this coroutine, so it runs on coroutineDispatcher, which is
        // Default unless another one is passed in.
        coroutineScope.launchSafe(coroutineDispatcher) {
            val isServiceEnabled = featureToggleRepository.getFeatureToggleValue(
                TALREVIA_BANNERS_ENABLED_FEATURE_TOGGLE
            )

            // With the toggle off, the coroutine ends here and onSuccess is never called, so
            // callers receive no signal at all.
            if (!isServiceEnabled) return@launchSafe

            val domainBanners = bannersRepository.getBannersOnMain(countryId)
            val coreBanners = domainBanners.map { domainBanner -> domainBanner.toCoreBanner() }
            // Wraps the mapped core models in the ImmutableList type that onSuccess expects.
            val immutableBanners = immutableListOf(coreBanners)

            onSuccess(immutableBanners)
        }
    }

    override fun onBannerShown(
        slug: String,
        position: Int,
    ) {
        bannersAnalytics.mainBannersShown(
            slug = slug,
            position = position,
        )
    }

    override fun onBannerAction(
        banner: Banner,
        position: Int,
        isButtonClick: Boolean,
        onAction: (Banner) -> Unit,
    ) {
        // Button taps and taps on the banner body are logged as separate analytics events, both
        // keyed by slug and position.
        if (isButtonClick) {
            bannersAnalytics.mainBannerButtonClick(
                slug = banner.slug,
                position = position,
            )
        } else {
            bannersAnalytics.mainBannerClick(
                slug = banner.slug,
                position = position,
            )
        }

        // Runs after either analytics branch, so each action is logged before the caller handles
        // it.
        onAction(banner)
    }

    override fun onBannerSwipe(isForward: Boolean) {
        bannersAnalytics.mainBannersSwipe(isForward = isForward)
    }

    // region Mapping
    private fun DomainBanner.toCoreBanner(): Banner {
        return Banner(
            slug = slug,
            title = title,
            subtitle = subtitle,
            imageModel = imageModel,
            buttonTitle = buttonTitle,
            action = action,
            actionType = runCatching {
                // Uppercasing makes the match case-insensitive, so a value "open" is looked up as
                // "OPEN"; any name that valueOf rejects becomes UNKNOWN instead of throwing.
                Button.ActionType.valueOf(actionType.uppercase())
            }.getOrNull() ?: Button.ActionType.UNKNOWN,
            priority = priority,
            offerId = offerId,
        )
    }
    // endregion
}
