/*
 * Converts a nullable network banner into the domain banner: a null response maps to null, and
 * each missing string field becomes an empty string.
 */
package kz.zalvafen.mfs.promobanner.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.mfs.promobanner.impl.data.model.PromoBannerApiResponse

class PromoBannerApiResponseMapper : Mapper<PromoBannerApiResponse, PromoBanner>() {

    override fun map(from: PromoBannerApiResponse?): PromoBanner? {
        if (from == null) {
            return null
        }

        return PromoBanner(
            code = from.code.orEmpty(),
            image = from.image.orEmpty(),
            title = from.title.orEmpty(),
            url = from.url.orEmpty(),
            urlType = PromoBanner.UrlType.from(from.urlType)
        )
    }
}
