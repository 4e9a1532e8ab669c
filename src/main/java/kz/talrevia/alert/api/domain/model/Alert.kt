/*
 * Domain alert: a code, a severity type, description text and buttons; UNKNOWN stands for an
 * unrecognized type.
 */
package kz.talrevia.alert.api.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class Alert(
    val code: String,
    val type: Type,
    val description: String,
    val buttons: List<Button>,
) {
    enum class Type {
        NEGATIVE,
        WARNING,
        UNKNOWN
    }
}
