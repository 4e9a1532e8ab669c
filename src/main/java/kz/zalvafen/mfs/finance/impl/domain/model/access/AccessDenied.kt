/*
 * Carries a denial's code, title, text and an optional button.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.access

import kz.zalvafen.core.domain.model.button.Button

data class AccessDenied(
    val code: String,
    val title: String,
    val text: String,
    val button: Button?
)
