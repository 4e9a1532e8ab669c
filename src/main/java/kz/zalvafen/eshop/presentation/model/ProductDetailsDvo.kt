/*
 * Carries one product's details as a Parcelable, so an instance can be written to a Parcel and
 * read back.
 */
package kz.zalvafen.eshop.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData

/**
 * Id, both prices, image and tariffId may be null, so readers must handle missing values.
 */
@Parcelize
data class ProductDetailsDvo(
    val id: Int?,
    val category: ProductDetailsData.ProductCategory,
    val price: Int?,
    val discountPrice: Int?,
    val name: String,
    val image: String?,
    val tariffId: Int?,
    val modelId: String,
    val hasGift: Boolean
) : Parcelable
