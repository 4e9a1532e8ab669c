/*
 * Describes a value input: the label and error are optional, and the value and postfix are empty
 * by default.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.transfer

import kz.zalvafen.core.domain.util.ext.empty

data class ResourceValueInputDvo(
    val label: String? = null,
    val value: String = String.empty,
    val errorMessage: String? = null,
    val postfix: String = String.empty
)
