/*
 * Lets the user add a weather city by device location, by tapping a hot city or province, or by
 * text search. On start it checks the fine-location permission. Without it, a dialog leads to the
 * permission request and, when the user refuses, to the app settings page. With it, the location
 * listener is registered and each new address is sent to the view model as the default city. The
 * view model's LiveData results then drive navigation to the main screen and fill the lists. The
 * addHotCityDone flag marks search mode, which the back callback and handleBack use to leave the
 * search box before leaving the screen.
 */
package com.brivalio.weather.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.tq.CityHotBean
import com.garrilix.common.bean.tq.CityItemBean
import com.garrilix.common.bean.tq.CitySearchBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.weather.ext.buildAddress
import com.brivalio.weather.ui.adapter.CityItemAdapter
import com.brivalio.weather.ui.adapter.CitySearchAdapter
import com.brivalio.weather.ui.dialog.LocationLoadingDialog
import com.brivalio.weather.ui.dialog.RequestLocationDialog
import com.brivalio.weather.utils.LocationHelper
import com.brivalio.weather.viewmodel.CityAddViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentCityAddBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLog
import unnamed.KeyboardUtils
import unnamed.MmkvStore
import unnamed.RouteNavigator
import unnamed.StatusBarHelper
import unnamed.ToastUtils

/**
 * Acts as its own TextWatcher and focus listener for inputEdit, so afterTextChanged and
 * onFocusChange below are wired up in initView.
 */
class CityAddFragment : BaseDbFragment<CityAddViewModel, FragmentCityAddBinding>(), TextWatcher, View.OnFocusChangeListener {

    // --- Activity result launchers ---
    private var cityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Opens the app details settings page; its callback rechecks the fine-location permission when
     * the user comes back.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Requests fine and coarse location together; it is launched only from the confirm action of
     * the RequestLocationDialog.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    // --- State ---
    private var hideBack = false
    /**
     * Holds at most one loading dialog. Failure and success paths dismiss it, but a repeated
     * address or a null location leaves it open.
     */
    private var loadingPopup: BasePopupView? = null

    // --- Adapters ---
    private val cityHotItemAdapter: CityItemAdapter by lazy { CityItemAdapter() }
    /**
     * Bound to the province list; tapping an item opens CitySelectFragment instead of adding the
     * city directly.
     */
    private val citySFItemAdapter: CityItemAdapter by lazy { CityItemAdapter() }
    private val citySearchAdapter: CitySearchAdapter by lazy { CitySearchAdapter() }

    // --- Location ---
    private var savedCity = ""
    /**
     * Latest trimmed input. Each pending search reads it when its delay ends, so it uses the text
     * current at that moment, not the text that started it.
     */
    private var searchText = ""
    /**
     * The listener below is registered in startLocating and unregistered in onStop.
     */
    private val locationHelper = LocationHelper.getInstance(AppContext.mApp.applicationContext)

    /**
     * Receives callbacks only between startLocating and onStop. A received location becomes a
     * default-city request unless its address equals savedCity.
     */
    private val locationListener = object : BDAbstractLocationListener() {
        override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
            loadingPopup?.dismiss()
            // Every diagnostic closes the loading dialog. Only these three locType values can show
            // a toast, and two of them only with the matching diagnosticType.
            when (locType) {
                62 -> ToastUtils.showToast("定位失败，请手动添加城市吧！")
                67 -> {
                    if (diagnosticType == 3) {
                        ToastUtils.showToast("定位失败，请手动添加城市吧！")
                    }
                }
                167 -> {
                    if (diagnosticType == 8) {
                        ToastUtils.showToast("定位失败，请检查是否开启定位权限！")
                    }
                }
            }
        }

