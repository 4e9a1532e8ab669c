// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: takes from a
// frame what the server's last answer asks for: the frame is kept when it is the best one so far, and
// the face region is sent when the server wants a photo for the passive check.
package kz.galritro.verilive.sdk.domain.verification.usecase

import kz.galritro.verilive.sdk.data.verification.entities.FrameCut
import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam
import kz.galritro.verilive.sdk.utils.Utils

internal class ProcessFrameUseCase : UseCase<ProcessFrameParam, Map<String, String>> {

    override fun excecute(param: ProcessFrameParam): Map<String, String> {
        val update = param.verificationUpdate
        val payload = HashMap<String, String>()
        if (update.bestFrame) {
            Utils.saveFullFrame(param.frame, param.frameNum)
        }
        if (update.sendPhotoForPassive == true) {
            Utils.saveFullFrame(param.frame, param.frameNum)
            payload[PHOTO_KEY] = Utils.getFrameCut(
                param.frame,
                FrameCut(
                    frame = param.frameNum.toLong(),
                    roiWidth = update.roiWidth,
                    roiLeft = update.roiLeft,
                    roiRight = update.roiRight,
                    roiTop = update.roiTop,
                    roiBottom = update.roiBottom,
                )
            )
            if (!update.bestFrame) Utils.deleteFullFrame(param.frameNum)
        }
        return payload
    }

    private companion object {
        const val PHOTO_KEY = "photo"
    }
}
