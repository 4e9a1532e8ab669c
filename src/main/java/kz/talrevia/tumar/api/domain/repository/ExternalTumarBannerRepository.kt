package kz.talrevia.tumar.api.domain.repository

import kz.talrevia.tumar.api.domain.model.TumarBanner

/**
 * Repository that retrieves the [TumarBanner].
 */
interface ExternalTumarBannerRepository {

    /** Get [TumarBanner]. */
    suspend fun getBanner(): TumarBanner

}
