package kz.talrevia.alga.impl.data.mapper.banner

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner
import kz.talrevia.alga.impl.data.model.banner.AlgaBannerApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class AlgaBannerApiModelMapper :
    Mapper<DataApiModel<AlgaBannerApiModel>, AlgaBanner?>() {

    /**
     * Returns null unless data, title, subtitle and icon are all non-null, so the !! below cannot
     * throw. Subtitle and icon are passed on as they are.
     */
    override fun map(from: DataApiModel<AlgaBannerApiModel>): AlgaBanner? {
        return if (isValidData(from.data)) {
            AlgaBanner(
                title = from.data?.title!!,
                subtitle = from.data?.subtitle!!,
                icon = from.data?.icon!!,
            )
        } else {
            null
        }
    }

    private fun isValidData(data: AlgaBannerApiModel?): Boolean {
        return (data != null
                && data.title != null
                && data.subtitle != null
                && data.icon != null)
    }
}
