/*
 * Holds the constants PdfLoader uses for the language header, copy buffer, page scale and
 * temporary file.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

internal const val ACCEPT_LANGUAGE = "Accept-Language"

internal const val BUFFER_SIZE = 1024

internal const val SCALE_FACTOR = 3.0f

internal const val FILE_NAME = "temp.pdf"

internal const val TEMPORARY_DIR = "java.io.tmpdir"
