/*
 * Inflates the add-phone button row and wires its click to the callback passed to the constructor.
 * layoutId serves as the RecyclerView view type that selects this binder.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.ItemLinkedNumbersButtonBinding

class LinkedNumbersAddButtonViewBinder(private val clickItem: () -> Unit) {

    val layoutId = R.layout.item_linked_numbers_button

    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemLinkedNumbersButtonBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val viewBinding: ItemLinkedNumbersButtonBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Runs on every bind and replaces the previous listener, so each click calls clickItem
         * exactly once.
         */
        fun bind() {
            viewBinding.addPhoneNumberBv.setOnClickListener {
                clickItem()
            }
        }
    }
}
