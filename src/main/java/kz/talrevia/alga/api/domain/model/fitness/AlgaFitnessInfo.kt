/*
 * Pairs a whole step count with a fractional calorie total.
 */
package kz.talrevia.alga.api.domain.model.fitness

data class AlgaFitnessInfo(
    val totalSteps: Int,
    val totalCaloriesBurned: Double,
)
