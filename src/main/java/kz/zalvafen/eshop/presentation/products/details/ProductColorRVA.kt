/*
 * Draws each product colour as a round swatch in a RecyclerView list and tracks one selected
 * swatch by colour id. onBindViewHolder hands each item to ViewHolder.bind, which builds a
 * two-layer drawable from getBackgroundLayer and getForegroundLayer and sets the click handler. A
 * tap stores the new id in selectedColorId and reports the item's productId through the listener.
 * It then rebinds every row, so both the old and the new swatch redraw their rings.
 * ProductColorDiffCallBack decides which rows change when a new list is submitted.
 */
package kz.zalvafen.eshop.presentation.products.details

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.ItemProductColorBinding
import kz.zalvafen.eshop.domain.model.catalog.product.ProductColorData
import kz.zalvafen.eshop.presentation.extentions.getDp

class ProductColorRVA(
    private val context: Context,
    private val onProductColorSelectedListener: (Int?) -> Unit
) : ListAdapter<ProductColorData, ProductColorRVA.ViewHolder>(ProductColorDiffCallBack()) {

    /**
     * Starts at -1, so no swatch is drawn selected before the first tap unless some item's id is
     * -1. It can be set from outside, but the change only shows once the rows rebind.
     */
    var selectedColorId: Int? = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Fills an oval with the parsed colour code. An empty code leaves the oval unfilled, and any
     * other string that Color.parseColor cannot read throws IllegalArgumentException during bind.
     */
    private fun getForegroundLayer(colorCode: String): Drawable {
        val foreground = GradientDrawable()
        foreground.shape = GradientDrawable.OVAL
        if (colorCode.isNotEmpty()) foreground.setColor(Color.parseColor(colorCode))

        return foreground
    }

    /**
     * Builds the outer ring: a white oval sized by COLOR_DRAWABLE_BACKGROUND_SIZE through getDp,
     * with a blue outline when selected and a light grey one otherwise.
     */
    private fun getBackgroundLayer(isSelected: Boolean): Drawable {
        val border = GradientDrawable()
        border.shape = GradientDrawable.OVAL
        border.setColor(Color.WHITE)
        border.setSize(
            getDp(COLOR_DRAWABLE_BACKGROUND_SIZE),
            getDp(COLOR_DRAWABLE_BACKGROUND_SIZE)
        )
        // Context.getColor exists only from API 23, so older devices fetch the same colour through
        // ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isSelected) {
                border.setStroke(getDp(STOKE_WIDTH), context.getColor(R.color.colorBlue))
            } else {
                border.setStroke(getDp(STOKE_WIDTH), context.getColor(R.color.colorGreyLighten))
            }
        } else {
            if (isSelected) {
                border.setStroke(
                    getDp(STOKE_WIDTH),
                    ContextCompat.getColor(context, R.color.colorBlue)
                )
            } else {
                border.setStroke(
                    getDp(STOKE_WIDTH),
                    ContextCompat.getColor(context, R.color.colorGreyLighten)
                )
            }
        }

        return border
    }

    inner class ViewHolder(private val binding: ItemProductColorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductColorData) {
            // A null colour code becomes an empty string, which gives an unfilled inner circle.
            binding.root.background =
                getColorSelectorDrawable(item.id == selectedColorId, item.code ?: "")

            binding.root.setOnClickListener {
                // Re-tapping the selected swatch is ignored, so the listener is never called twice
                // in a row for the same colour.
                if (selectedColorId == item.id) return@setOnClickListener

                selectedColorId = item.id
                // Reports the product id of the tapped colour, not the colour id, and that value
                // may be null.
                onProductColorSelectedListener.invoke(item.productId)
                // Rebinding every row is what removes the blue ring from the previously selected
                // swatch.
                notifyDataSetChanged()
            }
        }

        // White ring (blue when selected) with the colour circle inset on top of it
        private fun getColorSelectorDrawable(isSelected: Boolean, colorCode: String): Drawable {

            // Layer 0 is the ring and layer 1 is the colour circle, and FOREGROUND_LAYER_INDEX
            // depends on this order.
            val layerDrawable = LayerDrawable(
                arrayOf(
                    getBackgroundLayer(isSelected), getForegroundLayer(colorCode)
                )
            )
            // Insetting the circle by DEFAULT_MARGIN on every side leaves the ring visible: 48
            // minus 2 × 4 gives 40, the same as COLOR_DRAWABLE_SIZE.
            layerDrawable.setLayerInset(
                FOREGROUND_LAYER_INDEX,
                getDp(DEFAULT_MARGIN), getDp(DEFAULT_MARGIN),
                getDp(DEFAULT_MARGIN), getDp(DEFAULT_MARGIN)
            )

            // setLayerSize needs API 23, so below that the circle's size comes from the insets
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layerDrawable.setLayerSize(
                    FOREGROUND_LAYER_INDEX,
                    getDp(COLOR_DRAWABLE_SIZE), getDp(COLOR_DRAWABLE_SIZE)
                )
            }

            return layerDrawable
        }
    }

    private class ProductColorDiffCallBack : DiffUtil.ItemCallback<ProductColorData>() {
        override fun areItemsTheSame(
            oldItem: ProductColorData, newItem: ProductColorData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductColorData, newItem: ProductColorData
        ): Boolean {
            // When id, code and productId are all equal, the row is left as it is and not rebound.
            return oldItem.id == newItem.id && oldItem.code == newItem.code
                    && oldItem.productId == newItem.productId
        }
    }

    companion object {
        private const val DEFAULT_MARGIN = 4
        private const val COLOR_DRAWABLE_BACKGROUND_SIZE = 48
        private const val COLOR_DRAWABLE_SIZE = 40
        private const val FOREGROUND_LAYER_INDEX = 1
        private const val STOKE_WIDTH = 2
    }
}
