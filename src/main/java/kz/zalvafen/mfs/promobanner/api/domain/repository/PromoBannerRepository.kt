/*
 * Exposes the current promo banner, or null, and calls to request the next one and report one as
 * shown.
 */
package kz.zalvafen.mfs.promobanner.api.domain.repository

import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner

interface PromoBannerRepository {
    val promoBanner: StateFlow<PromoBanner?>

    suspend fun requestNextPromoBanner()

    fun onPromoBannerShown(promoBanner: PromoBanner)
}
