/*
 * Copies an ad banner API response field by field into the domain AdBanner, replacing each missing
 * text with an empty string and a missing closable flag with false.
 */
package kz.zalvafen.finance.data.mapper.main.operations

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.data.model.main.operations.AdBannerApiResponse
import kz.zalvafen.finance.domain.model.main.operations.AdBanner

class AdBannerApiResponseMapper : Mapper<AdBannerApiResponse, AdBanner>() {
    /**
     * The API's button field is stored as buttonText.
     */
    override fun map(from: AdBannerApiResponse): AdBanner {
       return AdBanner(
            code = from.code ?: "",
            title = from.title ?: "",
            subTitle = from.subTitle ?: "",
            description = from.description ?: "",
            buttonText = from.button ?: "",
            url = from.url ?: "",
            image =  from.image ?: "",
           closable = from.closable ?: false
       )
    }
}
