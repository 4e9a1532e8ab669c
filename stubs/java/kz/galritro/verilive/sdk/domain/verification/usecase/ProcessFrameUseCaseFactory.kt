// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: gives the frame
// use case for the server's api version (the stand-in has one for every version).
package kz.galritro.verilive.sdk.domain.verification.usecase

import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam

internal class ProcessFrameUseCaseFactory {

    fun create(api: Int?): UseCase<ProcessFrameParam, Map<String, String>> = ProcessFrameUseCase()
}
