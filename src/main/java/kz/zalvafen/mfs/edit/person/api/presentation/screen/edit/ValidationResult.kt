/*
 * Validation outcomes for entered person data, as passed to EditPersonBehavior.onValidationResult.
 */
package kz.zalvafen.mfs.edit.person.api.presentation.screen.edit

enum class ValidationResult {
    IIN_LENGTH,
    FILL_FIELDS,
    ENTER_IIN,
    FILL_AT_LEAST_ONE_FIELD,
    SUCCESS,
}
