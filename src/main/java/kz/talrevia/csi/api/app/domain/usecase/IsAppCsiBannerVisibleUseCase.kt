/*
 * Invokable suspend contract that answers one yes-or-no question about banner visibility.
 */
package kz.talrevia.csi.api.app.domain.usecase

interface IsAppCsiBannerVisibleUseCase {

    suspend operator fun invoke(): Boolean
}
