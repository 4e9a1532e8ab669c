/*
 * Shows document types as rows with a name and a radio button, keeping a single selection. When a
 * row is bound, it takes its label from a string resource for identity document or passport. Its
 * radio button is checked when its type matches the selected one. A click records the new
 * selection, passes it to the callback given at construction, and rebinds every row so only one
 * button stays checked.
 */
package kz.zalvafen.eshop.presentation.verification.document.info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.ItemDocumentTypeBinding
import kz.galritro.veridoc.sdk.model.DocumentType

internal class DocumentTypeRVA(
    private val list: List<DocumentType>,
    private val onDocumentTypeSelectedListener: (DocumentType) -> Unit
) : RecyclerView.Adapter<DocumentTypeRVA.ViewHolder>() {

    /**
     * Starts as IDENTITY_DOCUMENT whatever list is passed, so that row shows as checked before any
     * click; the callback fires only on clicks, so the owner must start from the same default.
     */
    private var selectedItemId: DocumentType = DocumentType.IDENTITY_DOCUMENT

    inner class ViewHolder(private val binding: ItemDocumentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DocumentType) {
            with(binding) {
                // Types other than these two leave the label as it was inflated, or as a recycled
                // row last set it.
                when (item) {
                    DocumentType.IDENTITY_DOCUMENT -> {
                        itemDocumentName.setText(root.context.getString(R.string.veridoc_document_type_identity_card))
                    }

                    DocumentType.PASSPORT -> {
                        itemDocumentName.setText(root.context.getString(R.string.veridoc_document_type_passport))
                    }

                    else -> {}
                }
                itemDocumentRadioButton.isChecked = selectedItemId == item
                // Each bind replaces the row's listener, so a recycled holder always reports the
                // item it currently shows.
                root.setOnClickListener {
                    selectedItemId = item
                    onDocumentTypeSelectedListener(item)
                    // A full refresh also rebinds the previously checked row, which clears its
                    // radio button.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemDocumentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = list[position]
        holder.bind(item)
    }
}
