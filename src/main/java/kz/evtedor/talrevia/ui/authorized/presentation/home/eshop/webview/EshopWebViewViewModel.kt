/*
 * Connects a web page to native capture, upload and session features. Actions from the page come
 * in through doAction, which refreshes tokens, writes an image to share, or asks the UI to open
 * the camera or gallery while keeping a callback in actionOnGetPhoto. The UI returns the picked
 * file path through onImageTakenFromCamera or onImageTaken. These compress the image and run that
 * callback, which uploads the file and posts a message for the page. Document and passport scan
 * results enter through prepareDocPayload and prepareMrzPayload, which upload several images
 * quietly and fill shared payload objects; once every temp-store id is present, one combined
 * message is sent, guarded by a sent flag.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.belrevo.core_application.data.prefs.SecurityDataSource
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.wrappers.EventWrapper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kz.evtedor.talrevia.ui.authorized.domain.DoMergeEshopAccountsUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.UploadEshopFileUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocScanResult
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.SimScanResult
import kz.evtedor.talrevia.ui.unauthorized.domain.RefreshTokenUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetSessionUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetUserEshopValueUseCase
import kz.evtedor.talrevia.utils.compressBitmap
import kz.evtedor.talrevia.utils.getImageWithOrientation
import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

/**
 * The merge use case is both handed to the base class and kept as a property, because
 * doMergeAccounts calls it directly. The context is used only for its cache directory and package
 * name, when writing files and building FileProvider URIs.
 */
