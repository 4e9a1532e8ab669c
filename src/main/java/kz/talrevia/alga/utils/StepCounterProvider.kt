/*
 * Abstraction over a device step source: starting and stopping listening, availability and
 * permission checks, and access to the stored daily total.
 */
package kz.talrevia.alga.utils

public interface StepCounterProvider {
  public fun registerEventListener()

  public fun unregisterEventListener()

  public fun saveDailySteps(stepCount: Int)

  public fun getCachedStepInfo(): StepInfo?

  public fun isAvailable(): Boolean

  public fun isPermissionGranted(): Boolean
}
