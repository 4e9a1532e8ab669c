/*
 * Shows a list of label and value rows in a RecyclerView, and ListAdapter works out list changes
 * with DocumentInfoDiffCallBack before updating rows. Each row inflates item_document_info and its
 * ViewHolder fills the two text views from one DocumentInfoDvo.
 */
package kz.zalvafen.eshop.presentation.screen.verification.document.validation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo

/** The lines of an order's or a document's details: each its label and its value (item_document_info). */
class DocumentInfoRVA : ListAdapter<DocumentInfoDvo, DocumentInfoRVA.ViewHolder>(DocumentInfoDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_document_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    private class DocumentInfoDiffCallBack : DiffUtil.ItemCallback<DocumentInfoDvo>() {
        // Rows are matched by label alone, so two entries sharing a label count as one item and a
        // new value under the same label updates that row in place.
        override fun areItemsTheSame(oldItem: DocumentInfoDvo, newItem: DocumentInfoDvo) = oldItem.label == newItem.label
        // Full equality decides whether a matched row is bound again.
        override fun areContentsTheSame(oldItem: DocumentInfoDvo, newItem: DocumentInfoDvo) = oldItem == newItem
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.findViewById(R.id.item_document_info_label)
        private val value: TextView = view.findViewById(R.id.item_document_info_value)

        fun bind(item: DocumentInfoDvo) {
            label.setText(item.label)
            value.text = item.value
        }
    }
}
