/*
 * Pairs an agreement flag with optional details: title, text, icon URL, button text and action.
 */
package kz.zalvafen.agreements.api.domain.model

data class AgreedStatus(
    val agreedStatus: Boolean,
    val details: Details?
) {
    data class Details(
        val title: String,
        val text: String,
        val iconUrl: String,
        val buttonText: String,
        val action: String
    )
}
