/*
 * Warms Coil's image cache by enqueuing one request per non-blank URL, so banner images are
 * fetched before they are displayed.
 */
package kz.zalvafen.mfs.promobanner.impl.data.preloader

import android.content.Context

import coil.ImageLoader
import coil.request.ImageRequest

import kz.zalvafen.mfs.promobanner.impl.domain.preloader.ImagePreloader

class CoilImagePreloader(
    private val context: Context,
    private val imageLoader: ImageLoader,
) : ImagePreloader {

    override fun preload(imageUrls: List<String>) {
        imageUrls
            .filter { it.isNotBlank() }
            .forEach { imageUrl ->
                val imageRequest = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build()

                // enqueue returns at once, so preload neither suspends nor blocks its caller.
                imageLoader.enqueue(imageRequest)
            }
    }
}
