/*
 * Bundles the values a checkout screen is launched with: price strings, the selected product,
 * title, link, optional identifiers, category and tariff id. @Parcelize generates the Parcelable
 * code, so the object can be passed in an Android Bundle.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.presentation.model.ProductDetailsDvo

@Parcelize
data class ProductCheckoutLauncher(
  val installmentPrice: String,
  val installmentPeriod: String,
  val productPrice: String,
  val selectedProduct: ProductDetailsDvo,
  val productId: Long? = null,
  val productName: String? = null,
  val brandName: String? = null,
  val productTitle: String,
  val kaspiLink: String,
  val category: ProductDetailsData.ProductCategory?,
  val deviceTariffId: Int?,
) : Parcelable
