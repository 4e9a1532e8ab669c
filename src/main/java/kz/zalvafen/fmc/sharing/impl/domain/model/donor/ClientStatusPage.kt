/*
 * Content for the client status page, where tabs and buttons may be null but the six text fields
 * may not.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

import kz.zalvafen.core.domain.model.button.Button

data class ClientStatusPage(
    val banner: String,
    val pageTitle: String,
    val title: String,
    val titleAdd: String,
    val paragraph: String,
    val paragraphAdd: String,
    val tabs: List<ClientStatusTab>?,
    val buttons: List<Button>?
)
