/*
 * Binds one QR payment field, a title and value pair, onto a list row.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm

import androidx.recyclerview.widget.RecyclerView

import kz.zalvafen.mfs.finance.impl.databinding.LayoutQrFieldBinding
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi

/**
 * The row's root view has its own label and text setters, so binding writes straight to it.
 */
internal class QrFieldViewHolder(
    private val binding: LayoutQrFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: QrUi.QrFieldUi) {
        binding.root.apply {
            setLabel(item.title)
            setText(item.value, false)
        }
    }
}
