/*
 * Declares a suspending source that returns a single transfer banner.
 */
package kz.talrevia.resource.transfer.api.domain.repository

import kz.talrevia.resource.transfer.api.domain.model.transfer.ResourceTransferBanner

interface ResourceTransferBannerRepository {

    suspend fun getResourceTransferBanner(): ResourceTransferBanner
}
