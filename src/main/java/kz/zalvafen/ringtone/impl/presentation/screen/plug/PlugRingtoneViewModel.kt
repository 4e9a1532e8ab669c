package kz.zalvafen.ringtone.impl.presentation.screen.plug

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.model.ServiceButtonDvo

private const val SERVICE_ID = "serviceId"

private const val BUTTONS = "buttons"

private const val RFT_CONNECT = "rft-connect"

private const val RBT_CONNECT = "rbt-connect"

internal class PlugRingtoneViewModel(
    private val router: RingtoneFlowRouter,
    private val resourcesProvider: ResourcesProvider,
    private val deeplinkRouter: DeeplinkRouter,
    private val ringtoneMediaPlayer: RingtoneMediaPlayer,
    private val ringtoneRepository: RingtoneRepository,
    @ValidationScheme
    private val requiredScheme: String,
)
    : ViewModel()
    , PlugRingtoneViewState
    , PlugRingtoneViewActions
{

    private val _uiState = MutableStateFlow(PlugRingtoneUiState(operatorType = OperatorType.Operator))
    override val uiState: StateFlow<PlugRingtoneUiState> = _uiState

    // Buffered so that tryEmit from navigation callbacks is not dropped
    private val _action = MutableSharedFlow<PlugRingtoneAction>(extraBufferCapacity = 1)
    override val action: SharedFlow<PlugRingtoneAction> = _action

    override fun sendRingtone(ringtone: Ringtone) {
        _uiState.value = _uiState.value.copy(
            selectedRingtone = ringtone,
        )
    }

    override fun setSelectedOperator(buttonDvo: ServiceButtonDvo) {
        // Title and action pairs are copied in the same update as the selection, so the shown
        // buttons always belong to selectedServiceButton.
        _uiState.update { state ->
            state.copy(
                selectedServiceButton = buttonDvo,
                primaryButtonTitle = buttonDvo.primaryButton.title.text,
                primaryButtonAction = buttonDvo.primaryButton.action,
                secondaryButtonTitle = buttonDvo.secondaryButton.title.text,
                secondaryButtonAction = buttonDvo.secondaryButton.action,
            )
        }
    }

    override fun pressButton(action: String) {
        viewModelScope.launch {
            // The button keeps its loading indicator until navigation either starts or fails.
            _uiState.update { it.copy(isButtonLoading = true) }

            deeplinkRouter.openDeeplink(
                launchData = DeeplinkLaunchData(
                    url = action,
                    isDeeplinkEmbedded = false,
                    caller = "tele2",
                    mainFlow = MainFlowType.Unknown,
                    extra = bundleOf()
                ),
                onNavigationCompleted = {
                    viewModelScope.launch { router.onBack() }
                },
                onNavigationFailed = { error ->
                    _uiState.update { it.copy(isButtonLoading = false) }
                    _action.tryEmit(PlugRingtoneAction.OnDeeplinkError(error))
                },
                onNavigationStarted = {
                    _uiState.update { it.copy(isButtonLoading = false) }
                }
            )
        }
    }

    // The player is released before leaving so playback does not outlive the screen.
    override fun goBack() {
        ringtoneMediaPlayer.release()
        router.onBack()
    }

    // Each call moves the screen back to Loading before validating, so a repeated call never
    // leaves stale content visible while the new URI is checked.
    fun setupOnLoad(uriPath: String?, ringtone: Ringtone?, operatorType: OperatorType) {
        _uiState.update {
            it.copy(
                selectedRingtone = ringtone,
                lceState = LCEState.Loading,
                operatorType = operatorType,
            )
        }

        viewModelScope.launch {
            if (uriPath == null) {
                _uiState.update { state ->
                    state.copy(
                        lceState = LCEState.Error(
                            msg = Message.Text(
                                value = resourcesProvider.getString(RingtoneStringResources.uri_error)
                            )
                        )
                    )
                }
                return@launch
            }
            val divParams = try {
                val baseUri = uriPath.toUri()
                // A URI with no scheme gives a null scheme, which never equals requiredScheme, so
                // it also ends in the scheme error.
                if (!baseUri.scheme.equals(requiredScheme)) {
                    _uiState.update { state ->
                        state.copy(
                            lceState = LCEState.Error(
                                msg = Message.Text(
                                    value = resourcesProvider.getString(RingtoneStringResources.scheme_error)
                                )
                            )
                        )
                    }
                    return@launch
                }

                // This is a substring match on the last path segment only. A URI without path
                // segments matches neither flag.
                val isConnectRbt = baseUri.lastPathSegment?.contains(RBT_CONNECT) == true
                val isConnectRft = baseUri.lastPathSegment?.contains(RFT_CONNECT) == true

                if (isConnectRbt || isConnectRft) {

                    // A missing serviceId becomes an empty string, so it can only match a button
                    // keyed by an empty string.
                    val serviceId = baseUri.getQueryParameter(SERVICE_ID) ?: ""
                    val configuration = ringtoneRepository.getConfiguration()
                    val item = configuration?.config?.operators
                        ?.firstOrNull { it.operatorId == operatorType.id }

                    item?.buttons?.firstNotNullOf { (key, value) ->
                        if (key == serviceId) {
                            return@firstNotNullOf value
                        } else null
                    }
                }

                // The try block yields the parsed buttons parameter. When the parameter is absent,
                // divParams is null and the screen shows no buttons and an empty header.
                baseUri.getQueryParameter(BUTTONS)?.convertFromJson<DivKitDataDvo>()
            } catch (_: Exception) {
                _uiState.update { state ->
                    state.copy(
                        lceState = LCEState.Error(
                            msg = Message.Text(
                                value = resourcesProvider.getString(RingtoneStringResources.data_error)
                            )
                        )
                    )
                }
                return@launch
            }

            if (ringtone?.downloadableUri != null) {
                ringtone.performMedia(ringtoneMediaPlayer)
            }

            delay(200L)
            _uiState.update { state ->
                state.copy(
                    serviceButtons = divParams?.buttons.orEmpty().toImmutableList(),
                    headerTitle = divParams?.header?.text.orEmpty(),
                    selectedServiceButton = null,
                    lceState = LCEState.Content,
                )
            }
        }
    }
}
