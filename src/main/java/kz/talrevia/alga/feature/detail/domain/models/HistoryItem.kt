/*
 * One history entry: four text fields plus a boolean win flag.
 */
package kz.talrevia.alga.feature.detail.domain.models

class HistoryItem(
    val title: String,
    val subTitle: String,
    val date: String,
    val resource: String,
    val win: Boolean,
)
