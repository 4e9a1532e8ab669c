/*
 * Persists the e-shop's session and selection state in one SharedPreferences instance: the
 * selected city, phone number, IIN, user id, access token, last OTP code, created cart and device
 * ids, and a snapshot of the chosen product. Every write goes through apply, so it is stored
 * asynchronously, while later reads in the process already see the new value. Missing values come
 * back as -1 for integers, an empty string for most text, and null for the token and user id.
 * HeadersInterceptor reads the token and the city id from here on each request.
 */
package kz.zalvafen.eshop.data.source

import android.content.SharedPreferences
import androidx.core.content.edit
import kz.zalvafen.eshop.domain.model.catalog.product.ProductBadgeData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.models.content.CityData

class EshopLocalDataSource(private val sharedPreferences: SharedPreferences) {

    fun getSelectedCityId(): Int {
        return sharedPreferences.getInt(SHARED_PREFS_CITY_ID, DEFAULT_INT_ID)
    }

    fun getSelectedCityName(): String {
        return sharedPreferences.getString(SHARED_PREFS_CITY_NAME, "") ?: ""
    }

    /**
     * Writes the id and the name in one edit so the two keys change together. Until this runs,
     * getSelectedCityId returns -1.
     */
    fun setSelectedCity(city: CityData) {
        sharedPreferences.edit {
            putInt(SHARED_PREFS_CITY_ID, city.id)
            putString(SHARED_PREFS_CITY_NAME, city.name)
        }
    }

    fun getPhoneNumber(): String {
        return sharedPreferences.getString(SHARED_PREFS_PHONE_NUMBER, "") ?: ""
    }

    fun savePhoneNumber(phoneNumber: String) {
        sharedPreferences.edit {
            putString(SHARED_PREFS_PHONE_NUMBER, phoneNumber)
        }
    }

    fun getUserIin(): String {
        return sharedPreferences.getString(SHARED_PREFS_IIN, "") ?: ""
    }

    fun saveUserIin(userIin: String) {
        sharedPreferences.edit {
            putString(SHARED_PREFS_IIN, userIin)
        }
    }

    /**
     * While this key is present, HeadersInterceptor sends "Bearer <token>". After
     * clearAuthorizationToken it falls back to its fixed Basic header.
     */
    fun saveAuthorizationToken(token: String) {
        sharedPreferences
            .edit()
            .putString(SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN, token)
            .apply()
    }

    fun clearAuthorizationToken() {
        sharedPreferences
            .edit()
            .remove(SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN)
            .apply()
    }

    /**
     * Returns null, not an empty string, when no token has been saved, because the interceptor
     * branches on that null.
     */
    fun getAuthToken(): String? {
        return sharedPreferences.getString(SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN, null)
    }

    fun getCartId(): Int {
        return sharedPreferences.getInt(SHARED_PREF_CREATED_CART_ID, DEFAULT_INT_ID)
    }

    fun getDeviceId(): String {
        return sharedPreferences.getString(SHARED_PREF_CREATED_DEVICE_ID, "") ?: ""
    }

    /**
     * Rebuilds a ProductData from the snapshot written by saveProductDetails. Fields that are
     * never stored get null, 0 and an empty badge list, and absent integers read as -1.
     */
    fun getProductDetails(): ProductData {
        val productId = sharedPreferences.getInt(SHARED_PREF_SELECTED_PRODUCT_ID, DEFAULT_INT_ID)
        val productName = sharedPreferences.getString(SHARED_PREF_SELECTED_PRODUCT_NAME, "")
        val productPrice = sharedPreferences.getInt(SHARED_PREF_SELECTED_PRODUCT_PRICE, DEFAULT_INT_ID)
        // Price and final price both read the single stored price, which already holds the
        // discounted price when there is one.
        val productFinalPrice = sharedPreferences.getInt(SHARED_PREF_SELECTED_PRODUCT_PRICE, DEFAULT_INT_ID)
        val productImagePath = sharedPreferences.getString(SHARED_PREF_SELECTED_PRODUCT_IMAGE, "")
        val tariffId = sharedPreferences.getInt(SHARED_PREF_SELECTED_PRODUCT_TARIFF_ID, DEFAULT_INT_ID)

        return ProductData(
            productId,
            productPrice,
            productFinalPrice,
            productName,
            null,
            productImagePath,
            0,
            emptyList<ProductBadgeData>(),
            tariffId,
        )
    }

