package kz.zalvafen.content.impl.presentation.screen.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.graphics.createBitmap
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import kz.zalvafen.core.domain.repository.LanguageRepository

/**
 * Загрузчик PDF файлов.
 *
 * Класс отвечает за скачивание PDF по URL и рендеринг его страниц
 * в список [Bitmap] для отображения на экране.
 *
 * @property languageRepository репозиторий языка, используемый для заголовков запроса
 */
class PdfLoader(
    private val languageRepository: LanguageRepository,
) {

    /**
     * Загружает PDF-документ по ссылке и преобразует его страницы в изображения.
     *
     * @param url ссылка на PDF файл
     * @return список [Bitmap], где каждый элемент соответствует странице документа.
     * Если загрузка или рендеринг завершились ошибкой, возвращается пустой список.
     */
    fun loadPdfByUrl(url: String): List<Bitmap> {
        val file = downloadPdf(url) ?: return emptyList()
        return renderPages(file)
    }

    /**
     * Скачивает PDF файл по указанной ссылке во временный каталог приложения.
     *
     * @param url адрес PDF файла
     * @return загруженный файл или `null`, если произошла ошибка загрузки
     */
    private fun downloadPdf(url: String): File? {
        return try {
            // The instrumented connection lets Firebase Performance record the request; the cast
            // restores the URLConnection type needed for setting headers.
            val httpConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
            // Sends the current app locale so the server can answer in the matching language.
            httpConnection.setRequestProperty(ACCEPT_LANGUAGE, languageRepository.getCurrentLocale())
            val inputStream = httpConnection.getInputStream()
            // If the temp-dir property is missing, the parent is null and the file name resolves
            // against the working directory.
            val outputFile = File(System.getProperty(TEMPORARY_DIR)?.let(::File), FILE_NAME)
            inputStream.use { FileOutputStream(outputFile).use { outputStream ->
                val buffer = ByteArray(BUFFER_SIZE)
                var bytesRead: Int
                // read returns -1 at end of stream; only the first bytesRead bytes of the buffer
                // are valid.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            } }
            outputFile
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Преобразует PDF файл в список изображений страниц.
     *
     * Каждая страница рендерится на [Bitmap] с масштабированием [SCALE_FACTOR],
     * что обеспечивает более качественное отображение в UI.
     *
     * @param file PDF файл для рендеринга
     * @return список bitmap-изображений страниц документа
     */
    private fun renderPages(file: File): List<Bitmap> {
        return try {
            val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = try { PdfRenderer(fileDescriptor) } catch (e: Exception) { fileDescriptor.close(); throw e }
            val pages = renderer.use { (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                // With a scale of 3, a 612x792 point page becomes a 1836x2376 bitmap.
                val scaledWidth = (page.width * SCALE_FACTOR).toInt()
                val scaledHeight = (page.height * SCALE_FACTOR).toInt()
                val bitmap = try {
                    createBitmap(scaledWidth, scaledHeight)
                } catch (_: OutOfMemoryError) {
                    createBitmap(page.width, page.height)
                }
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next is opened.
                bitmap
                }
            } }
            pages
        } catch (_: Exception) {
            emptyList()
        }
    }
}
