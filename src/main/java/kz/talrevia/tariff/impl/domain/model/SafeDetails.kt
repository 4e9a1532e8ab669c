/*
 * Holds the data for a savings details screen: title, subtitle, icon, an optional resource summary
 * and a list of yearly savings histories.
 */
package kz.talrevia.tariff.impl.domain.model

data class SafeDetails(
    val title: String,
    val subtitle: String,
    val icon: String,
    val resourceInfo: ResourceInfo?,
    val history: List<History>
) {
    data class ResourceInfo(
        val title: String,
        val subtitle: String,
        val value: String
    )

    /**
     * Each year carries its own list of monthly savings; month and value stay plain strings and
     * are not parsed here.
     */
    data class History(
        val year: String,
        val savings: List<Saving>
    ) {
        data class Saving(
            val month: String,
            val value: String
        )
    }
}
