package kz.talrevia.alga.api.domain.repository.banner

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner

/**
 * getBanner declares a non-null result, so callers never receive a null banner.
 */
interface AlgaBannerRepository {

    // region Public methods

    suspend fun getBanner(): AlgaBanner

    // endregion Public methods
}
