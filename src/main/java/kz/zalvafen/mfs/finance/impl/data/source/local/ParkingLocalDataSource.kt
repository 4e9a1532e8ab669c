package kz.zalvafen.mfs.finance.impl.data.source.local

import androidx.security.crypto.EncryptedSharedPreferences

private const val DELIMITER = "-"

private const val KEY_FREQUENT_VALUES = "KEY_MFS_PARKING_FREQUENT_VALUES"

private const val MAX_SIZE = 5

/**
 * Локальный источник данных парковок
 */
internal class ParkingLocalDataSource(private val preferences: EncryptedSharedPreferences) {

    /**
     * Получить список часто вводимых значений для услуги [serviceCode] и пункта [itemCode]
     */
    fun getFrequentValues(serviceCode: String, itemCode: String): List<String> {
        return preferences.getString(generateKey(serviceCode, itemCode), null)?.split(DELIMITER)
            .orEmpty()
    }

    /**
     * Добавить новое часто вводимое значение в список часто вводимых значений для услуги [serviceCode]
     * и пункта [itemCode]
     */
    fun addFrequentValue(serviceCode: String, itemCode: String, value: String) {
        val mutableValues = getFrequentValues(serviceCode, itemCode).toMutableList()
        mutableValues.remove(value)
        // Moving the value to the front keeps the list most recent first with no duplicates. With
        // MAX_SIZE 5, adding f to a-b-c-d-e stores f-a-b-c-d.
        mutableValues.add(0, value)
        with(preferences.edit()) {
            putString(generateKey(serviceCode, itemCode), mutableValues.take(MAX_SIZE).joinToString(DELIMITER))
            // apply writes to disk in the background, but later reads already see the new list.
            apply()
        }
    }

    /**
     * Удалить часто вводимое значение из списка часто вводимых значений для услуги [serviceCode]
     * и пункта [itemCode]
     */
    fun removeFrequentValue(serviceCode: String, itemCode: String, value: String) {
        val mutableValues = getFrequentValues(serviceCode, itemCode).toMutableList()
        mutableValues.remove(value)
        with(preferences.edit()) {
            // The key is dropped instead of storing an empty string, because splitting an empty
            // string would read back as one blank entry.
            if (mutableValues.isEmpty()) {
                remove(generateKey(serviceCode, itemCode))
            } else {
                putString(generateKey(serviceCode, itemCode), mutableValues.joinToString(DELIMITER))
            }
            apply()
        }
    }

    private fun generateKey(serviceCode: String, itemCode: String): String {
        return "${KEY_FREQUENT_VALUES}_${serviceCode}_$itemCode"
    }
}
