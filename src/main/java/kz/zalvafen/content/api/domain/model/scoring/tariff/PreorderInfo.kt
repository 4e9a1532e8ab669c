/*
 * Carries a color string, description and button title, all required.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class PreorderInfo (
    val color: String,
    val description: String,
    val buttonTitle: String
)
