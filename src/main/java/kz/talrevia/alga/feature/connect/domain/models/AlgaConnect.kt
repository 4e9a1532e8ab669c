/*
 * Domain model that the repository's mapper builds from the API model. It holds a banner, an info
 * block, a main action and optional bottom sheets keyed by string.
 */
package kz.talrevia.alga.feature.connect.domain.models

class AlgaConnect(
    val serviceId: Int,
    val tariffId: Int,
    val title: String,
    val subtitle: String,
    val banner: Banner,
    val info: Info,
    val action: Action,
    val error: String?,
    val bottomSheets: Map<String, BottomSheets>?,
    val promotionConditions: PromotionConditions?,
) {
    class Banner(val imageUrl: String)

    class Info(val title: String, val html: String)

    class PromotionConditions(val title: String, val content: String)

    /**
     * Only Action is a data class, so it alone gets value equality and copy.
     */
    data class Action(val text: String, val caption: String?, val action: String, val enabled: Boolean)

    class BottomSheets(val title: String, val subtitle: String, val buttons: List<Button>?) {
        /**
         * By default a button has no action and is enabled.
         */
        class Button(val text: String, val action: String? = null, val enabled: Boolean = true)
    }
}
