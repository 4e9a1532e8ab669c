/*
 * Maps one nullable category API model to a nullable MfsCategory. A null input gives null, which
 * lets callers drop it with mapNotNull. A missing title, image link or code becomes an empty
 * string.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsCategoryApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsCategory

internal class MfsCategoryApiModelMapper : Mapper<MfsCategoryApiModel?, MfsCategory?>() {

    override fun map(from: MfsCategoryApiModel?): MfsCategory? {
        return from?.let {
            MfsCategory(
                title = from.title ?: "",
                image = from.imgLink ?: "",
                code = from.code ?: "",
            )
        }
    }
}
