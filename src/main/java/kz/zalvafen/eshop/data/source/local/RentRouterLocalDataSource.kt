/*
 * Persists order state as key-value pairs. The order id, payment type and shipping type go to
 * plain SharedPreferences, and the user's phone goes to the encrypted instance. Every save uses
 * apply, so the write finishes asynchronously. Every getter returns a default when nothing is
 * stored: -1 for the order id and an empty string otherwise.
 */
package kz.zalvafen.eshop.data.source.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import kz.zalvafen.core.domain.util.ext.empty

internal class RentRouterLocalDataSource(
    private val sharedPreferences: SharedPreferences,
    private val encryptedSharedPreferences: EncryptedSharedPreferences
) {
    fun saveOrderId(orderId: Long) {
        sharedPreferences.edit().putLong(SHARED_PREFS_ORDER_ID, orderId).apply()
    }

    /**
     * Returns DEFAULT_LONG_ID (-1) until saveOrderId has run.
     */
    fun getOrderId(): Long =
        sharedPreferences.getLong(SHARED_PREFS_ORDER_ID, DEFAULT_LONG_ID)

    fun savePaymentType(paymentType: String) {
        sharedPreferences.edit().putString(SHARED_PREFS_PAYMENT_TYPE, paymentType).apply()
    }

    fun getPaymentType(): String =
        sharedPreferences.getString(SHARED_PREFS_PAYMENT_TYPE, String.empty) ?: String.empty

    fun saveUserPhone(phone: String) {
        encryptedSharedPreferences.edit().putString(SHARED_PREFS_USER_PHONE, phone).apply()
    }

    /**
     * Decryption happens inside EncryptedSharedPreferences, and a missing value falls back to an
     * empty string.
     */
    fun getUserPhone(): String {
        val encryptedPhone =
            encryptedSharedPreferences.getString(
                SHARED_PREFS_USER_PHONE,
                String.empty
            ) ?: String.empty
        return encryptedPhone
    }

    fun saveShippingType(shippingType: String) {
        sharedPreferences.edit().putString(SHARED_PREFS_SHIPPING_TYPE, shippingType).apply()
    }

    fun getShippingType(): String =
        sharedPreferences.getString(SHARED_PREFS_SHIPPING_TYPE, String.empty) ?: String.empty
}
