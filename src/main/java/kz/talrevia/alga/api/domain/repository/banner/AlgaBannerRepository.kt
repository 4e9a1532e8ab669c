package kz.talrevia.alga.api.domain.repository.banner

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner

/**
 * getBanner returns null when the backend's banner lacks a title, subtitle or icon.
 */
interface AlgaBannerRepository {

    // region Public methods

    suspend fun getBanner(): AlgaBanner?

    // endregion Public methods
}
