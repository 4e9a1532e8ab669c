package kz.talrevia.tumar.impl.domain.model.blacklist

import kz.zalvafen.core.domain.model.button.Button

/**
 * Диалог удаления домена
 */
data class TumarBlacklistDomainDelete(
    val title: String,
    val subtitle: String,
    val buttons: List<Button>,
)
