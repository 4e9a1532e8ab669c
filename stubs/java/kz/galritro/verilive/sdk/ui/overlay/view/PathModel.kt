// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: one named path
// of a vector image in viewport units, its scaled copy for the view, and its paint.
package kz.galritro.verilive.sdk.ui.overlay.view

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

class PathModel(
    val name: String,
    private val originalPath: Path,
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG),
) {

    var path: Path? = Path(originalPath)
        private set

    fun transform(matrix: Matrix) {
        path = Path(originalPath).apply { transform(matrix) }
    }
}
