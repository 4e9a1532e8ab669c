/*
 * Holds a title and description pair as a plain data value.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class NotInvites(
    val title: String,
    val description: String
)
