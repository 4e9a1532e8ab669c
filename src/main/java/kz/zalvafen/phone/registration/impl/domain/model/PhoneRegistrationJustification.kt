/*
 * Carries whether a justification must be chosen, the texts and options to show, and an optional
 * button.
 */
package kz.zalvafen.phone.registration.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class PhoneRegistrationJustification(
    val isJustificationRequired: Boolean,
    val title: String,
    val subtitle: String,
    val justifications: List<JustificationOption>,
    val button: Button?,
)
