/*
 * Maps an API block info to its domain form, resolving the type and status strings to enums with
 * an UNKNOWN fallback.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.zalvafen.core.domain.formatter.Mapper

class BlockInfoApiModelMapper :
    Mapper<ResourcePagesApiModel.Page.ResourceBlock.BlockInfo?, ResourcePage.ResourceBlock.BlockInfo>() {

    /**
     * A null input still yields a BlockInfo, with null title and subtitle and UNKNOWN type and
     * status; the run receiver goes unused, since every field reads from through safe calls.
     */
    override fun map(from: ResourcePagesApiModel.Page.ResourceBlock.BlockInfo?): ResourcePage.ResourceBlock.BlockInfo =
        from.run {
            ResourcePage.ResourceBlock.BlockInfo(
                title = from?.title,
                subtitle = from?.subtitle,
                type = getBlockInfoType(from?.type),
                status = getBlockInfoStatus(from?.status)
            )
        }

    private fun getBlockInfoType(type: String?): ResourcePage.ResourceBlock.BlockInfo.Type =
        type?.uppercase()?.runCatching { ResourcePage.ResourceBlock.BlockInfo.Type.valueOf(this) }
            ?.getOrNull()
            ?: ResourcePage.ResourceBlock.BlockInfo.Type.UNKNOWN

    /**
     * Same lookup as getBlockInfoType: the name is upper-cased, and null or any name the Status
     * enum lacks gives UNKNOWN, because runCatching absorbs the exception from valueOf.
     */
    private fun getBlockInfoStatus(status: String?): ResourcePage.ResourceBlock.BlockInfo.Status =
        status?.uppercase()
            ?.runCatching { ResourcePage.ResourceBlock.BlockInfo.Status.valueOf(this) }
            ?.getOrNull()
            ?: ResourcePage.ResourceBlock.BlockInfo.Status.UNKNOWN
}
