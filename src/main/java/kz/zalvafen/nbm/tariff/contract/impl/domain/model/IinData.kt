/*
 * Immutable model pairing a page type and one titled input value with its buttons.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class IinData(
    val pageType: String,
    val input: Input,
    val buttons: List<Button>,
) {
    data class Input(
        val title: String,
        val value: String,
    )
}
