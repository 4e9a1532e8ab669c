/*
 * Holds a contract page as a page type string with ordered lists of content blocks, buttons and
 * tips.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ContractInfo(
    val pageType: String,
    val content: List<Content>,
    val buttons: List<Button>,
    val tips: List<Tip>
) {
    data class Content(
        val title: String,
        val description: String,
    )
}
