package kz.zalvafen.result.api.domain.repository

import kz.zalvafen.result.api.domain.model.Banner

interface ResultRepository {

    /**
     * Suspends until the banner for the given page code is loaded; null when the page has none.
     */
    suspend fun getBanner(pageCode: String): Banner?
}
