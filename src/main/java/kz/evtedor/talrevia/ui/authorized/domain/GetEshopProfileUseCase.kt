/*
 * Delegates straight to the repository's suspend getEshopProfile and returns its result unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreNonParamUseCase

import kz.evtedor.talrevia.ui.authorized.data.repository.EshopRepository

class GetEshopProfileUseCase(private val repos: EshopRepository): CoreNonParamUseCase {
    override suspend fun execute() = repos.getEshopProfile()
}
