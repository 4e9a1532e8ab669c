/*
 * Displays the fields of a QR payment in a RecyclerView. ListAdapter diffs each submitted list
 * with QrFieldDiffCallback, onCreateViewHolder inflates one LayoutQrFieldBinding per row, and
 * onBindViewHolder hands the item at that position to QrFieldViewHolder.bind.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.zalvafen.mfs.finance.impl.databinding.LayoutQrFieldBinding
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi

/**
 * The read-only fields of a scanned QR payment, one input field each.
 */
internal class QrFieldAdapter : ListAdapter<QrUi.QrFieldUi, QrFieldViewHolder>(QrFieldDiffCallback) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrFieldViewHolder =
        QrFieldViewHolder(LayoutQrFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QrFieldViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object QrFieldDiffCallback : DiffUtil.ItemCallback<QrUi.QrFieldUi>() {

        /**
         * A field is identified by its title, so a field whose value changes under the same title
         * is rebound in place.
         */
        override fun areItemsTheSame(oldItem: QrUi.QrFieldUi, newItem: QrUi.QrFieldUi): Boolean =
            oldItem.title == newItem.title

        /**
         * The row is rebound whenever the two items are not equal.
         */
        override fun areContentsTheSame(oldItem: QrUi.QrFieldUi, newItem: QrUi.QrFieldUi): Boolean =
            oldItem == newItem
    }
}
