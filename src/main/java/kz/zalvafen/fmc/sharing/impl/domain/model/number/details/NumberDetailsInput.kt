/*
 * Immutable description of one input field, where only code and placeholder are non-null.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

data class NumberDetailsInput(
    val code: String,
    val title: String?,
    val placeholder: String,
    val icon: String?,
    val maxLength: Int?,
    val hint: String?,
    val label: String?,
    val options: List<InputOption>?,
)
