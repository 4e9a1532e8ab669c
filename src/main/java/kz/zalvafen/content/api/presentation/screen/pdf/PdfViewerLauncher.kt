/*
 * Parcelable launch argument that carries only the URL of a PDF to show.
 */
package kz.zalvafen.content.api.presentation.screen.pdf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PdfViewerLauncher(
    val pdfUrl: String,
) : Parcelable
