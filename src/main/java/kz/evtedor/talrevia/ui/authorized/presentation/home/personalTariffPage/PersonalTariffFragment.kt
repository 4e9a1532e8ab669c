/*
 * Screen for building a personal tariff: it reads a tariff id, ready-made action data and a
 * feature list from its arguments, pushes them into the view model as events, and renders the
 * states the view model emits back. User input goes one way, from adapter callbacks and button
 * listeners through coroutines on the fragment's lifecycle scope into vm.event. Rendering goes the
 * other way, from vm.state into initData, clearAdapterItems and the other helpers. The state
 * collector is started before checkArgumentsExists because the view model's flows keep no replay,
 * so states emitted with no collector are lost. Two bottom sheets report their choices back
 * through the same event flow.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.PageScopeHolder
import kz.evtedor.talrevia.databinding.PagePersonalTariffBinding
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.AddonsAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.CommonAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.PresetsAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.UnlimitedServicesAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.dialog.ConnectPersonalTariffBottomSheetDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.dialog.UnlimitedServicesBottomSheetDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffState
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffTotalData
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.UpdateTariffsAdaptersItems
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * As a PageScopeHolder it exposes the scope that every launch in this class runs in.
 */
class PersonalTariffFragment : BaseFragment<PagePersonalTariffBinding>(PagePersonalTariffBinding::inflate), PageScopeHolder {

    /**
     * Tied to the fragment's lifecycle, not the view's, so launched coroutines keep running after
     * the view is destroyed, until the fragment itself is destroyed.
     */
    override val pageScope: LifecycleCoroutineScope
        get() = lifecycleScope

    /**
     * Koin view model scoped to this fragment; internal so the top-level emit helpers in this
     * package can reach vm.event.
     */
    internal val vm: PersonalTariffViewModel by viewModel()

    /**
     * Only the tariffId of the ChangeTariffRequestDTO argument is kept; with no argument it falls
     * back to an empty string, which checkArgumentsExists treats as no id.
     */
    private val personalTariffId: String by lazy {
        arguments?.getParcelable<ChangeTariffRequestDTO>("ARG_EXTRA_TARIFF_BILLING_ID")?.tariffId ?: ""
    }
    /**
     * When present it is sent as PersonalTariffData, which the view model maps locally without a
     * network request.
     */
    private val personalTariffData: TariffPersonalActionDataDTO? by lazy {
        arguments?.getParcelable<TariffPersonalActionDataDTO>("ARG_PERCONAL_ACTION_DATA")
    }
    /**
     * Handed to updateAdditionalInfo; when the argument is missing this is null and nothing is
     * launched for it.
     */
    private val personalTariffFeatures: ArrayList<TariffFeatureDTO>? by lazy {
        arguments?.getParcelableArrayList<TariffFeatureDTO>("ARG_PERCONAL_FEATURES_DATA")
    }

    /**
     * Adapters are created lazily once per fragment, so they and their selections outlive a
     * recreated view.
     */
    private val presetAdapter: PresetsAdapter by lazy { PresetsAdapter() }
    private val unlimitedServicesAdapter : UnlimitedServicesAdapter by lazy { UnlimitedServicesAdapter() }
    private val internetAdapter: CommonAdapter by lazy { CommonAdapter() }
    private val callsAdapter: CommonAdapter by lazy { CommonAdapter() }
    private val addonsAdapter: AddonsAdapter by lazy { AddonsAdapter() }

