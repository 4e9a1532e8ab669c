/*
 * Holds an entrance page's texts, an optional image, a symbol limit and its ordered button list.
 */
package kz.zalvafen.fmc.router.impl.domain.model

data class EntranceInfo(
    val pageName: String,
    val description: String,
    val placeholderText: String,
    val image: String?,
    val maxSymbol: Int,
    val buttons: List<EntranceButton>
)