        override fun onReceiveLocation(location: BDLocation?) {
            // A null location is ignored and leaves any loading dialog showing.
            location ?: return
            val addressString = location.buildAddress()
            // The label is set before the empty check, so a failed address still replaces the
            // previous label.
            mViewModel.currentCityName.value = "当前位置：$addressString"

            // An empty address counts as failure: manual mode is flagged, and onStop unregisters
            // the listener and stops location.
            if (addressString.isNullOrEmpty()) {
                mViewModel.setDefCityDone.value = true
                loadingPopup?.dismiss()
                onStop()
                ToastUtils.showToast("定位失败，请手动添加城市！")
            } else if (savedCity != addressString) {
                savedCity = addressString
                // The last argument is a "longitude,latitude" pair, for example "116.4,39.9".
                mViewModel.requestSetDefCity(
                    location.city,
                    addressString,
                    location.addrStr,
                    "${location.longitude},${location.latitude}"
                )
            }
            AppLog.d("LocationHelper", "定位成功 addrStrTemp== $addressString")
        }
    }

    // --- UI Setup ---

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(mActivity)
        // When hide_back is true, a saved default city leads straight to main (see the
        // setDefCityModel observer), and locating shows the loading dialog.
        arguments?.let {
            hideBack = it.getBoolean("hide_back", false)
        }

        val binding = mDatabind
        binding.setViewModel(mViewModel)
        binding.setFragment(this)
        mViewModel.addCityDone.value = hideBack

        // Permission launcher
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.values.all { it }
            if (granted) {
                // Granting switches to automatic mode, so the coming default-city result navigates
                // to main.
                hideBack = true
                mViewModel.setDefCityDone.value = false
                // Cleared so the first fix is not skipped by the savedCity comparison.
                savedCity = ""
                showLocationLoading()
                startLocating()
            } else {
                mViewModel.setDefCityDone.value = true
                ToastUtils.showToast("缺少定位权限，请手动添加！")
                // Settings open when either permission has no rationale to show, as happens after
                // the user has denied it and chosen not to be asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", mActivity.packageName, null)
                    }
                    // Set before leaving the app and cleared again in the settings callback.
                    AppContext.mApp.externalLaunching = true
                    settingsLauncher?.launch(intent)
                }
            }
        }

        // Only a RESULT_OK return from the city selection screen leads to main.
        cityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                navigateToMain()
            }
        }

        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            AppContext.mApp.externalLaunching = false
            // Only fine location is rechecked on return, so coarse permission alone counts as
            // denied.
            val finePermission = ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (finePermission != PackageManager.PERMISSION_GRANTED) {
                mViewModel.setDefCityDone.value = true
            } else {
                hideBack = true
                mViewModel.setDefCityDone.value = false
                savedCity = ""
                showLocationLoading()
                startLocating()
            }
        }

        // Check permission on start
        val finePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (finePermission != PackageManager.PERMISSION_GRANTED) {
            mViewModel.setDefCityDone.value = true
            showRequestLocationDialog()
        } else {
            // Shows the last stored city at once while a new fix is requested.
            savedCity = MmkvStore.getString("sp_save_location_city")
            mViewModel.currentCityName.value = "当前位置：$savedCity"
            mViewModel.setDefCityDone.value = false
            // In hide_back mode savedCity is cleared, so even an unchanged address is sent and
            // leads to main. Otherwise a fix equal to the stored city is skipped.
            if (hideBack) {
                savedCity = ""
                showLocationLoading()
            }
            startLocating()
        }

        binding.inputEdit.addTextChangedListener(this)
        binding.inputEdit.onFocusChangeListener = this
        // The hot list shows reArea, the result list shows the province list, and the history list
        // shows text-search results.
        binding.hotCityList.adapter = cityHotItemAdapter
        binding.searchResultList.adapter = citySFItemAdapter
        binding.historyList.adapter = citySearchAdapter
        // While the search box is active the back key goes to handleBack, which leaves search mode.
        val searchBack = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = handleBack()
        }
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, searchBack)
        mViewModel.addHotCityDone.observe(viewLifecycleOwner) { searchBack.isEnabled = it == true }
    }

    override fun initData() {
        // No initial data loading needed; data loaded in onResume
    }

    override fun layoutId(): Int = R.layout.fragment_city_add

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun createObserver() {
        mViewModel.hotCityInfo.observe(viewLifecycleOwner) { hotCity ->
            hotCity?.let { bindHotCities(it) }
        }

        // When the default city is saved, the city and success time are written off the main
        // thread and location stops. Only in hide_back mode does the user go to main.
        mViewModel.setDefCityModel.observe(viewLifecycleOwner) {
            GlobalScope.launch {
                MmkvStore.putString("sp_save_location_city", savedCity)
                MmkvStore.putLong("LOCATION_SUCCESS_TIME", System.currentTimeMillis())
            }
            locationHelper.stopLocation()
            loadingPopup?.dismiss()
            if (hideBack) {
                ToastUtils.showToast("定位成功！")
                appViewModel().locationState.value = 0
                navigateToMain()
            }
        }

        // Clearing savedCity lets the next callback send the same address again.
        mViewModel.addHotCityFail.observe(viewLifecycleOwner) {
            // location failed, dismiss loading
            savedCity = ""
            loadingPopup?.dismiss()
        }

        mViewModel.addCityModel.observe(viewLifecycleOwner) {
            appViewModel().cityChangedEvent.value = true
            ToastUtils.showToast("添加成功！")
            navigateToMain()
        }

        mViewModel.addCityFail.observe(viewLifecycleOwner) { errorModel ->
            ToastUtils.showToast(errorModel.errMsg)
            // After a failed add, handleBack leaves search mode, or leaves the screen if search is
            // not active.
            handleBack()
        }

        mViewModel.addHotCityModel.observe(viewLifecycleOwner) {
            appViewModel().cityChangedEvent.value = true
            ToastUtils.showToast("添加成功！")
            navigateToMain()
        }

        mViewModel.searchCityResult.observe(viewLifecycleOwner) { results ->
            showSearchResult(results)
        }

        // A failed search shows the same no-data view as an empty result.
        mViewModel.searchCityFail.observe(viewLifecycleOwner) {
            citySearchAdapter.setList(null)
            citySearchAdapter.isUseEmpty = true
            citySearchAdapter.setEmptyView(R.layout.view_item_search_empty_nodata)
        }
    }

    // --- Callbacks ---

    override fun onResume() {
        super.onResume()
        // Hot cities are requested on every resume, so the lists refresh after returning from city
        // selection or settings.
        mViewModel.requestHotCityInfo()
    }

    override fun onStop() {
        // Location stops whenever the fragment stops. Resuming does not restart it; only
        // startLocating does, through initView, a permission or settings result, or relocate.
        locationHelper.unregisterListener(locationListener)
        locationHelper.stopLocation()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(inputEdit: Editable?) {
        // Non-empty input schedules a search 800 ms later, while empty input clears the list at
        // once.
        if (!inputEdit.isNullOrEmpty()) {
            searchText = inputEdit.toString().trim()
            // Wait briefly before searching with the latest text
            GlobalScope.launch {
                delay(800L)
                // Whitespace-only input trims to empty and ends up here. The adapter is changed
                // only on the main thread.
                if (searchText.length > 0) {
                    mViewModel.requestSearchCity(searchText)
                } else {
                    withContext(Dispatchers.Main) {
                        citySearchAdapter.setList(null)
                        citySearchAdapter.isUseEmpty = true
                        citySearchAdapter.setEmptyView(R.layout.view_item_search_empty)
                    }
                }
            }
        } else {
            citySearchAdapter.setList(null)
            citySearchAdapter.isUseEmpty = true
            citySearchAdapter.setEmptyView(R.layout.view_item_search_empty)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focusing the search box enters search mode, which enables the back callback and clears
        // old results.
        if (hasFocus) {
            mViewModel.addHotCityDone.value = true
            citySearchAdapter.setList(null)
            citySearchAdapter.isUseEmpty = true
            citySearchAdapter.setEmptyView(R.layout.view_item_search_empty)
        }
    }

    // --- Internal helpers ---

    private fun bindHotCities(hotCity: CityHotBean) {
        val areaList = hotCity.reArea
        val shengFenList = hotCity.reShengFen

        cityHotItemAdapter.apply {
            // Click listeners are set again on every bind. A hot area is added directly with its
            // name, idKey and gfKey.
            setOnItemClickListener { _, _, position ->
                val item = data[position] as CityItemBean
                mViewModel.requestAddHotCity(item.name, item.idKey, item.gfKey)
            }
            setList(areaList)
        }
        citySFItemAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position] as CityItemBean
                openCitySelect(item)
            }
            setList(shengFenList)
        }
    }

    private fun showSearchResult(citySearchBean: CitySearchBean?) {
        val results = citySearchBean?.sRs
        // A null bean, a null list and an empty list all show the no-data view.
        if (results.isNullOrEmpty()) {
            citySearchAdapter.setList(null)
            citySearchAdapter.isUseEmpty = true
            citySearchAdapter.setEmptyView(R.layout.view_item_search_empty_nodata)
            return
        }
        // Stores the current query on each result item before it is displayed.
        results.forEach { it.searchText = searchText }
        citySearchAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position] as CityItemBean
                mViewModel.requestAddCity(item.name, item.idKey, item.gfKey)
            }
            setList(results)
        }
    }

    private fun showLocationLoading() {
        // Any open loading dialog is closed first, so only one is ever shown.
        loadingPopup?.dismiss()
        loadingPopup = XPopup.Builder(mActivity).run {
            shadowBgColor(Color.parseColor("#b3000000"))
            val dialog = LocationLoadingDialog(mActivity)
            asCustom(dialog)
        }.also { it.show() }
    }

    private fun showRequestLocationDialog() {
        val builder = XPopup.Builder(mActivity)
        // Confirm launches the permission request, and any exception is printed and ignored.
        // Cancel only shows a toast and leaves manual adding.
        val dialog = RequestLocationDialog(
            mActivity,
            {
                try {
                    permissionLauncher?.launch(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
                ToastUtils.showToast("请手动添加！")
            }
        )
        builder.asCustom(dialog)
        dialog.show()
    }

    private fun openCitySelect(bean: CityItemBean) {
        val fragment = CitySelectFragment()
        val args = Bundle().apply {
            putString("city_name", bean.name)
            // lLevel is passed as a string. A null intent means nothing is launched. A RESULT_OK
            // return reaches main through cityLauncher.
            putString("city_lLevel", bean.lLevel.toString())
            putString("city_idKey", bean.idKey)
        }
        fragment.arguments = args

        val intent = BaseReplaceFragmentActivity.createIntent(fragment, mActivity)
        if (intent != null) {
            cityLauncher?.launch(intent)
        }
    }

    private fun startLocating() {
        // Registers the shared listener, then starts locating; onStop undoes both.
        locationHelper.registerListener(locationListener)
        locationHelper.startLocation()
    }

    private fun navigateToMain() {
        // After opening main by route, handleBack either leaves search mode or closes this screen,
        // depending on addHotCityDone.
        appViewModel().cityChangedEvent.value = true // main should be refreshed
        RouteNavigator.navigateTo("/library_mvvm/MainActivity")
        handleBack()
    }

    // --- Back navigation ---

    fun handleBack() {
        // Back works in two steps. In search mode it clears and unfocuses the box, ends search
        // mode and hides the keyboard; otherwise it hands off to the activity's back press.
        if (mViewModel.addHotCityDone.value == true) {
            with(mDatabind) {
                inputEdit.setText("")
                inputEdit.clearFocus()
            }
            mViewModel.addHotCityDone.value = false
            KeyboardUtils.hideSoftInput(mActivity, listOf(mDatabind.inputEdit))
        } else {
            mActivity.onBackPressed()
        }
    }

    fun relocate() {
        // Clearing savedCity makes the next address go out even if it is unchanged. Unlike
        // initView, this path neither shows the loading dialog nor changes hideBack.
        savedCity = ""
        val finePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (finePermission != PackageManager.PERMISSION_GRANTED) {
            showRequestLocationDialog()
        } else {
            startLocating()
        }
    }
}
