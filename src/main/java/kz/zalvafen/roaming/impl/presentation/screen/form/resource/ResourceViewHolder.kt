/*
 * Shows one roaming resource row in a list by copying its title and value into two text views.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.resource

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.zalvafen.roaming.impl.databinding.LayoutRoamingResourceItemBinding
import kz.zalvafen.roaming.impl.domain.model.RoamingForm

class ResourceViewHolder(binding: LayoutRoamingResourceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val titleText: TextView = binding.roamingResourceName
    private val valueText: TextView = binding.roamingResourceValue

    /**
     * Runs on each rebind, so both fields are overwritten and no text from a recycled row remains.
     */
    fun bind(resourceData: RoamingForm.ResourceData) {
        titleText.text = resourceData.title
        valueText.text = resourceData.value
    }
}
