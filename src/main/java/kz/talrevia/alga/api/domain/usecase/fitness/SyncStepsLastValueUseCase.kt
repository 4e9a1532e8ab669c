package kz.talrevia.alga.api.domain.usecase.fitness

/**
 * A suspending operator invoke lets callers write useCase(force = true) directly.
 */
interface SyncStepsLastValueUseCase {

    // region Public methods

    suspend operator fun invoke(force: Boolean)

    // endregion Public methods
}
