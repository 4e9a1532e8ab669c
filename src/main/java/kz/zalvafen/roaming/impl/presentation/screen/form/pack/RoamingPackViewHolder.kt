/*
 * Fills one list row for a roaming pack. It sets the title, pours the pack's resources in order
 * into three fixed text-and-icon slots, blanks any slots left over, and sets a click that reports
 * this pack. Because rows are reused, bind resets every slot on each call.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.pack

import androidx.recyclerview.widget.RecyclerView

import coil.load

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.roaming.impl.databinding.LayoutRoamingPackItemBinding
import kz.zalvafen.roaming.impl.domain.model.RoamingPack

internal class RoamingPackViewHolder(
    val binding: LayoutRoamingPackItemBinding,
    private val roamingPackClickListener: (RoamingPack) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(roamingPack: RoamingPack) {
        binding.roamingPackTitle.text = roamingPack.title

        // Slot order gives each slot its meaning: the first resource lands in the Gb slot, the
        // second in Min and the third in Payment.
        val resourceBindings = listOf(
            binding.roamingPackGb to binding.roamingPackGbImageView,
            binding.roamingPackMin to binding.roamingPackMinImageView,
            binding.roamingPackPayment to binding.roamingPackPaymentImageView,
        )

        roamingPack.resources.forEachIndexed { index, resources ->
            if (index < resourceBindings.size) {
                val (textView, imageView) = resourceBindings[index]
                textView.text = resources.text
                imageView.load(resources.icon)
            }
        }

        // Clear the slots that have no matching resource.
        resourceBindings.drop(roamingPack.resources.size).forEach { (textView, imageView) ->
            textView.text = String.empty
            // Loading null clears an icon left over from an earlier pack. For example, a pack with
            // two resources gives drop(2), which blanks only the Payment slot.
            imageView.load(null)
        }

        // The listener is set again on each bind, so a click reports the pack bound now and not an
        // earlier one.
        binding.root.setOnSafeClickListener {
            roamingPackClickListener.invoke(roamingPack)
        }
    }
}
