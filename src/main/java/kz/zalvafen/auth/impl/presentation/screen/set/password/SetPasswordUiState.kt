/*
 * Immutable state for a set-password screen: entered phone and passwords, four password-rule check
 * results, button loading, and a flag telling whether every rule passed.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import kz.zalvafen.core.domain.util.ext.empty

internal data class SetPasswordUiState(
    val phoneNumber: String = String.empty,
    val passwordValue: String = String.empty,
    val repeatPasswordValue: String = String.empty,
    val hasMinLengthState: RequirementState = RequirementState.Initial,
    val hasOnlyLatinState: RequirementState = RequirementState.Initial,
    val hasDigitState: RequirementState = RequirementState.Initial,
    val isPasswordsMatchState: RequirementState = RequirementState.Initial,
    val isButtonLoading: Boolean = false,
) {
    /**
     * Both Initial and NotMatch leave isRequirementsMatch false.
     */
    enum class RequirementState {
        Initial,
        NotMatch,
        Match,
    }

    /**
     * Evaluated once per instance from the constructor values, so each copy() recomputes it; as a
     * body property it is left out of equals and copy.
     */
    val isRequirementsMatch: Boolean = listOf(
        hasMinLengthState,
        hasOnlyLatinState,
        hasDigitState,
        isPasswordsMatchState,
    ).all { it == RequirementState.Match }
}
