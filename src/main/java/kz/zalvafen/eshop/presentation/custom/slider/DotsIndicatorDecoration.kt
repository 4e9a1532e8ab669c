package kz.zalvafen.eshop.presentation.custom.slider

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class DotsIndicatorDecoration(
  private val radius: Int,
  padding: Int,
  private val indicatorHeight: Int,
  private val colorInactive: Int,
  private val colorActive: Int
) :
  RecyclerView.ItemDecoration() {

  // Padding between indicator points.
  private val indicatorItemPadding: Int

  private val inactivePaint = Paint()
  private val activePaint = Paint()
  private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()

  init {
    indicatorItemPadding = padding

    //Density for paint
    val density = Resources.getSystem().displayMetrics.density

    //Inactive paint
    inactivePaint.strokeCap = Paint.Cap.ROUND
    // One dp in pixels. With FILL style, the dot size comes from the radius.
    inactivePaint.strokeWidth = density
    inactivePaint.style = Paint.Style.FILL
    inactivePaint.isAntiAlias = true
    inactivePaint.color = colorInactive

    //Active paint
    activePaint.strokeCap = Paint.Cap.ROUND
    activePaint.strokeWidth = density
    activePaint.style = Paint.Style.FILL
    activePaint.isAntiAlias = true
    activePaint.color = colorActive
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    // With no adapter, nothing is drawn. With zero items, the width below is 0.
    val itemCount = parent.adapter?.itemCount ?: return

    // center horizontally, calculate width and subtract half from center
    val indicatorTotalWidth = 2 * radius * itemCount + max(
      0,
      itemCount - 1
    ) * indicatorItemPadding
    // Example: a parent width of 400 gives (400 - 40) / 2 = 180.
    val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

    // center vertically in the allotted space
    val indicatorPosY = parent.height - indicatorHeight / 2f
    drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)
    val activePosition: Int
    val layoutManager = parent.layoutManager
    val activeChild: View?
    if (layoutManager is GridLayoutManager) {
      activePosition = layoutManager.findFirstVisibleItemPosition()
    } else if (layoutManager is LinearLayoutManager) {
      activePosition = layoutManager.findFirstVisibleItemPosition()
    } else {
      return
    }
    if (activePosition == RecyclerView.NO_POSITION) {
      return
    }

    // find offset of active view
    activeChild = (parent.layoutManager as LinearLayoutManager).findViewByPosition(activePosition)
    val left = activeChild?.left ?: 0
    val width = activeChild?.width ?: 0
    // Fraction of the first visible child scrolled off the left edge. Example: left -150 and width
    // 600 give 0.25.
    val progress = left * -1 / width.toFloat()
    drawActiveDot(
      c,
      indicatorStartX,
      indicatorPosY,
      activePosition,
      mInterpolator.getInterpolation(progress)
    )
  }

  /**
  Method that draw all inactive dots at the bottom
  @param c Canvas provided by {@link RecyclerView}
  @param indicatorStartX Start position
  @param indicatorPosY Vertical center of the dots
  @param itemCount Items number
  */
  private fun drawInactiveDots(
    c: Canvas, indicatorStartX: Float, indicatorPosY: Float,
    itemCount: Int
  ) {
    // width of item indicator including padding
    val itemWidth = 2f * radius + indicatorItemPadding
    var start = indicatorStartX + radius
    for (i in 0 until itemCount) {
      c.drawCircle(start, indicatorPosY, radius.toFloat(), inactivePaint)
      start += itemWidth
    }
  }

  /**
  Method that draws the active dot.
  @param c Canvas provided by {@link RecyclerView}
  @param indicatorStartX Start position
  @param indicatorPosY Vertical center of the dots
  @param highlightPosition Position in list
  @param progress Scroll progress towards the next item
  */
  private fun drawActiveDot(
    c: Canvas, indicatorStartX: Float, indicatorPosY: Float,
    highlightPosition: Int, progress: Float
  ) {
    // width of item indicator including padding
    val itemWidth = 2 * radius + indicatorItemPadding
    // Example: position 1 gives 180 + 4 + 1*16 = 200.
    val highlightStart = indicatorStartX + radius + highlightPosition * itemWidth
    if (progress == 0f) {
      // no scroll in progress
      c.drawCircle(highlightStart, indicatorPosY, radius.toFloat(), activePaint)
    } else {
      // Slides the dot toward the next slot by the eased fraction of one slot width.
      c.drawCircle(
        highlightStart + itemWidth * progress,
        indicatorPosY,
        radius.toFloat(),
        activePaint
      )
    }
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    // Reserves indicatorHeight below every item so the dots have room to draw.
    outRect.bottom = indicatorHeight
  }

}
