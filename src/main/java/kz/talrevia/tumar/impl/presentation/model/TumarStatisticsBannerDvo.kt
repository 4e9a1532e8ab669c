/*
 * Holds one optional statistics banner for display, defaulting to null.
 */
package kz.talrevia.tumar.impl.presentation.model

import kz.talrevia.tumar.api.domain.model.TumarBanner

data class TumarStatisticsBannerDvo(
    val banner: TumarBanner.Statistics? = null,
)
