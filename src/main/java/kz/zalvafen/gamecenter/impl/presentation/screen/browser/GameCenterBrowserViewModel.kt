/*
 * Runs the in-app game browser screen: it works out the page URL, keeps the WebView reference and
 * page load state, and reacts to messages sent by page scripts. UI actions arrive through action()
 * and either update the single UiState or emit effects. Script messages are first mapped to a name
 * by the mapper and then handled in handleJsAction. A token request reads the access token, makes
 * the games request and reads the token again, then stores a dispatch script in eventToWebView.
 * That script stays in state until OnWebViewEventHandled clears it.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher
import kz.zalvafen.gamecenter.impl.presentation.analytics.GameCenterBrowserAnalytics
import org.json.JSONObject

private const val TOKEN_FIELD = "access_token"

internal class GameCenterBrowserViewModel(
    private val gameBrowserJsMapper: GameCenterBrowserActionMapper,
    private val gameCenterRepository: GameCenterRepository,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val browserAnalytics: GameCenterBrowserAnalytics,
    private val launcher: GameCenterBrowserLauncher,
) : ReplyViewModel<GameCenterBrowserAction, GameCenterBrowserUiState, GameCenterBrowserEffect>(
    GameCenterBrowserUiState(),
) {

    /**
     * Holds the running token job so that repeated token requests cannot start overlapping jobs.
     */
    private var tokenJob: Job? = null

    init {
        // Resolves the URL as soon as the view model is created, before any action arrives.
        getWebUrl()
    }

    override fun action(action: GameCenterBrowserAction) {
        when (action) {
            is GameCenterBrowserAction.OnJavaScriptActionHandled -> {
                handleJsAction(
                    action = gameBrowserJsMapper.map(action.json),
                )
            }
            is GameCenterBrowserAction.OnWebViewCreated -> {
                // A WeakReference means the state does not keep the WebView alive after its view
                // is gone.
                setState(uiState.value.copy(webView = WeakReference(action.webView)))
            }
            GameCenterBrowserAction.OnWebViewEventHandled -> {
                // Clearing the script once it is handled means the state no longer carries a
                // script that was already delivered.
                setState(uiState.value.copy(eventToWebView = null))
            }
            GameCenterBrowserAction.OnCloseClicked -> {
                setEffectSafely(GameCenterBrowserEffect.CloseScreen)
            }
            GameCenterBrowserAction.OnPageLoaded -> {
                setState(uiState.value.copy(lceState = LCEState.Content))
            }
            GameCenterBrowserAction.OnPageError -> {
                setState(uiState.value.copy(lceState = LCEState.Error(throwable = Throwable())))
            }
            GameCenterBrowserAction.OnPageUpdate -> {
                // A reload goes through the same path as startup, so it also starts from a fresh
                // default state.
                getWebUrl()
            }
        }
    }

    private fun getWebUrl() {
        // Replaces the whole state with its defaults, which drops the old URL, host, WebView
        // reference and pending event before a new URL is set.
        setState(GameCenterBrowserUiState())

        val url = launcher.url

        // A URL from the launcher wins, and its host becomes authorizedHost. The repository branch
        // sets only url, so authorizedHost stays null there.
        if (!url.isNullOrEmpty()) {
            setState(
                uiState.value.copy(
                    url = url,
                    authorizedHost = Uri.parse(url).host,
                ),
            )
        } else {
            viewModelScope.launchSafe(
                onError = {
                    setState(uiState.value.copy(lceState = LCEState.Error(throwable = Throwable())))
                },
            ) {
                val url = gameCenterRepository.getGoamaLaunch(launcher.order)
                setState(uiState.value.copy(url = url))
            }
        }
    }

    /**
     * Any action name not listed here is ignored.
     */
    private fun handleJsAction(action: String) {
        when (action) {
            "AIGameToken" -> sendActualToken()
            "AIGameStart" -> browserAnalytics.onAiGameStarted()
            "goBackHome" -> setEffectSafely(GameCenterBrowserEffect.CloseScreen)
        }
    }

    private fun sendActualToken() {
        // With no authorized host in state, no token is fetched or sent.
        uiState.value.authorizedHost ?: return
        // This is true when no job has started yet (null) or when the previous job has finished,
        // so at most one refresh runs at a time.
        if (tokenJob?.isActive != true) {
            tokenJob = viewModelScope.launchSafe {
                val currentToken = userCredentialsRepository.getAccessToken()
                // runCatching keeps a failed games request from ending the job, so the token
                // comparison below still runs.
                val requestResult = runCatching { gameCenterRepository.getAiGames() }
                val newToken = userCredentialsRepository.getAccessToken()
                val tokenChanged = newToken != currentToken
                // Sent when the request succeeded or the token changed meanwhile
                if (newToken.isNotEmpty() && (requestResult.isSuccess || tokenChanged)) {
                    setState(uiState.value.copy(eventToWebView = createTokenScript(newToken)))
                }
            }
        }
    }

    private fun createTokenScript(token: String): String {
        // JSONObject escapes the token into a JSON literal, so detail becomes {"access_token":"…"}
        // inside the script.
        val detail = JSONObject().put(TOKEN_FIELD, token)
        return "window.dispatchEvent(new CustomEvent('AIGameToken', {detail: $detail}));"
    }
}
