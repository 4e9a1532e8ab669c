/*
 * Lists mobile numbers with their formatted price and reports a tapped number to the callback.
 * Each row formats the number and, when a non-blank mask is set, passes it to the highlighter to
 * color the matching digits.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.eshop.databinding.ItemMobileNumberBinding
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import org.koin.java.KoinJavaComponent

class MobileNumberRVA(private val onMobileNumberSelectedListener: (MobileNumberData) -> Unit) :
    ListAdapter<MobileNumberData, MobileNumberRVA.ViewHolder>(MobileNumbersDiffCallBack()) {

    /**
     * Read only during bind, so after setting it the rows must be rebound to show new
     * highlighting; the diff callback ignores it.
     */
    var mask: String? = null

    /**
     * Resolved lazily from the global Koin container on first access, which is the first bind with
     * a non-blank mask.
     */
    private val phoneNumberMaskHighlighter: PhoneNumberMaskHighlighter by KoinJavaComponent.inject(PhoneNumberMaskHighlighter::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMobileNumberBinding = ItemMobileNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemMobileNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MobileNumberData) {
            binding.itemMobileNumberPrice.text = item.price?.toFormattedPrice()
            // A null or blank mask skips the highlighter, so the non-null assertion below only
            // runs after this check passes.
            val phoneNumberWithHighlightedMask = if (mask.isNullOrBlank()) {
                item.phoneNumber.toPhoneFormat()
            } else {
                phoneNumberMaskHighlighter.getPhoneNumberWithHighlightedMask(item.phoneNumber.toPhoneFormat(), mask!!)
            }
            binding.itemMobileNumber.text = phoneNumberWithHighlightedMask
            binding.root.setOnClickListener { onMobileNumberSelectedListener.invoke(item) }
        }
    }

    private class MobileNumbersDiffCallBack : DiffUtil.ItemCallback<MobileNumberData>() {

        /**
         * The number identifies a row; price or category changes only trigger a rebind of that
         * row.
         */
        override fun areItemsTheSame(oldItem: MobileNumberData, newItem: MobileNumberData) =
            oldItem.phoneNumber == newItem.phoneNumber

        override fun areContentsTheSame(oldItem: MobileNumberData, newItem: MobileNumberData): Boolean {
            return oldItem.phoneNumber == newItem.phoneNumber
                    && oldItem.price == newItem.price
                    && oldItem.categoryId == newItem.categoryId
        }
    }
}