    /**
     * Saves the cart id and device id together. Until this runs, getCartId returns -1 and
     * getDeviceId returns "".
     */
    fun saveCartAndDeviceId(cartId: Int, deviceId: String) {
        sharedPreferences.edit()
            .putInt(SHARED_PREF_CREATED_CART_ID, cartId)
            .putString(SHARED_PREF_CREATED_DEVICE_ID, deviceId)
            .apply()
    }

    /**
     * A null id, tariff or price is stored as -1. A null name or a missing primary image is passed
     * as null to putString, which removes that key, so later reads return "".
     */
    fun saveProductDetails(productDetailsData: ProductDetailsData) {
        sharedPreferences.edit()
            .putInt(SHARED_PREF_SELECTED_PRODUCT_ID, productDetailsData.id ?: DEFAULT_INT_ID)
            .putInt(SHARED_PREF_SELECTED_PRODUCT_PRICE, getProductPrice(productDetailsData) ?: DEFAULT_INT_ID)
            .putString(SHARED_PREF_SELECTED_PRODUCT_NAME, productDetailsData.name)
            .putInt(SHARED_PREF_SELECTED_PRODUCT_TARIFF_ID, productDetailsData.tariffId ?: DEFAULT_INT_ID)
            .putString(SHARED_PREF_SELECTED_PRODUCT_IMAGE, getProductPrimaryImagePath(productDetailsData))
            .apply()
    }

    fun saveLastOtpCode(otpCode: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREFS_LAST_OTP_CODE, otpCode)
            .apply()
    }

    fun getLastOtpCode(): String {
        return sharedPreferences.getString(SHARED_PREFS_LAST_OTP_CODE, "") ?: ""
    }

    fun saveUserId(userId: String) {
        sharedPreferences.edit {
            putString(SHARED_PREFS_USER_ID, userId)
        }
    }

    fun getUserId(): String? {
        return sharedPreferences.getString(SHARED_PREFS_USER_ID, null)
    }

    /**
     * A discountPrice of 0 means no discount. With price 5000, a discount of 0 gives 5000 and a
     * discount of 4500 gives 4500. A null discountPrice is not 0, so null is returned and then
     * stored as -1.
     */
    private fun getProductPrice(product: ProductDetailsData): Int? {
        return if (product.discountPrice == 0) product.price else product.discountPrice
    }

    /**
     * Takes the first image flagged isPrimary == true. Returns null when the list is null or
     * empty, or when no image is primary, since a null flag does not count as true.
     */
    private fun getProductPrimaryImagePath(productDetailsData: ProductDetailsData): String? {
        return productDetailsData.images?.firstOrNull { it.isPrimary == true }?.path
    }
}

private const val SHARED_PREFS_LAST_OTP_CODE = "eshop_last_otp_code"

private const val SHARED_PREFS_CITY_ID = "eshop_city_id"

private const val SHARED_PREFS_CITY_NAME = "eshop_city_name"

private const val SHARED_PREFS_PHONE_NUMBER = "eshop_phone_number"

private const val SHARED_PREFS_IIN = "eshop_user_iin"

private const val SHARED_PREFS_USER_ID = "eshop_userId"

private const val SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN = "eshop_authorization_access_token"

private const val SHARED_PREF_CREATED_CART_ID = "eshop_created_cart_id"

private const val SHARED_PREF_CREATED_DEVICE_ID = "eshop_created_device_id"

private const val SHARED_PREF_SELECTED_PRODUCT_ID = "eshop_selected_product_id"

private const val SHARED_PREF_SELECTED_PRODUCT_NAME = "eshop_selected_product_name"

private const val SHARED_PREF_SELECTED_PRODUCT_PRICE = "eshop_selected_product_price"

private const val SHARED_PREF_SELECTED_PRODUCT_IMAGE = "eshop_selected_product_image"

private const val SHARED_PREF_SELECTED_PRODUCT_TARIFF_ID = "eshop_selected_product_tariff_id"

/**
 * Marks "not set" for every integer read and replaces the null values written by
 * saveProductDetails.
 */
private const val DEFAULT_INT_ID = -1

private const val DEFAULT_SHARED_PREFERENCE_CITY_ID = -1
