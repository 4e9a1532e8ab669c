/*
 * Takes camera preview frames, keeps only the newest, and runs a loop that overlaps server
 * verification with local frame processing. Each pass waits for the previous request, turns a
 * successful update into a payload through a use case built on first success, reports the update,
 * then starts the next request for the current frame. A timer reports a lost connection when a
 * request outlasts the limit, and the next successful response reports it restored.
 * verificationRepository must be set before startProcessing runs.
 */
package kz.galritro.verilive.sdk.ui.camera.processor

import android.util.Log
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kz.galritro.verilive.sdk.data.verification.VerificationRepository
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.base.UseCase
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.verification.ProcessFrameParam
import kz.galritro.verilive.sdk.domain.verification.VerificationParams
import kz.galritro.verilive.sdk.domain.verification.usecase.ProcessFrameUseCaseFactory

internal class LivenessFrameProcessor(
	private val processFrameUseCaseFactory: ProcessFrameUseCaseFactory,
	private val onVerificationUpdate: (VerificationUpdate) -> Unit,
	private val onConnectionState: (isConnected: Boolean) -> Unit,
	private val onError: (e: Throwable) -> Unit,
) : FrameProcessor {

	private val tag = "Verilive::LivenessFrameProcessor"
	/**
	 * Conflated, so frames that arrive while the loop is busy replace each other instead of
	 * queuing.
	 */
	private val channel = Channel<Frame>(Channel.CONFLATED)

	/**
	 * Milliseconds, as passed to delay.
	 */
	private var requestTimeLimit: Long = 300

	lateinit var processFrameUseCase: UseCase<ProcessFrameParam, Map<String, String>>

	/**
	 * [VerificationRepository] instance used to send frames for verification
	 */
	lateinit var verificationRepository: VerificationRepository

	override fun process(frame: Frame) {
		// Send on a conflated channel never suspends, so this returns at once.
		runBlocking {
			channel.send(frame)
		}
	}

	/**
	 * Start retrieving frames from [channel], sends them to server and reports results via [onVerificationUpdate]
	 */
	public suspend fun startProcessing() = coroutineScope {
		Log.d(tag, "startProcessing")
		var previousResponse: VerificationUpdate? = null
		var frameNum = 0
		var responseAsync: Deferred<Result<VerificationUpdate>>? = null
		var requestTimerJob: Job? = null
		var connectionLost = false

		for (frame in channel) {
			// Check if the coroutine is still active
			ensureActive()
			var result: Map<String, String>? = null
			// The first frame has no pending request, so it is sent with an empty payload.
			responseAsync?.await()?.also { response ->
				response.exceptionOrNull()?.let { e ->
					onError(e)
				}
				if (response.isSuccess) {
					val verificationUpdate = response.getOrThrow()
					Log.v(tag, "update received")

					if (!::processFrameUseCase.isInitialized)
						// Built once from the first successful update's api; later api values are
						// ignored.
						processFrameUseCase = processFrameUseCaseFactory.create(verificationUpdate.api)

					result = processFrameUseCase
						.excecute(
							ProcessFrameParam(
								frame,
								frameNum,
								verificationUpdate,
								previousResponse,
							)
						)

					previousResponse = verificationUpdate
					// Only advances on success, so a failed request leaves the next frameId
					// unchanged.
					frameNum++

					onVerificationUpdate(verificationUpdate)
				}
			}

			responseAsync = async {
				// No timer while the server says to wait for processing, so slow answers then do
				// not count as lost connection.
				if (previousResponse?.render?.hintText != Hint.WaitForProcessing) {
					requestTimerJob = launch {
						delay(requestTimeLimit)
						connectionLost = true
						onConnectionState(false)
					}
				}
				val response = verificationRepository.sendForVerifications(
					VerificationParams(
						frameId = frameNum,
						height = frame.size.height,
						width = frame.size.width,
						resetSession = false,
						payload = result ?: emptyMap(),
					)
				)
				// If the timer already fired, connectionLost stays true until a successful
				// response.
				requestTimerJob?.cancel()
				if (connectionLost && response.isSuccess) {
					connectionLost = false
					onConnectionState(true)
				}
				response
			}
		}
	}
}
