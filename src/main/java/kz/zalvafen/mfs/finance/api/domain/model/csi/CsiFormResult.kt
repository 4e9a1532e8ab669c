/*
 * Immutable value holder for a form's id, display texts and maximum score.
 */
package kz.zalvafen.mfs.finance.api.domain.model.csi

data class CsiFormResult(
    val id: Int,
    val name: String,
    val title: String,
    val subtitle: String,
    val placeholder: String,
    val buttonText: String,
    val maxScore: Int
)
