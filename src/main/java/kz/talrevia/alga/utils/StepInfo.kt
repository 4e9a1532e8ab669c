/*
 * Daily step total paired with the calories derived from it.
 */
package kz.talrevia.alga.utils

public data class StepInfo(
  public val totalSteps: Int,
  public val totalCaloriesBurned: Double
)
