/*
 * Layout manager that sizes each child along the scroll axis to the RecyclerView's extent divided
 * by itemsPerPage, so about itemsPerPage items fill one view.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Этот лэйаут мэнэджер распределяет итемы так, чтобы получилось постранично скролить.
 */
class LinearLayoutPagerManager(
	context: Context,
	orientation: Int,
	reverseLayout: Boolean,
	private val itemsPerPage: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

	override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams?): Boolean {
		return super.checkLayoutParams(layoutParams) && layoutParams!!.width == getItemSize()
	}

	override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
		val lp = super.generateDefaultLayoutParams()
		return setProperItemSize(lp)
	}

	override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
		val lp = super.generateLayoutParams(layoutParams)
		return setProperItemSize(lp)
	}

	/**
	 * Both generators use this, so params made for new children already carry the page-based size.
	 * Only the dimension on the scroll axis is changed.
	 */
	private fun setProperItemSize(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
		val itemSize = getItemSize()
		if (orientation == HORIZONTAL) {
			lp.width = itemSize
		} else {
			lp.height = itemSize
		}
		return lp
	}

	private fun getItemSize(): Int {
		val screenSize = if (orientation == HORIZONTAL) width else height
		// Float division, then rounding: a width of 1000 px with 3 items per page gives 333.33,
		// which rounds to 333.
		val itemSize = screenSize.toFloat() / itemsPerPage
		return itemSize.roundToInt()
	}

}
