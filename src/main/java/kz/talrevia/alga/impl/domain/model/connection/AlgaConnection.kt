/*
 * Value holder in which banner, title and subtitle are required, while connection state, service
 * id, warning text and button may be null.
 */
package kz.talrevia.alga.impl.domain.model.connection

import kz.zalvafen.core.domain.model.button.Button

data class AlgaConnection(
    val isServiceConnected: Boolean?,
    val serviceId: String?,
    val banner: String,
    val title: String,
    val subtitle: String,
    val warningText: String?,
    val button: Button?,
)
