/*
 * Shows products in a RecyclerView. ListAdapter diffs each submitted ProductData list through
 * ProductDiffCallBack, and onBindViewHolder hands each item to ViewHolder.bind, which fills in the
 * title, image, prices and badges. The price layout depends on whether discountPrice is zero, and
 * the credit text comes from the shown price and DURATION_OF_INSTALLMENT_PLAN. Tapping a row
 * passes the product id to the constructor callback.
 */
package kz.zalvafen.eshop.presentation.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kz.zalvafen.core.ui.view.badge.BadgeColor
import kz.zalvafen.eshop.databinding.ItemProductBinding
import kz.zalvafen.eshop.domain.model.catalog.product.ProductBadgeData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.libraries.common.presentation.extension.divideAndRoundUp
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice

class ProductRVA(
    private val onProductSelectedListener: (productId: Int) -> Unit
) : ListAdapter<ProductData, ProductRVA.ViewHolder>(ProductDiffCallBack()) {

    inner class ViewHolder(
        private val binding: ItemProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Accepts a null item: the text and image get null, the badges get an empty list, and the
         * price falls to the discounted branch.
         */
        fun bind(item: ProductData?) {
            //Set title
            binding.itemProductTitle.text = item?.name

            //Set image
            binding.itemProductImage.load(item?.image)

            //Set price
            setProductPrice(item, binding)

            //Set badges
            setProductBadges(binding, item?.badges ?: listOf())

            //Handle click on the whole item
            binding.root.setOnClickListener {
                // The item is captured when bound, so a recycled holder sends the id of its latest
                // bind; a null item sends 0.
                onProductSelectedListener.invoke(item?.id ?: 0)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Set product price
    private fun setProductPrice(item: ProductData?, binding: ItemProductBinding) {
        binding.itemProductPriceForCreditText.setBadgeColor(BadgeColor.YELLOW)
        // This is true only for a non-null item whose discountPrice is exactly 0, which lets item
        // smart-cast to non-null for setPriceWithoutDiscount. A null discountPrice or a null item
        // takes the discounted branch.
        if (item?.discountPrice == 0) {
            setPriceWithoutDiscount(item, binding)
        } else {
            setPriceWithDiscount(item, binding)
        }
    }

    // Set price without discount
    private fun setPriceWithoutDiscount(item: ProductData, binding: ItemProductBinding) {
        binding.itemProductPriceWithoutDiscount.visibility = View.GONE
        binding.itemProductPriceWithDiscount.text = item.price?.toFormattedPrice()
        // The price is passed to divideAndRoundUp with 12 and then formatted; a null price leaves
        // the text empty.
        binding.itemProductPriceForCreditText.text =
            item.price?.divideAndRoundUp(DURATION_OF_INSTALLMENT_PLAN)?.toFormattedPrice() ?: ""
    }

    // Set price with discount
    private fun setPriceWithDiscount(item: ProductData?, binding: ItemProductBinding) {
        // Shows the regular price next to the discounted price, and bases the credit amount on the
        // discounted price.
        binding.itemProductPriceWithoutDiscount.visibility = View.VISIBLE
        binding.itemProductPriceWithoutDiscount.text = item?.price?.toFormattedPrice()
        binding.itemProductPriceWithDiscount.text = item?.discountPrice?.toFormattedPrice()
        binding.itemProductPriceForCreditText.text =
            item?.discountPrice?.divideAndRoundUp(DURATION_OF_INSTALLMENT_PLAN)
                ?.toFormattedPrice() ?: ""
    }

    //Set product badges
    private fun setProductBadges(binding: ItemProductBinding, badges: List<ProductBadgeData>) {
        // A new badge adapter is created on every bind, so the badges do not keep the previous
        // item's list.
        val rva = ProductBadgeRVA()
        binding.itemProductBadges.adapter = rva
        rva.submitList(badges)
    }

    /**
     * Rows match by id, and a matched row is redrawn only when one of the compared fields differs;
     * badges compare with list equality.
     */
    private class ProductDiffCallBack : DiffUtil.ItemCallback<ProductData>() {
        override fun areItemsTheSame(oldItem: ProductData, newItem: ProductData) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProductData, newItem: ProductData) =
            oldItem.id == newItem.id &&
                    oldItem.price == newItem.price &&
                    oldItem.discountPrice == newItem.discountPrice &&
                    oldItem.name == newItem.name &&
                    oldItem.color == newItem.color &&
                    oldItem.image == newItem.image &&
                    oldItem.badges == newItem.badges
    }

    companion object {
        /**
         * Divisor for the per-installment amount in both price branches.
         */
        const val DURATION_OF_INSTALLMENT_PLAN = 12
        const val MIN_DISCOUNT_PRICE = 0
    }
}
