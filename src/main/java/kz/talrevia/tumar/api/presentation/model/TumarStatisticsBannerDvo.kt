/*
 * Carries a banner's title, subtitle and insights; the banner and its nested insights are both
 * Parcelable, so the whole object can be put in a Bundle.
 */
package kz.talrevia.tumar.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty

@Parcelize
data class TumarStatisticsBannerDvo(
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val insights: List<InsightDvo> = emptyList()
) : Parcelable {
    /**
     * Unlike the outer class, insight fields have no defaults, so every value must be supplied.
     */
    @Parcelize
    data class InsightDvo(
        val title: String,
        val code: String,
        val iconUrl: String,
        val count: Int,
        val description: String,
    ) : Parcelable
}
