/*
 * Implements both repository interfaces for phone registration, routing each call to a local data
 * source (skip mode and saved registration status) or a network data source (registration info,
 * status and justification queries, multipart registration uploads). Network answers are turned
 * into domain models by the injected mappers, and local access, along with the building of the two
 * registration requests, is switched onto coroutineContextIO. Skip mode and the persisted status
 * are merged into one observable registration state. The last justification answer is held in
 * memory, so getJustificationAvailability must run before the two justification getters return
 * anything.
 */
package kz.zalvafen.phone.registration.impl.data.repository

import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.phone.registration.api.data.mapper.PhoneRegistrationStatusApiModelMapper
import kz.zalvafen.phone.registration.api.data.model.PhoneRegistrationStatusApiModel
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationState
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatus
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.data.decoder.Base64Decoder
import kz.zalvafen.phone.registration.impl.data.mapper.BottomSheetApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.PhoneRegistrationInfoApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.PhoneRegistrationJustificationApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.RegisterApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.StatusApiModelMapper
import kz.zalvafen.phone.registration.impl.data.model.EsignEligibilityApiModel
import kz.zalvafen.phone.registration.impl.data.model.PhoneRegistrationJustificationApiModel
import kz.zalvafen.phone.registration.impl.data.source.local.PhoneRegistrationLocalDataSource
import kz.zalvafen.phone.registration.impl.data.source.network.PhoneRegistrationNetworkDataSource
import kz.zalvafen.phone.registration.impl.domain.model.ForeignerData
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationInfo
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationJustification
import kz.zalvafen.phone.registration.impl.domain.model.ResidentData
import kz.zalvafen.phone.registration.impl.domain.model.Status
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every image part built below is labelled with this one JPEG type, and every foreign registration
 * is sent with the passport document type.
 */
private const val MEDIA_TYPE = "image/jpeg"
private const val DOCUMENT_TYPE_PASSPORT = "PASSPORT"
private const val FACE_FILE_NAME = "faceImage.jpg"
private const val FRONT_FILE_NAME = "frontSideImage.jpg"
private const val LIVELINESS_FILE_NAME = "liveliness.jpg"

/**
 * coroutineContextIO wraps only the local data source calls and the two register methods; the
 * other network calls run in the caller's context.
 */
