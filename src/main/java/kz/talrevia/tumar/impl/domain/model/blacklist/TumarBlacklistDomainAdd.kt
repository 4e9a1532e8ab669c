/*
 * Describes a domain-add dialog as immutable data: its texts, one input field and a list of
 * buttons.
 */
package kz.talrevia.tumar.impl.domain.model.blacklist

import kz.zalvafen.core.domain.model.button.Button

/**
 * Диалог добавления домена
 */
data class TumarBlacklistDomainAdd(
    val title: String,
    val subtitle: String,
    val input: Input,
    val buttons: List<Button>,
) {
    /**
     * Input groups the field's title, name and placeholder text.
     */
    data class Input(
        val title: String,
        val name: String,
        val placeholder: String,
    )
}
