// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: a view that
// draws the paths of a vector image scaled to its size. Subclasses may build their own scale matrix.
package kz.galritro.verilive.sdk.ui.overlay.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View

open class VeriliveVectorMasterView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var vectorModel: VectorModel? = null
        set(value) {
            field = value
            if (width > 0 && height > 0) updateScale()
            invalidate()
        }

    protected var scaleMatrix: Matrix? = null

    /**
     * Stretches the viewport over the whole view.
     */
    protected open fun buildScaleMatrix() {
        val model = vectorModel ?: return
        scaleMatrix = Matrix().apply {
            postScale(width / model.viewportWidth, height / model.viewportHeight)
        }
    }

    fun scaleAllPaths(matrix: Matrix) {
        vectorModel?.pathModels?.forEach { it.transform(matrix) }
    }

    fun getPathModelByName(name: String): PathModel? =
        vectorModel?.pathModels?.firstOrNull { it.name == name }

    private fun updateScale() {
        if (vectorModel == null) return
        buildScaleMatrix()
        scaleMatrix?.let(::scaleAllPaths)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) updateScale()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        vectorModel?.pathModels?.forEach { pathModel ->
            pathModel.path?.let { canvas.drawPath(it, pathModel.paint) }
        }
    }
}
