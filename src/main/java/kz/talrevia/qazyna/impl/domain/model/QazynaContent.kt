/*
 * Holds an optional onboarding block and a list of subsections, each tagged with a type and
 * carrying a name and header, with an optional banner and description.
 */
package kz.talrevia.qazyna.impl.domain.model

internal data class QazynaContent(
    val onboarding: Onboarding?,
    val subsections: List<Subsection>,
) {

    data class Onboarding(
        val bannerUrl: String,
        val header: String,
        val description: String,
    )

    data class Subsection(
        val type: Type,
        val bannerUrl: String?,
        val name: String,
        val header: String,
        val description: String?,
    ) {
        /**
         * Unknown has a null value, while QazLearn carries the string qaz-learn.
         */
        enum class Type(val value: String?) {

            Unknown(null),
            QazLearn(value = "qaz-learn"),
        }
    }
}
