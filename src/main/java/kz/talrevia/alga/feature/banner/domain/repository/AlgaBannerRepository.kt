/*
 * Declares the banner data source: fetch the banner for a number, send calories and steps, and
 * start a background worker.
 */
package kz.talrevia.alga.feature.banner.domain.repository

import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner
import kz.zalvafen.core.domain.Response

interface AlgaBannerRepository {

    suspend fun getBanner(isAvailable: Boolean, msisdn: String): AlgaBanner

    suspend fun sendData(kilocalories: Double, steps: Int): Response<Unit>

    fun launchWorker()
}