class DefaultPhoneRegistrationRepository(
    private val coroutineContextIO: CoroutineContext,
    private val phoneRegistrationLocalDataSource: PhoneRegistrationLocalDataSource,
    private val phoneRegistrationNetworkDataSource: PhoneRegistrationNetworkDataSource,
    private val phoneRegistrationInfoApiModelMapper: PhoneRegistrationInfoApiModelMapper,
    private val phoneRegistrationStatusApiModelMapper: PhoneRegistrationStatusApiModelMapper,
    private val registerApiModelMapper: RegisterApiModelMapper,
    private val statusApiModelMapper: StatusApiModelMapper,
    private val phoneRegistrationJustificationApiModelMapper: PhoneRegistrationJustificationApiModelMapper,
    private val base64Decoder: Base64Decoder,
    private val bottomSheetApiModelMapper: BottomSheetApiModelMapper
) : ExternalPhoneRegistrationRepository, PhoneRegistrationRepository {

    /**
     * The three skip-mode methods only delegate to the local data source, switching to
     * coroutineContextIO for the disk access.
     */
    override suspend fun isSkippingModeTurnOn(): Boolean {
        return withContext(coroutineContextIO) {
            phoneRegistrationLocalDataSource.isSkippingModeTurnOn()
        }
    }

    override suspend fun turnOnSkippingMode() {
        withContext(coroutineContextIO) {
            phoneRegistrationLocalDataSource.turnOnSkippingMode()
        }
    }

    override suspend fun turnOffSkippingMode() {
        withContext(coroutineContextIO) {
            phoneRegistrationLocalDataSource.turnOffSkippingMode()
        }
    }

    override suspend fun getPhoneRegistrationInfo(): PhoneRegistrationInfo {
        return phoneRegistrationInfoApiModelMapper.map(
            phoneRegistrationNetworkDataSource.getRegistrationInfo()
        )
    }

    /**
     * A null network answer, or one without a bottom sheet, reaches the mapper as null, and its
     * result is returned as is.
     */
    override suspend fun getEsignEligibility(orderId: Long): ErrorState.BottomSheet? {
        val apiModel = phoneRegistrationNetworkDataSource.getEsignEligibility(orderId)
        // The data payload is cast to the eligibility model; a null payload stays null.
        val esignEligibilityApiModel = apiModel?.data as EsignEligibilityApiModel?

        return bottomSheetApiModelMapper.map(esignEligibilityApiModel?.bottomSheet)
    }

    override suspend fun getRegistrationStatus(): PhoneRegistrationStatus {
        val dataApiModel = phoneRegistrationNetworkDataSource.getRegistrationStatus()
        val status = phoneRegistrationStatusApiModelMapper.map(
            dataApiModel.data as PhoneRegistrationStatusApiModel?
        )
        // Only a REGISTERED status is persisted; any other status leaves the stored value
        // untouched, so an earlier REGISTERED survives later non-registered answers.
        if (status != null && status.type == PhoneRegistrationStatusType.REGISTERED) {
            withContext(coroutineContextIO) {
                phoneRegistrationLocalDataSource.saveRegistrationStatus(status.type)
            }
        }

        // The save above runs before this check, so a null mapper result fails here with
        // IllegalArgumentException after nothing was stored.
        return requireNotNull(status)
    }

    override suspend fun isUserRegistered(): Boolean {
        return withContext(coroutineContextIO) {
            // Reads only the persisted type, so this is false until getRegistrationStatus has seen
            // REGISTERED or after clearRegistrationStatus.
            phoneRegistrationLocalDataSource.getRegistrationStatus() ==
                PhoneRegistrationStatusType.REGISTERED
        }
    }

    override suspend fun clearRegistrationStatus() {
        withContext(coroutineContextIO) {
            phoneRegistrationLocalDataSource.clearRegistrationStatus()
        }
    }

    override fun observePhoneRegistrationState(): Flow<PhoneRegistrationState> {
        // Emits again whenever either source emits, using the latest value of the other.
        return combine(
            phoneRegistrationLocalDataSource.observeSkipMode(),
            phoneRegistrationLocalDataSource.observeRegistrationStatus()
        ) { skipped, type ->
            when {
                // Skip mode wins over the status: skipped = true with type REGISTERED still gives
                // Skipped.
                skipped -> PhoneRegistrationState.Skipped
                type == PhoneRegistrationStatusType.REGISTERED -> PhoneRegistrationState.Registered
                else -> PhoneRegistrationState.Unknown
            }
        }
    }

    /**
     * All text fields are built first, then the three image parts are prepared concurrently as
     * children of this withContext scope and awaited as the request is assembled.
     */
    override suspend fun registerForeigner(data: ForeignerData): Int = withContext(coroutineContextIO) {
        val birthDatePart = MultipartBody.Part.createFormData("birthDate", data.birthDate)
        val countryPart = MultipartBody.Part.createFormData("documentCountry", data.country)
        val idPart = MultipartBody.Part.createFormData("documentId", data.id)
        // The document type is fixed here and not taken from ForeignerData.
        val documentTypePart = MultipartBody.Part.createFormData("documentType", DOCUMENT_TYPE_PASSPORT)
        val firstNamePart = MultipartBody.Part.createFormData("firstName", data.firstNameLatin)
        val genderPart = MultipartBody.Part.createFormData("gender", data.gender)
        val iinPart = MultipartBody.Part.createFormData("iin", data.iin)
        val lastNamePart = MultipartBody.Part.createFormData("lastName", data.lastNameLatin)
        val nationalityPart = MultipartBody.Part.createFormData("nationality", data.nationality)
        val wayCodePart = MultipartBody.Part.createFormData("wayCode", data.code)
        val justificationPart = MultipartBody.Part.createFormData(
            "justificationCode",
            data.justification
        )
        // These helpers catch their own failures and return a fallback part, so an await here
        // returns that fallback instead of throwing.
        val livelinessPart = async {
            livelinessRequestBody(data.liveliness)
        }
        val faceImage = async {
            faceRequestBody(data.facePicture)
        }
        val frontSideImage = async {
            frontRequestBody(data.frontPicture)
        }

        // The mapper turns the network answer into the Int returned to the caller, which can be
        // passed to getStatus.
        phoneRegistrationNetworkDataSource.registerForeigner(
            birthDate = birthDatePart,
            documentCountry = countryPart,
            documentID = idPart,
            firstName = firstNamePart,
            gender = genderPart,
            iin = iinPart,
            documentType = documentTypePart,
            lastName = lastNamePart,
            liveliness = livelinessPart.await(),
            nationality = nationalityPart,
            wayCode = wayCodePart,
            face = faceImage.await(),
            front = frontSideImage.await(),
            justificationCode = justificationPart
        ).let { registerApiModelMapper.map(it) }
    }

    /**
     * Unlike the foreign path, only the liveliness image is sent and it is prepared in order, not
     * concurrently.
     */
    override suspend fun registerResident(residentData: ResidentData): Int {
        return withContext(coroutineContextIO) {
            val iinPart = MultipartBody.Part.createFormData("inn", residentData.iin)
            val wayCodePart = MultipartBody.Part.createFormData("wayCode", residentData.wayCode)
            val livelinessPart = livelinessRequestBody(residentData.liveliness)
            val justificationPart = MultipartBody.Part.createFormData(
                "justificationCode",
                residentData.justification
            )

            registerApiModelMapper.map(
                phoneRegistrationNetworkDataSource.registerResident(
                    iin = iinPart,
                    justificationCode = justificationPart,
                    liveliness = livelinessPart,
                    wayCode = wayCodePart
                )
            )
        }
    }

    /**
     * Runs in the caller's context; the id is passed to the network source unchanged.
     */
    override suspend fun getStatus(id: Int): Status {
        return statusApiModelMapper.map(
            phoneRegistrationNetworkDataSource.getStatus(id)
        )
    }

    override suspend fun getJustificationAvailability(documentId: String): PhoneRegistrationJustification {
        val dataApiModel = phoneRegistrationNetworkDataSource.getJustificationAvailability(documentId)
        // A null network answer or null payload reaches the mapper as null.
        val justificationModel = dataApiModel?.data as PhoneRegistrationJustificationApiModel?
        val justification = phoneRegistrationJustificationApiModelMapper.map(justificationModel)
        // Caches the mapped result for getRegistrationJustification and getJustificationOptions;
        // each call replaces the previous value.
        phoneRegistrationJustificationCache.set(justification)
        return justification
    }

    /**
     * Returns null until getJustificationAvailability has completed once on this instance.
     */
    override fun getRegistrationJustification(): PhoneRegistrationJustification? =
        phoneRegistrationJustificationCache.get()

    /**
     * An empty list before any cached result, or when the cached result has no justifications.
     */
    override fun getJustificationOptions(): List<JustificationOption> =
        phoneRegistrationJustificationCache.get()?.justifications.orEmpty()

    /**
     * AtomicReference lets the suspend writer and the plain getters share the value across threads
     * without locking.
     */
    private val phoneRegistrationJustificationCache =
        AtomicReference<PhoneRegistrationJustification?>(null)

    // On any failure the part is sent as a plain form field instead of a file.
    private fun livelinessRequestBody(liveliness: String): MultipartBody.Part {
        return runCatching {
            val fileName = LIVELINESS_FILE_NAME
            // The decoder writes the Base64 string to a file with this name; the file is then
            // streamed as the part body.
            val livelinessFile = base64Decoder.decodeToFile(liveliness, fileName)
            val livelinessBody =
                livelinessFile.asRequestBody(MEDIA_TYPE.toMediaTypeOrNull())
            MultipartBody.Part.createFormData(
                name = "liveness",
                filename = fileName,
                body = livelinessBody
            )
        }.getOrElse {
            // This fallback part is a text field whose value is the file name, with no image
            // content.
            MultipartBody.Part.createFormData("liveness", LIVELINESS_FILE_NAME)
        }
    }

    private fun faceRequestBody(facePicture: String): MultipartBody.Part {
        // The picture argument is a file path; the part takes its file name from the path and not
        // from FACE_FILE_NAME.
        return runCatching {
            val faceImage = File(facePicture)
            val faceImageBody =
                faceImage.asRequestBody(MEDIA_TYPE.toMediaTypeOrNull())
            MultipartBody.Part.createFormData(
                name = "face",
                filename = faceImage.name,
                body = faceImageBody
            )
        }.getOrNull() ?: MultipartBody.Part.createFormData(
            "face",
            FACE_FILE_NAME
        )
    }

    /**
     * Same pattern as faceRequestBody: a path-backed JPEG part named front, or a text field
     * holding FRONT_FILE_NAME if building the part throws.
     */
    private fun frontRequestBody(frontPicture: String): MultipartBody.Part {
        return runCatching {
            val frontSideImage = File(frontPicture)
            val frontSideImageBody = frontSideImage.asRequestBody(
                MEDIA_TYPE.toMediaTypeOrNull()
            )
            MultipartBody.Part.createFormData(
                name = "front",
                filename = frontSideImage.name,
                body = frontSideImageBody
            )
        }.getOrNull() ?: MultipartBody.Part.createFormData(
            "front",
            FRONT_FILE_NAME
        )
    }
}
