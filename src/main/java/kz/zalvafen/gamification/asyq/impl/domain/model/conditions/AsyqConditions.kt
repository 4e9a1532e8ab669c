/*
 * Holds conditions as a title plus an ordered list of paragraphs, each with its own bullet flag.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.conditions

data class AsyqConditions(
    val title: String,
    val description: List<Paragraph>
) {
    data class Paragraph(
        val text: String,
        val isBullet: Boolean
    )
}
