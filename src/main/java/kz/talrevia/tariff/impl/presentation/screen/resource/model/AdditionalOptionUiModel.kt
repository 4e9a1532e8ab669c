/*
 * Display data for one additional option; the mappers drop any whose type is UNKNOWN or whose
 * action is empty.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.model

data class AdditionalOptionUiModel(
    val type: Type,
    val title: String,
    val subtitle: String?,
    val icon: String,
    val action: String
) {
    enum class Type {
        WEB,
        NATIVE,
        UNKNOWN,
    }
}
