/*
 * Domain model for the detail screen: a connection flag plus an optional steps card whose nested
 * sections are each nullable.
 */
package kz.talrevia.alga.feature.detail.domain.models

class AlgaDetail(
    val serviceConnected: Boolean,
    val stepsCard: StepsCard?,
) {
    /**
     * walked and total are kept as strings, while percent is an Int with no range enforced here.
     */
    class StepsCard(
        val header: String,
        val title: String,
        val walked: String,
        val total: String,
        val percent: Int,
        val banner: Banner?,
        val info: Info?,
        val calories: Calories?,
        val internetResource: InternetResource?,
        val showConditions: ShowConditions?,
        val howItWorks: HowItWorks?,
    ) {
        class Banner(
            val text: String,
            val imageUrl: String,
        )

        class Info(
            val title: String,
            val message: String,
        )

        class Calories(
            val title: String,
            val message: String,
        )

        class InternetResource(
            val title: String,
            val message: String,
        )

        /**
         * Only button may be null here; title and url are always present whenever this section
         * exists.
         */
        class ShowConditions(
            val button: String?,
            val title: String,
            val url: String,
        )

        /**
         * Unlike its sibling sections, this is a data class, so it gets value equality and copy.
         */
        data class HowItWorks(
            val title: String,
            val content: String,
        )
    }
}
