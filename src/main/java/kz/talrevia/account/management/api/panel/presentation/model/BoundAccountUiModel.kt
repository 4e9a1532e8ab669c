/*
 * Holds display state for one bound account, including whether it is the main account and whether
 * it is selected; only name may be null.
 */
package kz.talrevia.account.management.api.panel.presentation.model

data class BoundAccountUiModel(
    val msisdn: String,
    val name: String? = null,
    val caption: String,
    val subscriberId: String,
    val isMainAccount: Boolean,
    val isSelected: Boolean
)
