/*
 * Holds a title and its banners, each with an image, texts and an event link; only the banner
 * description may be null.
 */
package kz.talrevia.qazyna.impl.domain.model

internal data class Qino(
    val title: String,
    val banners: List<Banner>,
) {

    data class Banner(
        val title: String,
        val description: String?,
        val imgUrl: String,
        val importantInfo: String,
        val eventLink: String,
    )
}
