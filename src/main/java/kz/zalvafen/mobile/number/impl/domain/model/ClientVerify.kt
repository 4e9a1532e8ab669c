/*
 * Holds the domain result of client verification, with justifications to choose from and an
 * optional button.
 */
package kz.zalvafen.mobile.number.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ClientVerify(
    val message: String,
    val isJustificationRequired: Boolean,
    val title: String,
    val subtitle: String,
    val justifications: List<Justification>,
    val button: Button?,
)
