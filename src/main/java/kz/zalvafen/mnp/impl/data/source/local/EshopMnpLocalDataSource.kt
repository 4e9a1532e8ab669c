/*
 * Keeps the state of a porting order (order id, tariff id, contract flag, SIM type and porting
 * phone number) in SharedPreferences under one key each, and reads it back with fallbacks. Each
 * save writes only its own key, so a caller wanting a full set must call every saver. Getters
 * return -1 for ids, false for the contract flag and an empty string for text when nothing is
 * stored.
 */
package kz.zalvafen.mnp.impl.data.source.local

import android.content.SharedPreferences
import androidx.core.content.edit
import kz.zalvafen.core.domain.util.ext.empty

private const val SHARED_PREFS_MNP_ORDER_ID = "eshop_shared_prefs_mnp_order_id"

private const val SHARED_PREFS_MNP_TARIFF_ID = "eshop_shared_prefs_mnp_tariff_id"

private const val SHARED_PREFS_MNP_IS_CONTRACT_TARIFF = "eshop_shared_prefs_mnp_is_contract_tariff"

private const val SHARED_PREFS_MNP_SIM_TYPE = "eshop_shared_prefs_mnp_sim_type"

private const val SHARED_PREFS_MNP_PHONE_NUMBER = "eshop_shared_prefs_mnp_phone_number"

/**
 * Returned by getOrderId when no order id is stored, so a saved -1 reads the same as no order.
 */
private const val DEFAULT_ID = -1L

/**
 * Int version of the fallback, since getInt needs an Int default for the tariff id.
 */
private const val DEFAULT_TARIFF_ID = -1

class EshopMnpLocalDataSource(
    private val sharedPreferences: SharedPreferences
) {

    fun saveOrderId(orderId: Long) {
        // The core-ktx edit block applies changes asynchronously by default, but the in-memory
        // value is visible to getters at once.
        sharedPreferences.edit {
            putLong(SHARED_PREFS_MNP_ORDER_ID, orderId)
        }
    }

    fun getOrderId(): Long = sharedPreferences.getLong(SHARED_PREFS_MNP_ORDER_ID, DEFAULT_ID)

    fun saveTariffId(tariffId: Int) {
        sharedPreferences.edit {
            putInt(SHARED_PREFS_MNP_TARIFF_ID, tariffId)
        }
    }

    fun getTariffId(): Int =
        sharedPreferences.getInt(SHARED_PREFS_MNP_TARIFF_ID, DEFAULT_TARIFF_ID)

    /**
     * Writes the same key that getIsContractTariff reads, despite the different word order in the
     * names.
     */
    fun saveIsTariffContract(isContract: Boolean) {
        sharedPreferences.edit {
            putBoolean(SHARED_PREFS_MNP_IS_CONTRACT_TARIFF, isContract)
        }
    }

    fun getIsContractTariff(): Boolean =
        sharedPreferences.getBoolean(SHARED_PREFS_MNP_IS_CONTRACT_TARIFF, false)

    fun saveSimType(simType: String) {
        sharedPreferences.edit {
            putString(SHARED_PREFS_MNP_SIM_TYPE, simType)
        }
    }

    /**
     * getString returns a nullable String, and orEmpty turns null into the empty default so
     * callers always get a non-null value.
     */
    fun getSimType(): String =
        sharedPreferences.getString(SHARED_PREFS_MNP_SIM_TYPE, String.empty).orEmpty()

    fun savePortingPhoneNumber(portingPhoneNumber: String) {
        sharedPreferences.edit {
            putString(SHARED_PREFS_MNP_PHONE_NUMBER, portingPhoneNumber)
        }
    }

    fun getPortingPhoneNumber(): String =
        sharedPreferences.getString(SHARED_PREFS_MNP_PHONE_NUMBER, String.empty).orEmpty()
}
