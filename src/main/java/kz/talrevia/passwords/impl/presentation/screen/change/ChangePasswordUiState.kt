/*
 * Immutable screen state holding progress visibility, three rule check results, rule visibility
 * and whether the change button is enabled; every field defaults to false.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

internal data class ChangePasswordUiState(
    val isProgressVisible: Boolean = false,
    val isRuleOneSuccess: Boolean = false,
    val isRuleTwoSuccess: Boolean = false,
    val isRuleThreeSuccess: Boolean = false,
    val isRulesVisible: Boolean = false,
    val enableChangeButton: Boolean = false,
)
