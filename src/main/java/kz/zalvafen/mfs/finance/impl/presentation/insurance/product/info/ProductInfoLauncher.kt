/*
 * Parcelable arguments for the product info screen: the product's id and title and a balance.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProductInfoLauncher(
    val productId: String,
    val productTitle: String,
    val balance: BigDecimal,
) : Parcelable
