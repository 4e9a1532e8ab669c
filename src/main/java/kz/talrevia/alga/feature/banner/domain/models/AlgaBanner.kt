/*
 * Models the banner state: whether the service is connected, plus an optional steps card with
 * walked and total text, a percent and an info message.
 */
package kz.talrevia.alga.feature.banner.domain.models

data class AlgaBanner(
    val serviceConnected: Boolean,
    val stepsCard: StepsCard?
) {
    data class StepsCard(
        val title: String,
        val walked: String,
        val total: String,
        val percent: Int,
        val info: Info
    ) {
        val stepText: String
            get() = "$walked $total"

        data class Info(val title: String, val message: String)
    }
}
