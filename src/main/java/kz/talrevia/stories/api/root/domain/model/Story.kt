/*
 * Domain story record; type falls back to UNKNOWN when the source kind is unrecognised, and
 * buttonText may be null.
 */
package kz.talrevia.stories.api.root.domain.model

data class Story(
    val preview: String,
    val full: String,
    val title: String,
    val url: String,
    val type: Type,
    val buttonText: String?
) {
    enum class Type {
        WEB,
        NATIVE,
        UNKNOWN
    }
}
