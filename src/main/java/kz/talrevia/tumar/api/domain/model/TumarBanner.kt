/*
 * Immutable data describing Tumar state: an activity flag, statistics that are always present, and
 * a banner that may be null.
 */
package kz.talrevia.tumar.api.domain.model

import kotlin.collections.emptyList
import kz.zalvafen.core.domain.util.ext.empty

data class TumarBanner(
    val isTumarActive: Boolean,
    val statistics: Statistics,
    val banner: Banner?,
) {
    /**
     * All four fields are required, unlike the fields of Statistics.
     */
    data class Banner(
        val image: String,
        val title: String,
        val subtitle: String,
        val action: String
    )

    /**
     * Every field has a default, so Statistics() gives empty strings, no insights and a totalCount
     * of 0.
     */
    data class Statistics(
        val title: String = String.empty,
        val subtitle: String = String.empty,
        val insights: List<Insight> = emptyList(),
        val icon: String = String.empty,
        val totalCount: Int = 0,
    ) {

        data class Insight(
            val title: String,
            val code: String,
            val iconUrl: String,
            val count: Int,
            val description: String
        )

    }

}
