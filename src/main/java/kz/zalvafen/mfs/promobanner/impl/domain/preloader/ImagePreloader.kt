/*
 * Contract for fetching images by URL ahead of display, with no result.
 */
package kz.zalvafen.mfs.promobanner.impl.domain.preloader

interface ImagePreloader {
    fun preload(imageUrls: List<String>)
}
