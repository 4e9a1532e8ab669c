/*
 * Hands out promo banners one at a time in rotation. The first request fetches and maps the list
 * and caches it. Each request publishes the first banner not yet reported as shown, then preloads
 * images for the banners that follow. Callers must report each display through onPromoBannerShown;
 * otherwise the same banner keeps being chosen.
 */
package kz.zalvafen.mfs.promobanner.impl.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository
import kz.zalvafen.mfs.promobanner.impl.data.mapper.PromoBannerApiResponseMapper
import kz.zalvafen.mfs.promobanner.impl.data.source.remote.PromoBannerDataSource
import kz.zalvafen.mfs.promobanner.impl.domain.preloader.ImagePreloader

/**
 * Number of banners after the current one whose images are preloaded.
 */
private const val PRELOAD_AHEAD_COUNT = 3

internal class DefaultPromoBannerRepository(
    private val dataSource: PromoBannerDataSource,
    private val promoBannerApiResponseMapper: PromoBannerApiResponseMapper,
    private val imagePreloader: ImagePreloader,
) : PromoBannerRepository {

    /**
     * Null until the first load. After that it is kept for the object's lifetime, even if it is
     * empty.
     */
    @Volatile
    private var promoBanners: List<PromoBanner>? = null

    /**
     * Serialises loading and selection, so concurrent first requests fetch the list only once.
     */
    private val mutex = Mutex()

    private val _promoBanner = MutableStateFlow<PromoBanner?>(null)
    override val promoBanner: StateFlow<PromoBanner?> = _promoBanner.asStateFlow()

    /**
     * Banners reported as displayed since the rotation last reset, compared using PromoBanner
     * equality.
     */
    private val shownPromoBanners = MutableStateFlow<Set<PromoBanner>>(emptySet())

    override suspend fun requestNextPromoBanner() {
        val (banners, nextBanner) = mutex.withLock {
            val banners = promoBanners ?: loadPromoBanners().also { promoBanners = it }
            val nextBanner = getNextPromoBanner(banners)
            banners to nextBanner
        }

        // Published outside the lock, using the list and choice captured inside it.
        _promoBanner.value = nextBanner
        preloadNextImages(banners, nextBanner)
    }

    /**
     * A null response, null data or a null banner list each yield an empty list, and entries that
     * map to null are dropped.
     */
    private suspend fun loadPromoBanners(): List<PromoBanner> {
        return dataSource.getPromoBanners()
            ?.data
            ?.banners
            ?.mapNotNull(promoBannerApiResponseMapper::map)
            ?: emptyList()
    }

    private fun getNextPromoBanner(banners: List<PromoBanner>): PromoBanner? {
        if (banners.isEmpty()) {
            return null
        }

        // Once every banner has been shown, start the rotation over
        val updatedShownPromoBanners = shownPromoBanners.updateAndGet { currentShownBanners ->
            if (banners.all(currentShownBanners::contains)) {
                emptySet()
            } else {
                currentShownBanners
            }
        }

        return banners.firstOrNull { banner -> banner !in updatedShownPromoBanners }
            ?: banners.first()
    }

    /**
     * Only adds to the shown set; the choice advances on the next requestNextPromoBanner call.
     */
    override fun onPromoBannerShown(promoBanner: PromoBanner) {
        shownPromoBanners.update { currentShownBanners ->
            currentShownBanners + promoBanner
        }
    }

    private fun preloadNextImages(
        banners: List<PromoBanner>,
        promoBanner: PromoBanner?,
    ) {
        // With no current banner there is nothing to preload.
        promoBanner ?: return

        // The slice does not wrap around. With five banners and the current one at index 3, only
        // the banner at index 4 is preloaded.
        val currentPromoBannerIndex = banners.indexOf(promoBanner)
        val bannersToPreload = banners
            .drop(currentPromoBannerIndex + 1)
            .take(PRELOAD_AHEAD_COUNT)

        imagePreloader.preload(bannersToPreload.map { it.image })
    }
}
