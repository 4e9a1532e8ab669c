/*
 * Wraps an optional Tumar banner, which is null by default.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.talrevia.tumar.api.domain.model.TumarBanner

data class MyTariffTumarBannerDvo(
    val banner: TumarBanner? = null
)
