package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * @property productId - id продукта
 */
@Parcelize
data class OrderFormLauncher(
    val productId: String,
    val productTitle : String,
    val balance: BigDecimal,
) : Parcelable
