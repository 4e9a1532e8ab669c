/*
 * Keeps the state of a mobile-number sale between screens in SharedPreferences: order id, tariff
 * id, whether the tariff is a contract, SIM type, chosen number, its price and the payment type
 * code. Each save opens its own editor and calls apply. Saved values are visible to reads at once,
 * while the disk write happens in the background. When nothing was saved, reads return a marker:
 * -1 for the ids and the price, false for the contract flag, and String.empty or "" for strings.
 */
package kz.zalvafen.eshop.data.source

import android.content.SharedPreferences
import kz.zalvafen.core.domain.util.ext.empty

internal class MobileNumbersLocalDataSource(
    private val sharedPreferences: SharedPreferences
) {
    fun saveOrderId(orderId: Long) {
        with(sharedPreferences.edit()) {
            putLong(SHARED_PREFS_MOBILE_NUMBER_ORDER_ID, orderId)
            // With apply rather than commit, the in-memory value changes at once and no result is
            // reported, so a failed disk write goes unnoticed.
            apply()
        }
    }

    fun getOrderId(): Long {
        // Before any save this returns -1L; a saved -1 looks the same as no value.
        return sharedPreferences.getLong(SHARED_PREFS_MOBILE_NUMBER_ORDER_ID, DEFAULT_ID)
    }

    fun saveTariffId(tariffId: Int) {
        with(sharedPreferences.edit()) {
            putInt(SHARED_PREFS_MOBILE_NUMBER_TARIFF_ID, tariffId)
            apply()
        }
    }

    fun getTariffId(): Int {
        // The fallback is DEFAULT_PRICE, -1, which is shared with the price, so an unset tariff
        // reads as -1.
        return sharedPreferences.getInt(SHARED_PREFS_MOBILE_NUMBER_TARIFF_ID, DEFAULT_PRICE)
    }

    fun saveIsTariffContract(isContract: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(SHARED_PREFS_MOBILE_NUMBER_IS_CONTRACT_TARIFF, isContract)
            apply()
        }
    }

    fun getIsContractTariff(): Boolean {
        return sharedPreferences.getBoolean(SHARED_PREFS_MOBILE_NUMBER_IS_CONTRACT_TARIFF, false)
    }

    fun saveSimType(simType: String) {
        with(sharedPreferences.edit()) {
            putString(SHARED_PREFS_MOBILE_NUMBER_SIM_TYPE, simType)
            apply()
        }
    }

    fun getSimType(): String {
        // The elvis turns the platform-typed, possibly null result into a non-null String.
        return (sharedPreferences.getString(
            SHARED_PREFS_MOBILE_NUMBER_SIM_TYPE,
            String
                .empty
        ) ?: "")
    }

    fun saveSellingPhoneNumber(phoneNumber: String) {
        with(sharedPreferences.edit()) {
            putString(SHARED_PREFS_MOBILE_NUMBER_SALE_PHONE_NUMBER, phoneNumber)
            apply()
        }
    }

    fun getSellingPhoneNumber(): String {
        return (sharedPreferences.getString(
            SHARED_PREFS_MOBILE_NUMBER_SALE_PHONE_NUMBER,
            String
                .empty
        ) ?: "")
    }

    fun savePhoneNumberPrice(price: Int) {
        with(sharedPreferences.edit()) {
            putInt(SHARED_PREFS_MOBILE_NUMBER_PHONE_NUMBER_PRICE, price)
            apply()
        }
    }

    fun getPhoneNumberPrice(): Int {
        return sharedPreferences.getInt(
            SHARED_PREFS_MOBILE_NUMBER_PHONE_NUMBER_PRICE,
            DEFAULT_PRICE
        )
    }

    fun savePaymentType(paymentTypeCode: String) {
        with(sharedPreferences.edit()) {
            putString(SHARED_PREFS_MOBILE_NUMBER_PAYMENT_TYPE_CODE, paymentTypeCode)
            apply()
        }
    }

    fun getPaymentType(): String {
        return (sharedPreferences.getString(
            SHARED_PREFS_MOBILE_NUMBER_PAYMENT_TYPE_CODE,
            String
                .empty
        ) ?: "")
    }
}

/**
 * Each key holds one type; storing another type under the same key would make the matching getter
 * throw ClassCastException.
 */
private const val SHARED_PREFS_MOBILE_NUMBER_ORDER_ID = "eshop_shared_prefs_mobile_numbers_order_id"

private const val SHARED_PREFS_MOBILE_NUMBER_TARIFF_ID =
    "eshop_shared_prefs_mobile_numbers_tariff_id"

private const val SHARED_PREFS_MOBILE_NUMBER_SIM_TYPE = "eshop_shared_prefs_mobile_numbers_sim_type"

private const val SHARED_PREFS_MOBILE_NUMBER_IS_CONTRACT_TARIFF =
    "eshop_shared_prefs_mobile_numbers_is_contract_tariff"

private const val SHARED_PREFS_MOBILE_NUMBER_SALE_PHONE_NUMBER =
    "eshop_shared_prefs_mobile_number_sale_phone_number"

private const val SHARED_PREFS_MOBILE_NUMBER_PHONE_NUMBER_PRICE =
    "eshop_shared_prefs_mobile_number_sales_price"

private const val SHARED_PREFS_MOBILE_NUMBER_PAYMENT_TYPE_CODE =
    "eshop_shared_prefs_mobile_number_sales_payment"

private const val DEFAULT_PRICE = -1

private const val DEFAULT_ID = -1L