class EshopWebViewViewModel(
    private val uploadEshopFileUseCase: UploadEshopFileUseCase,
    private val pref: SecurityDataSource,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val authorizedUserDataHolder: AuthorizedUserDataHolder,
    private val setSessionUseCase: SetSessionUseCase,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val setPhoneNumberUseCase: SetPhoneNumberUseCase,
    private val doMergeEshopAccountsUseCase: DoMergeEshopAccountsUseCase,
    private val setUserEshopValueUseCase: SetUserEshopValueUseCase,
    private val context: Context,
) : CoreLaunchViewModel(doMergeEshopAccountsUseCase) {

    /**
     * Single outbound channel for every message to the page. Values are posted with postValue, so
     * they can be set from upload callbacks off the main thread. The type is Any because each
     * message is a map or DTO that Gson turns into JSON and then parses back into generic map
     * objects.
     */
    @Suppress("PrivatePropertyName")
    private val _messageForWebView = MutableLiveData<EventWrapper<Any>>()

    /**
     * Read-only view of the message channel, exposed as a function rather than a property.
     */
    fun getMessageForWebView(): LiveData<EventWrapper<Any>> = _messageForWebView

    /**
     * Fired with Unit by the camera actions in doAction, always paired with setting
     * actionOnGetPhoto so the later result knows what to upload.
     */
    private val _openCamera = MutableLiveData<EventWrapper<Unit>>()

    val openCamera: LiveData<EventWrapper<Unit>>
        get() = _openCamera

    /**
     * Gallery counterpart of _openCamera, set by the upload actions in doAction together with
     * actionOnGetPhoto.
     */
    private val _openGallery = MutableLiveData<EventWrapper<Unit>>()

    val openGallery: LiveData<EventWrapper<Unit>>
        get() = _openGallery

    /**
     * Carries the FileProvider URI of share_image.jpg written by the shareImage action.
     */
    private val _shareImage = MutableLiveData<EventWrapper<Uri>>()

    val shareImage: LiveData<EventWrapper<Uri>>
        get() = _shareImage

    /**
     * Holds a newly constructed AuthorizedActivity after a merge-triggered token refresh. It is
     * set with value rather than postValue, so it must be set on the main thread.
     */
    private val _showActivity = MutableLiveData<Activity>()

    val showActivity: LiveData<Activity>
        get() = _showActivity

    // Called with the compressed image path once a photo is taken or picked
    private var actionOnGetPhoto: ((String) -> Unit)? = null

    private var docScanResult: DocScanResult? = null
    /**
     * Guards the combined scanID message so it is posted once per prepareDocPayload call, even
     * though later uploads re-run the check. Only prepareDocPayload resets it.
     */
    var scanIdDataIsSent = false
    /**
     * Same one-shot guard for the scanPassport message, reset only by prepareMrzPayload.
     */
    var scanPassportDataIsSent = false
    /**
     * The scanID DTO and payload are replaced with fresh instances on each prepareDocPayload call,
     * and the collecting branch of uploadPhoto fills them field by field.
     */
    var scanIdData = ScanIDDTO()
    var scanIdPayload = ScanIDPayload()
    /**
     * Replaced on each prepareMrzPayload call. The quiet passport uploads fill mrzPayload until
     * both of its temp-store ids exist.
     */
    var scanMrzData = ScanMrzDTO()
    var mrzPayload = MrzPayload()

    /**
     * Unlike the ID and passport objects, these are never replaced. Each prepareSimPayload call
     * overwrites action and id on the same instances.
     */
    var scanSimData = ScanSimDTO()
    var simPayload = SimPayload()

    /**
     * Read from preferences on every access. refreshToken uses an empty or null value to skip
     * refreshing entirely.
     */
    val accessToken: String?
        get() = pref.getAccessToken()

    val phoneNumber: String
        get() = getPhoneNumberUseCase.execute()

    /**
     * Uses the holder's refresh token, with null turned into an empty string. A null response does
     * nothing. On success the holder and session are updated first; then either the merge flow
     * finishes (eshop flag cleared, AuthorizedActivity shown) or, when isMerged is false, the new
     * access token is sent to the page.
     */
    private fun refreshToken(isMerged: Boolean = false) {
        if (accessToken.isNullOrEmpty()) return
        launch({
            refreshTokenUseCase.execute(authorizedUserDataHolder.refreshToken.orEmpty())
        }, { response ->
            response?.let {
                authorizedUserDataHolder.refreshToken = it.refresh_token
                authorizedUserDataHolder.accessToken = it.access_token
                setSessionUseCase.execute(it.session)

                if (isMerged) {
                    setUserEshopValueUseCase.execute(false)
                    _showActivity.value = AuthorizedActivity()
                } else sendAccessTokenMessage(it.access_token)
            }
        })
    }

    /**
     * Posts a message shaped like {"payload":{"accessToken":"<token>"},"action":"AccessToken"},
     * built as nested maps and round-tripped through Gson into a generic object.
     */
    private fun sendAccessTokenMessage(accessToken: String?) {
        _messageForWebView.postValue(
            EventWrapper(
                try {
                    Gson().fromJson(
                        Gson().toJson(
                            mapOf(
                                "payload" to mapOf("accessToken" to accessToken),
                                "action" to "AccessToken"
                            )
                        ), Any::class.java
                    )
                } catch (e: Exception) {
                    // Any Gson failure is rethrown wrapped in a new Exception, so no value is
                    // posted for that call.
                    throw Exception(e)
                }
            )
        )
    }

    /**
     * Clears the flag and replaces the DTOs before anything else, so fields and ids from an
     * earlier scan are gone. Keys missing from meta leave the matching field null, because map
     * lookups return null. All three uploads run with forceSend false, so their results only fill
     * scanIdPayload. The scanID message goes out when the last of the three finishes, whatever
     * order they finish in.
     */
    fun prepareDocPayload(docScanResult: DocScanResult) {
        scanIdDataIsSent = false
        scanIdData = ScanIDDTO()
        scanIdPayload = ScanIDPayload()
        this.docScanResult = docScanResult
        scanIdData.action = "scanID"
        scanIdPayload.birthDate = docScanResult.meta["mrz_birth_date"]
        scanIdPayload.gender = docScanResult.meta["gender"]
        scanIdPayload.iin = docScanResult.meta["iin"]
        scanIdPayload.documentIssuer = docScanResult.meta["issuer"]
        scanIdPayload.firstName = docScanResult.meta["first_name"]
        scanIdPayload.lastName = docScanResult.meta["last_name"]
        scanIdPayload.middleName = docScanResult.meta["middle_name"]
        scanIdPayload.documentId = docScanResult.meta["id_number"]
        scanIdPayload.documentDate = docScanResult.meta["issue_date"]
        // Each scan path is wrapped in File only to pass its absolute form to uploadPhoto.
        val face = File(docScanResult.facePath)
        val front = File(docScanResult.frontPath)
        val back = File(docScanResult.backPath)

        uploadPhoto(face.absolutePath, "uploadedFaceImageInfo", false)
        uploadPhoto(front.absolutePath, "uploadedFrontIdImageInfo", false)
        uploadPhoto(back.absolutePath, "uploadedBackIdImageInfo", false)
    }

    /**
     * Reads the mrz-prefixed meta keys, except issuer. The IIN comes from mrz_optional_data. Only
     * the face and front images are uploaded, matching the two ids the scanPassport check waits
     * for.
     */
    fun prepareMrzPayload(mrzScanResult: DocScanResult) {
        // Fresh DTOs and a cleared flag mean tempStoreIds from an earlier scan cannot satisfy the
        // scanPassport check before both new uploads finish.
        scanPassportDataIsSent = false
        scanMrzData = ScanMrzDTO()
        mrzPayload = MrzPayload()
        scanMrzData.action = "scanPassport"
        mrzPayload.birthDate = mrzScanResult.meta["mrz_birth_date"]
        mrzPayload.gender = mrzScanResult.meta["mrz_gender"]
        mrzPayload.documentIssuer = mrzScanResult.meta["issuer"]
        mrzPayload.documentCountry = mrzScanResult.meta["mrz_country"]
        mrzPayload.firstName = mrzScanResult.meta["mrz_first_name"]
        mrzPayload.lastName = mrzScanResult.meta["mrz_last_name"]
        mrzPayload.middleName = mrzScanResult.meta["mrz_middle_name"]
        mrzPayload.documentId = mrzScanResult.meta["mrz_doc_number"]
        mrzPayload.iin = mrzScanResult.meta["mrz_optional_data"]
        val face = File(mrzScanResult.facePath)
        val passport = File(mrzScanResult.frontPath)

        uploadPhoto(face.absolutePath, "uploadedPassportFaceImageInfo", false)
        uploadPhoto(passport.absolutePath, "uploadedPassportImageInfo", false)
    }

    /**
     * No upload is involved, so the scanSimCard message is posted at once with the sim_number
     * value as its id, which is null if the key is absent.
     */
    fun prepareSimPayload(simScanResult: SimScanResult) {
        scanSimData.action = "scanSimCard"
        simPayload.id = simScanResult.meta["sim_number"]
        scanSimData.payload = simPayload

        _messageForWebView.postValue(
            EventWrapper(
                try {
                    Gson().fromJson(
                        Gson().toJson(
                            scanSimData
                        ), Any::class.java
                    )
                } catch (e: Exception) {
                    throw Exception(e)
                }
            )
        )
    }

    /**
     * Sends the selfie token straight to the page as verilifeSelfieId under the scanSimCard-style
     * action/payload shape, with action scanSelfie.
     */
    fun prepareSelfiePayload(token: String) {
        val payload = ScanSelfieDTO()
        payload.action = "scanSelfie"
        val data = SelfiePayload()
        data.verilifeSelfieId = token
        payload.payload = data

        _messageForWebView.postValue(
            EventWrapper(
                try {
                    Gson().fromJson(
                        Gson().toJson(
                            payload
                        ), Any::class.java
                    )
                } catch (e: Exception) {
                    throw Exception(e)
                }
            )
        )
    }

    /**
     * Uploads the file on the IO dispatcher. With forceSend true (the default, used by doAction
     * callbacks), the result is posted at once as a message whose action is type and whose payload
     * holds tempStoreId, filename, filesize as a string, and filetype. With false, the result is
     * stored into the scan payloads and the combined messages are checked instead.
     */
    private fun uploadPhoto(path: String, type: String, forceSend: Boolean = true) {
        launch({
            uploadEshopFileUseCase.execute(File(path))
        }, { response ->
            response?.let {
                if (forceSend) {
                    _messageForWebView.postValue(
                        EventWrapper(
                            try {
                                Gson().fromJson(
                                    Gson().toJson(
                                        mapOf(
                                            "payload" to mapOf(
                                                "tempStoreId" to response.tempStoreId,
                                                "filename" to response.filename,
                                                "filesize" to response.filesize.toString(),
                                                "filetype" to response.filetype
                                            ),
                                            "action" to type
                                        )
                                    ), Any::class.java
                                )
                            } catch (e: Exception) {
                                throw Exception(e)
                            }
                        )
                    )
                } else {
                    // Stores the upload result in the payload field group chosen by type. A type
                    // not listed here stores nothing, but the two completion checks below still
                    // run.
                    when (type) {
                        "uploadedFaceImageInfo" -> {
                            scanIdPayload.documentFacePhotoFilename = response.filename
                            scanIdPayload.documentFacePhotoFilesize = response.filesize.toString()
                            scanIdPayload.documentFacePhotoFiletype = response.filetype
                            scanIdPayload.documentFacePhotoTempStoreId = response.tempStoreId
                        }

                        "uploadedFrontIdImageInfo" -> {
                            scanIdPayload.documentFrontFilename = response.filename
                            scanIdPayload.documentFrontFilesize = response.filesize.toString()
                            scanIdPayload.documentFrontFiletype = response.filetype
                            scanIdPayload.documentFrontTempStoreId = response.tempStoreId
                        }

                        "uploadedBackIdImageInfo" -> {
                            scanIdPayload.documentBackFilename = response.filename
                            scanIdPayload.documentBackFilesize = response.filesize.toString()
                            scanIdPayload.documentBackFiletype = response.filetype
                            scanIdPayload.documentBackTempStoreId = response.tempStoreId
                        }

                        "uploadedPassportFaceImageInfo" -> {
                            mrzPayload.documentFacePhotoFilename = response.filename
                            mrzPayload.documentFacePhotoFilesize = response.filesize.toString()
                            mrzPayload.documentFacePhotoFiletype = response.filetype
                            mrzPayload.documentFacePhotoTempStoreId = response.tempStoreId
                        }

                        "uploadedPassportImageInfo" -> {
                            mrzPayload.documentPassportFilename = response.filename
                            mrzPayload.documentPassportFilesize = response.filesize.toString()
                            mrzPayload.documentPassportFiletype = response.filetype
                            mrzPayload.documentPassportTempStoreId = response.tempStoreId
                        }
                    }

                    // Both checks run after every quiet upload, whatever its type. Example: the
                    // passport face upload finishes first, so the passport id is still empty and
                    // nothing is sent. When the passport image finishes, both ids are set and the
                    // flag is false, so the flag is set and scanPassport is posted once.
                    if (!mrzPayload.documentFacePhotoTempStoreId.isNullOrEmpty() && !mrzPayload.documentPassportTempStoreId.isNullOrEmpty() && !scanPassportDataIsSent) {
                        scanPassportDataIsSent = true
                        scanMrzData.payload = mrzPayload
                        _messageForWebView.postValue(
                            EventWrapper(
                                try {
                                    Gson().fromJson(
                                        Gson().toJson(
                                            scanMrzData
                                        ), Any::class.java
                                    )
                                } catch (e: Exception) {
                                    throw Exception(e)
                                }
                            )
                        )
                    }

                    // For an ID scan, face and front may both finish while the back id is still
                    // empty, so nothing is sent. The third upload to finish satisfies all three
                    // checks and posts scanID; any later pass sees the flag already true.
                    if (!scanIdPayload.documentFacePhotoTempStoreId.isNullOrEmpty() && !scanIdPayload.documentFrontTempStoreId.isNullOrEmpty() && !scanIdPayload.documentBackTempStoreId.isNullOrEmpty() && !scanIdDataIsSent) {
                        scanIdDataIsSent = true
                        scanIdData.payload = scanIdPayload
                        _messageForWebView.postValue(
                            EventWrapper(
                                try {
                                    Gson().fromJson(
                                        Gson().toJson(
                                            scanIdData
                                        ), Any::class.java
                                    )
                                } catch (e: Exception) {
                                    throw Exception(e)
                                }
                            )
                        )
                    }
                }
            }
        }, {
            // A non-null error from the upload is shown on the main dispatcher through
            // viewModelScope.
            it?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    showError(it)
                }
            }
        }, dispatcherIO = Dispatchers.IO)
    }

    /**
     * The EXIF orientation defaults to 0 when the tag is missing, and the bitmap is rotated to
     * match before compressing. The callback runs at most once and is then cleared, so a second
     * result without a new doAction uploads nothing.
     */
    fun onImageTakenFromCamera(path: String) {
        val exif = ExifInterface(path)
        val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        val bitmap = getImageWithOrientation(BitmapFactory.decodeFile(path), orientation)
        val compressedFile = getCompressedFile(bitmap)
        actionOnGetPhoto?.let {
            it.invoke(compressedFile.absolutePath)
        }
        actionOnGetPhoto = null
    }

    fun onImageTaken(path: String) {
        // Gallery images are used without the EXIF rotation step. If decodeFile returns null for
        // an unreadable file, nothing is uploaded and the callback is cleared.
        val bitmap = BitmapFactory.decodeFile(path) ?: run {
            actionOnGetPhoto = null
            return
        }
        val compressedFile = getCompressedFile(bitmap)
        actionOnGetPhoto?.let {
            it.invoke(compressedFile.absolutePath)
        }
        actionOnGetPhoto = null
    }

    /**
     * createTempFile adds a unique part between prefix and suffix, so names look like
     * compressed<digits>image.jpg in the cache directory. Each compressed image gets its own file
     * and earlier ones are not overwritten.
     */
    private fun getCompressedFile(bitmap: Bitmap): File {
        // Compress to at most 2 MB
        val byteArray = compressBitmap(bitmap, 2097152)
        val outputFile = File.createTempFile("compressed", "image.jpg", context.cacheDir)
        FileOutputStream(outputFile).use { fos ->
            fos.write(byteArray)
            fos.flush()
        }
        return outputFile
    }

    /**
     * On success the msisdn is saved as the phone number and the token is refreshed with isMerged
     * true. That refresh clears the eshop flag and shows AuthorizedActivity instead of messaging
     * the page.
     */
    fun doMergeAccounts(msisdn: String) {
        doMergeEshopAccountsUseCase.execute(msisdn) {
            setPhoneNumberUseCase.execute(msisdn)
            refreshToken(true)
        }
    }

    /**
     * Dispatches on the action string from the page. An unknown action, or shareImage without
     * params, does nothing. The capture actions only arm a callback; the upload happens later,
     * when the UI reports the image path.
     */
    @Throws(IOException::class)
    fun doAction(action: String, params: String? = null) {
        when (action) {
            "shareImage" -> if (params != null) {
                // params is decoded as standard Base64 and written to a fixed file name, so each
                // share overwrites the previous image. Invalid Base64 makes decode throw
                // IllegalArgumentException.
                val byteArray = Base64.decode(params, Base64.DEFAULT)
                val file = File(context.cacheDir, "share_image.jpg")
                val fos = FileOutputStream(file)
                fos.write(byteArray)
                fos.flush()
                fos.close()
                // The authority is the package name plus ".provider", so the FileProvider declared
                // in the manifest must use exactly that authority.
                val uri =
                    FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                _shareImage.postValue(EventWrapper(uri))
            }

            "AccessToken" -> refreshToken()
            "takeSelfie" -> {
                // Camera-based selfie. The armed callback uploads with forceSend true, so the page
                // receives an uploadedSelfieImageInfo message as soon as the upload returns.
                _openCamera.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedSelfieImageInfo")
                }
            }

            "uploadSelfie" -> {
                _openGallery.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedSelfieImageInfo")
                }
            }

            "takePassport" -> {
                // This passport upload sends its result straight to the page under
                // uploadedPassportImageInfo and does not fill mrzPayload, unlike the scan flow
                // that uses the same type name.
                _openCamera.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedPassportImageInfo")
                }
            }

            "uploadPassport" -> {
                _openGallery.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedPassportImageInfo")
                }
            }

            "takeBackIDPhoto" -> {
                // The back and front ID actions follow the same pattern: camera or gallery event,
                // then an immediate per-image message on upload, independent of scanIdPayload.
                _openCamera.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedBackIdImageInfo")
                }
            }

            "uploadBackIDPhoto" -> {
                _openGallery.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedBackIdImageInfo")
                }
            }

            "takeFrontIDPhoto" -> {
                _openCamera.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedFrontIdImageInfo")
                }
            }

            "uploadFrontIDPhoto" -> {
                _openGallery.postValue(EventWrapper(Unit))
                actionOnGetPhoto = {
                    uploadPhoto(it, "uploadedFrontIdImageInfo")
                }
            }
        }
    }
}
