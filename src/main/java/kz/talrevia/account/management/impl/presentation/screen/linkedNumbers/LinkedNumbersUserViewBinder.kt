/*
 * Binds one linked-account row in a RecyclerView. onCreateViewHolder inflates the row binding
 * without attaching it to the parent. ViewHolder.bind shows the formatted msisdn and the name, and
 * sends taps on the dots icon to the constructor's clickItem callback.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.ItemLinkedNumbersUserBinding
import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount
import kz.talrevia.core.common.utils.makeInFormatPhoneNumber

class LinkedNumbersUserViewBinder(
    private val clickItem: (LinkedNumbersAccount) -> Unit,
) {

    val layoutId = R.layout.item_linked_numbers_user

    inner class ViewHolder(private val viewBinding: ItemLinkedNumbersUserBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * A new listener is set on every bind, so a recycled holder reports the item it currently
         * shows rather than an earlier one.
         */
        fun bind(item: LinkedNumbersAccount) {
            viewBinding.phoneNumberTv.text = item.msisdn.makeInFormatPhoneNumber()
            viewBinding.userNameTv.text = item.name
            viewBinding.infoDotsIv.setOnClickListener {
                clickItem(item)
            }
        }
    }

    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemLinkedNumbersUserBinding.inflate(inflater, parent, false)
        )
    }
}
