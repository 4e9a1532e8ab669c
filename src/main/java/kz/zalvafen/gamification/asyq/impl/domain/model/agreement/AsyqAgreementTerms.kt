/*
 * Holds agreement terms as background, text and offer strings, plus a button that may be null.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.agreement

import kz.zalvafen.core.domain.model.button.Button

data class AsyqAgreementTerms(
    val background: String,
    val text: String,
    val offer: String,
    val button: Button?
)
