/*
 * Optional title and subtitle pair, where either may be null.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class AdditionalInfo(
    val title: String?,
    val subtitle: String?
)