    /**
     * Order matters: adapters and listeners exist before any state can arrive, and the state
     * collector is running before checkArgumentsExists sends the first events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.setupToolbarSubscription()
        viewBinding?.setupAdapters()
        viewBinding?.setupAdaptersClickListener()
        viewBinding?.setupViewSubscriptions()
        viewBinding?.setupViewModelSubscription()
        checkArgumentsExists()
    }
    
    /**
     * LiveData observers use the fragment as owner and are registered in onCreate, so each is
     * added once per fragment instance, not once per created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            vm.statusLiveData.observe(this, statusObserver)
            vm.errorLiveData.observe(this, errorMessageObserver)
            vm.successMessageLiveData.observe(this, successMessageObserver)
    }

    /**
     * The header's left icon may be absent, in which case no back handler is installed.
     */
    private fun PagePersonalTariffBinding.setupToolbarSubscription() =
        personalTariffLayout.headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }

    /**
     * The presets list is not attached here; initData attaches its adapter only when the data
     * carries a preset list.
     */
    private fun PagePersonalTariffBinding.setupAdapters(){

        personalTariffLayout.internetRecyclerView.adapter = internetAdapter
        personalTariffLayout.callsRecyclerView.adapter = callsAdapter
        personalTariffLayout.unlimitedServicesRecyclerView.adapter = unlimitedServicesAdapter
        personalTariffLayout.addonsRecyclerView.adapter = addonsAdapter
    }

    /**
     * Each callback launches a coroutine because emitting into vm.event suspends until the view
     * model's collector takes the event; the adapters only report the tapped option.
     */
    private fun PagePersonalTariffBinding.setupAdaptersClickListener(){
        presetAdapter.onItemClicked = {
            pageScope.launch {
                emitPresetItemClicked(it)
            }
        }

        internetAdapter.onItemClicked = {
            pageScope.launch {
                emitInternetItemClicked(it)
            }
        }

        callsAdapter.onItemClicked = {
            pageScope.launch {
                emitCallsItemClicked(it)
            }
        }

        unlimitedServicesAdapter.onItemClicked = {
            pageScope.launch {
                emitUnlimitedServicesItemClicked(it)
            }
        }

        // An info tap changes no selection; the view model answers with
        // ShowUnlimitedServiceBottomDialog for that option.
        unlimitedServicesAdapter.onInfoClicked = {
            pageScope.launch {
                emitUnlimitedServicesInfoClicked(this@PersonalTariffFragment, it)
            }
        }

        addonsAdapter.onItemClicked = {
            pageScope.launch {
                emitAddonsItemClicked(this@PersonalTariffFragment, it)
            }
        }
    }

    private fun PagePersonalTariffBinding.setupViewSubscriptions(){
        // Retry emits RefreshData, which repeats the load for the tariff id the view model last
        // requested.
        tryAgainLayout.tryAgainTextView.setOnClickListener {
            pageScope.launch {
                emitRefreshData(this@PersonalTariffFragment)
            }
        }

        personalTariffLayout.nextButton.setOnClickListener {
            pageScope.launch {
                emitNextButtonClicked(this@PersonalTariffFragment)
            }
        }

        successLayout.closeButton.setOnClickListener {
            // Starts AuthorizedActivity as the root of a new task; FLAG_ACTIVITY_CLEAR_TASK
            // removes every activity of the existing task, including the one hosting this screen.
            val intent = Intent(context, AuthorizedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            startActivity(intent)

        }
    }

    private fun PagePersonalTariffBinding.setupViewModelSubscription(){
        // States are handled in emission order; InitialData fills the whole page, while the other
        // states patch only the parts they carry.
        vm.state.collectInScope {
            when(it){
                is PersonalTariffState.InitialData -> {
                    initData(it.data)
                    showAdditionalInfo(it.data)
                }
                is PersonalTariffState.UpdatePresetAndPriceState -> {
                    updatePresetAndPriceState(it.price, it.title)
                }
                is PersonalTariffState.ClearAdapterItems -> {
                    clearAdapterItems(it.data)
                }
                is PersonalTariffState.ShowUnlimitedServiceBottomDialog -> {
                    showUnlimitedServiceBottomDialog(it.isVisible, it.item)
                }
                is PersonalTariffState.UpdateUnlimitedServicesList -> {
                    unlimitedServicesAdapter.updateSelectedItems(it.list)
                }
                is PersonalTariffState.ShowConnectTariffBottomDialog -> {
                    showConnectPersonalTariffBottomSheetDialog(it.item)
                }
                is PersonalTariffState.SuccessConnected -> {
                    successConnectedAction(it.isConnectedNow)
                }
                // Error is an object state matched by equality; it swaps the content for the retry
                // layout until a later InitialData reverses that in initData.
                PersonalTariffState.Error -> {
                    tryAgainLayout.root.visibility = View.VISIBLE
                    personalTariffLayout.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Starts up to three independent coroutines: a LaunchTariffData load when the id is non-empty,
     * a PersonalTariffData hand-off when action data was passed, and an additional-info update
     * when features were passed. The returned Job is only the features launch from the last let,
     * or null when no features were passed; onViewCreated ignores it.
     */
    private fun checkArgumentsExists(): Job? {

        return viewBinding!!.personalTariffLayout.run {
            personalTariffId.let {
                if (it.isNotEmpty()) {
                    pageScope.launch {
                        vm.event.emit(PersonalTariffEvent.LaunchTariffData(it))
                    }
                }
            }
            personalTariffData?.let {
                pageScope.launch {
                    vm.event.emit(PersonalTariffEvent.PersonalTariffData(it))
                }
            }
            personalTariffFeatures?.let {
                pageScope.launch {
                    updateAdditionalInfo(it, this@run)
                }
            }
        }
    }

    /**
     * Fills every section from the mapped data, then shows the content and hides the retry layout,
     * so a successful reload after Error brings the page back.
     */
    private fun initData(data: PersonalTariffDataUI){
        viewBinding!!.personalTariffLayout.apply {
            // Without a preset list the presets row keeps its layout visibility and never gets an
            // adapter.
            data.presetList?.let {
                presetsRecyclerView.adapter = presetAdapter
                presetAdapter.updateSelectedItem(data.defaultPresetTitle, it)
                presetsRecyclerView.visibility = View.VISIBLE
            }

            internetTitleTextView.text = data.internetTitle
            callsTitleTextView.text = data.callsTitle
            unlimitedTitleTextView.text = data.unlimitedServicesTitle
            addonsTitleTextView.text = data.addonsTitle
            pricePeriodTextView.text = data.pricePeriod
            totalPriceTextView.text = data.getTotalPrice()
            nextButton.text = data.buttonNext
            headerView.setTitle(data.title)

            // Internet and calls receive their default item id together with the list; unlimited
            // services and addons receive only their lists.
            internetAdapter.updateSelectedItem(data.internetDefaultItemId, data.internetList)
            callsAdapter.updateSelectedItem(data.callsDefaultItemId, data.callsList)
            unlimitedServicesAdapter.submitList(data.unlimitedServicesList)
            addonsAdapter.submitList(data.addonsList)

            viewBinding!!.tryAgainLayout.root.visibility = View.GONE
            viewBinding!!.personalTariffLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Each section is only ever switched to visible; an empty list leaves that section's
     * visibility as it was.
     */
    private fun showAdditionalInfo(data: PersonalTariffDataUI){
        viewBinding!!.personalTariffLayout.apply {
            if (data.internetAdditionalInfoList.isNotEmpty()) {
                internetAdditionalInfoLayout.visibility = View.VISIBLE
                // associate keys by title, so duplicate titles collapse to the last one: titles A,
                // A, B with icons 1, 2, 3 give the pairs (A, 2) and (B, 3).
                internetAdditionalInfoLayout.setSocialNetworksUrlList(data.internetAdditionalInfoList.associate { it.title to it.iconUrl }.toList())
            }

            if (data.callsAdditionalInfoList.isNotEmpty()) {
                callsAdditionalInfoLayout.visibility = View.VISIBLE
                callsAdditionalInfoLayout.setSocialNetworksUrlList(data.callsAdditionalInfoList.associate { it.title to it.iconUrl }.toList())
            }
        }
    }

    /**
     * The view model sends an empty title when the current preset still equals the default, so
     * only the price changes; otherwise presetAdapter.updateItem gets the default title.
     */
    private fun updatePresetAndPriceState(price: String, title: String){
        viewBinding!!.personalTariffLayout.totalPriceTextView.text = price
        if(title.isNotEmpty()) presetAdapter.updateItem(title)
    }

    /**
     * Applies the result of a preset click: internet and calls move to the given item ids,
     * unlimited services to the given list, addons lose every selection, and the total price text
     * is replaced.
     */
    private fun clearAdapterItems(data: UpdateTariffsAdaptersItems){
        viewBinding!!.personalTariffLayout.apply {
            internetAdapter.updateSelectedItem(data.internetItemId)
            callsAdapter.updateSelectedItem(data.callsItemId)
            unlimitedServicesAdapter.updateSelectedItems(data.unlimitedServicesList)
            addonsAdapter.clearSelectedItems()
            totalPriceTextView.text = data.price
        }
    }

    /**
     * isVisible comes from the view model's isAddButtonVisible; the dialog's callback is fed back
     * as an UnlimitedServicesItemClicked event, the same path a list tap takes.
     */
    private fun showUnlimitedServiceBottomDialog(isVisible: Boolean, item: PersonalTariffOptions){
        UnlimitedServicesBottomSheetDialog.newInstance(item, isVisible, parentFragmentManager){
            pageScope.launch {
                emitUnlimitedServicesItemClicked(this@PersonalTariffFragment, it)
            }
        }
    }

    /**
     * The dialog receives the price text currently on screen rather than a recomputed value; its
     * Boolean result becomes ConnectButtonClicked, read by the view model as isChangeNow.
     */
    private fun showConnectPersonalTariffBottomSheetDialog(item: PersonalTariffTotalData){
        ConnectPersonalTariffBottomSheetDialog.newInstance(item, viewBinding?.personalTariffLayout?.totalPriceTextView?.text.toString(), parentFragmentManager){
            pageScope.launch {
                emitConnectButtonClicked(this@PersonalTariffFragment, it)
            }
        }
    }

    /**
     * isConnectedNow carries the isChangeNow choice made in the connect dialog and selects which
     * success message is shown.
     */
    private fun successConnectedAction(isConnectedNow: Boolean){
        viewBinding!!.successLayout.apply {
            root.visibility = View.VISIBLE
            descriptionTextView.text = if (isConnectedNow) getString(R.string.tariff_personal_success_connected_now) else getString(R.string.tariff_personal_success_connected_later)
        }
    }
}

private const val DELAY_500ML = 500L
private const val KEY_SAFE = "Safe"
