/*
 * Turns the single required orderId argument of the payment screen into a typed value and back
 * again, using either a Bundle or a SavedStateHandle. Every write and read uses the key "orderId",
 * so that string must stay the same in all four methods.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentFragmentArgs(
        public val orderId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("orderId", this.orderId)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("orderId", this.orderId)
        return __result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(PaymentFragmentArgs::class.java.getClassLoader())
            val __orderId : Long
            // A missing key throws because no default is declared; bundle.getLong alone would
            // quietly return 0 for a missing key.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getLong("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return PaymentFragmentArgs(__orderId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs {
            val __orderId : Long?
            if (savedStateHandle.contains("orderId")) {
                // The key can be present but hold null, which cannot become the non-null Long
                // field, so that case throws separately from the missing-key case.
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return PaymentFragmentArgs(__orderId)
        }
    }
}
