/*
 * Turns the device's cumulative step-counter sensor into a per-day step total kept in private
 * shared preferences. Each sensor event compares the new cumulative reading with the previously
 * saved one and adds the difference to the daily count. It first clears that count when the last
 * saved reading predates the start of the current day. Callers register the listener to receive
 * events, then read the daily total and derived calories through getCachedStepInfo. The values
 * outlive the process because they are held in preferences, not memory.
 */
package kz.talrevia.alga.utils

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date

private const val STEP_COUNT_SENSOR_SHARED_PREFS = "STEP_COUNT_SENSOR_SHARED_PREFS"

private const val ALL_STEP_COUNT_KEY = "ALL_STEP_COUNT_KEY"

private const val TIMESTAMP_STEPS_RECORD_KEY = "TIMESTAMP_STEPS_RECORD_KEY"

private const val DAILY_STEP_COUNT_KEY = "DAILY_STEP_COUNT_KEY"

private const val ZERO_CALORIES_VALUE = 0.0

/**
 * Calories per step; for example, 200 daily steps give 200 * 0.05 = 10.0.
 */
private const val CALORIES_MULTIPLIER_VALUE = 0.05

public class DefaultStepCounterProvider(private val context: Context) : SensorEventListener,
  StepCounterProvider {

  /**
   * With no sensor service the manager is null, and the registration calls below become no-ops.
   */
  private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences(STEP_COUNT_SENSOR_SHARED_PREFS, Context.MODE_PRIVATE)
  /**
   * One editor is reused for every write; each apply pushes its pending puts into the preferences.
   */
  private var editor: SharedPreferences.Editor = sharedPreferences.edit()
  /**
   * Null when the device has no step counter, which makes isAvailable return false.
   */
  private var stepCounterSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
  /**
   * Previous cumulative reading, reloaded from preferences at the start of every event so it
   * serves as the baseline for the delta.
   */
  private var cachedAllSteps = sharedPreferences.getInt(ALL_STEP_COUNT_KEY, 0)


  override fun onSensorChanged(event: SensorEvent?) {
    event?.let { sensorEvent ->
      if (sensorEvent.sensor.type == Sensor.TYPE_STEP_COUNTER) {
        // The step counter reports its cumulative count as a float in the first value; an empty
        // values array skips the event.
        sensorEvent.values.firstOrNull()?.toInt()?.let { stepCount ->
          cachedAllSteps = sharedPreferences.getInt(ALL_STEP_COUNT_KEY, 0)

          val today = Date()
          // The reset must come before the delta is added, so steps taken across midnight count
          // toward the new day rather than the old one.
          checkTimestampAndCleanDailyStepsIfNeed(today)

          // The new reading is saved before the delta is applied; the delta still uses
          // cachedAllSteps, which holds the previous reading.
          saveAllSteps(today.time, stepCount)

          // A zero baseline means no earlier reading was saved, so the first event only records a
          // baseline. For example, a first reading of 5000 adds nothing, and a next reading of
          // 5030 adds 30.
          if (cachedAllSteps != 0) {
            synchronizeDailySteps(stepCount)
          }
        }
      }
    }
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

  /**
   * Clears a stale daily count before events start, so a day with no sensor events still reports
   * zero.
   */
  override fun registerEventListener() {
    checkTimestampAndCleanDailyStepsIfNeed(Date())
    sensorManager?.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_GAME)
  }

  override fun unregisterEventListener() {
    sensorManager?.unregisterListener(this, stepCounterSensor)
  }

  override fun isPermissionGranted(): Boolean {
    // Activity recognition became a runtime permission in Android 10 (Q); older versions allow
    // step-counter access without it.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) checkActivityRecognition() else true
  }

  override fun isAvailable(): Boolean {
    return isPermissionGranted() && isSensorAvailable()
  }

  override fun getCachedStepInfo(): StepInfo {
    // Calories are derived on read rather than stored: 0 steps give 0.0, and 1200 steps give 60.0.
    sharedPreferences.getInt(DAILY_STEP_COUNT_KEY, 0).let { dailyStepCount ->
      val caloriesBurned =
        if (dailyStepCount == 0) ZERO_CALORIES_VALUE else dailyStepCount * CALORIES_MULTIPLIER_VALUE
      return StepInfo(
        totalSteps = dailyStepCount,
        totalCaloriesBurned = caloriesBurned
      )
    }
  }

  override fun saveDailySteps(stepCount: Int) {
    // Overwrites the whole daily total; it also handles the internal resets to zero and
    // accumulated sums.
    editor.putInt(DAILY_STEP_COUNT_KEY, stepCount).apply()
  }

  // Проверка разрешения на распознавание активности
  private fun checkActivityRecognition(): Boolean {
    return ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACTIVITY_RECOGNITION
    ) == PackageManager.PERMISSION_GRANTED
  }

  private fun saveAllSteps(timestamp: Long, stepCount: Int) {
    // Stores the reading together with its time; the timestamp drives the next day-boundary check.
    editor
      .putInt(ALL_STEP_COUNT_KEY, stepCount)
      .putLong(TIMESTAMP_STEPS_RECORD_KEY, timestamp)
      .apply()
  }

  // Метод для получения начала дня
  private fun getStartOfDay(date: Date): Date {
    // Day boundaries follow the device's default time zone and calendar.
    val calendar = Calendar.getInstance().apply {
      time = date
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
    }
    return calendar.time
  }

  // Проверка сенсора у устройства
  private fun isSensorAvailable(): Boolean {
    return sensorManager != null && stepCounterSensor != null
  }

  private fun synchronizeDailySteps(stepCount: Int) {
    // A reading below the baseline means the counter restarted at boot, so it counts from zero.
    val steps = if (stepCount < cachedAllSteps) stepCount else stepCount - cachedAllSteps
    // For example, a baseline of 1000 and a reading of 1040 add 40 to the stored daily count,
    // while a baseline of 1000 and a reading of 30 add 30.
    if (steps != 0) {
      val currentSteps = sharedPreferences.getInt(DAILY_STEP_COUNT_KEY, 0)
      saveDailySteps(currentSteps + steps)
    }
  }

  // Сбросить дневные шаги, если последняя запись была до начала текущего дня
  private fun checkTimestampAndCleanDailyStepsIfNeed(today: Date) {
    // A missing timestamp reads as 0, which lies before any day start, so the daily count is reset
    // to zero in that case too.
    val savedTimestamp =
      sharedPreferences.getLong(TIMESTAMP_STEPS_RECORD_KEY, 0L)
        .takeIf { timestamp -> timestamp < getStartOfDay(today).time }
    savedTimestamp?.let { saveDailySteps(0) }
  }
}
