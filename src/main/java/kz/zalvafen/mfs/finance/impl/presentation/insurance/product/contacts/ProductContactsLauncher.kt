/*
 * Parcelable wrapper around an order, carried in the navigation arguments to the view model.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

@Parcelize
data class ProductContactsLauncher(val order: OrderUi) : Parcelable
