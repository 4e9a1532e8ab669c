/*
 * One tab of the status page, with a code, title, image and description.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

data class ClientStatusTab(
    val code: String,
    val title: String,
    val image: String,
    val description: String
)
