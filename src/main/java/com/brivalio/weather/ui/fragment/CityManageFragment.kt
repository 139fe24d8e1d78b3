/*
 * Shows the saved city list and lets the user edit it, add a city, or add the current location
 * when no entry has isDingwei set. onResume asks the view model for the list. The observer
 * callbacks put the result into cityList, and exitEditMode shows it in a BaseQuickAdapter with an
 * optional locate header. toggleEditMode copies cityList into editCityList; the user then reorders
 * rows through accept, marks and deletes rows, and on leaving the collected deletions and default
 * choice go to the view model. Tapping the header checks permissions, registers locationListener
 * and starts LocationHelper; a new non-empty address is sent to setDefCity. Interstitial and
 * banner ads are shown unless the app is ad free.
 */
package com.brivalio.weather.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.sharedViewModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tq.CityItemBean
import com.garrilix.common.bean.tq.CityManageBean
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.weather.ext.buildAddress
import com.brivalio.weather.listener.IndexPairFilter
import com.brivalio.weather.listener.OnRecyclerItemClickListener
import com.brivalio.weather.ui.adapter.CityManageItemAdapter
import com.brivalio.weather.ui.dialog.LocationLoadingDialog
import com.brivalio.weather.ui.dialog.RequestLocationDialog
import com.brivalio.weather.utils.CityItemTouchHelperCallback
import com.brivalio.weather.utils.LocationHelper
import com.brivalio.weather.viewmodel.CityManageViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentCityManageBinding
import java.util.Collections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdCallbacks
import unnamed.AppLog
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.MoRenResult
import unnamed.MmkvStore
import unnamed.PermissionUtil
import unnamed.StatusBarHelper
import unnamed.ToastUtils

/**
 * @describe 城市管理页面Fragment
 */
class CityManageFragment : BaseDbFragment<CityManageViewModel, FragmentCityManageBinding>(), IndexPairFilter {

    // ==================== 核心定位相关 ====================
    private val locationHelper = LocationHelper.getInstance(AppContext.mApp.applicationContext)
    /**
     * Loading dialog shown while locating. It is replaced on each request and dismissed by the
     * diagnostic callback, an empty address, a failed setDefCity or a non-null moRenResult.
     */
    private var loadingPopup: BasePopupView? = null

    // ==================== 权限相关 ====================
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Both launchers are registered in initView, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    // ==================== RecyclerView相关 ====================
    private var headView: View? = null
    /**
     * Shared by both modes; setList swaps its data between cityList and editCityList.
     */
    private val cityAdapter by lazy { CityManageItemAdapter() }
    /**
     * Built once in initRecyclerAdapter. It is attached to the RecyclerView only in edit mode and
     * detached with null on exit, so rows can be dragged only while editing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Added as an item touch listener only in edit mode; a long press on a row starts a drag.
     */
    private var itemClickListener: OnRecyclerItemClickListener? = null

    // ==================== 业务数据 ====================
    private var isEditMode = false
    /**
     * The list as last loaded from the view model, shown outside edit mode.
     */
    private val cityList = mutableListOf<CityItemBean>()
    /**
     * Working copy used in edit mode. addAll copies references, so itemType and isTixing changes
     * on these items also show on the same items in cityList.
     */
    private val editCityList = mutableListOf<CityItemBean>()
    /**
     * Ids of rows removed in edit mode. On leaving edit mode they go in one delCity call, joined
     * with joinToString's default ", " separator.
     */
    private val deletedCityIds = mutableListOf<Int>()
    /**
     * Row chosen with setCityTv, or moved to first after a delete, during edit mode; null means no
     * default change is sent.
     */
    private var defaultCity: CityItemBean? = null
    /**
     * Last address sent to setDefCity. A repeated fix with the same address is skipped;
     * onLocationFailed clears it so the next fix is sent again.
     */
    private var currentCity = ""
    /**
     * An isTixing row deleted through delTXCity. setDefaultTxCity removes it from cityList after
     * txDelResult arrives.
     */
    private var pendingDeleteCity: CityItemBean? = null

    // ==================== 定位监听器 ====================
    private val locationListener = object : BDAbstractLocationListener() {
        // Hides the loader on every diagnostic callback. Only the listed locType and
        // diagnosticType pairs also show a toast; any other pair just dismisses.
        override fun onLocDiagnosticMessage(
            locType: Int,
            diagnosticType: Int,
            diagnosticMessage: String
        ) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
            loadingPopup?.dismiss()
            when (locType) {
                62 -> {
                    ToastUtils.showToast("定位失败，请手动添加城市吧！")
                }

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

        // A null location is ignored. If the address from buildAddress equals currentCity, nothing
        // is sent and the loader stays open.
        override fun onReceiveLocation(location: BDLocation?) {
            location?.let { bd ->
                val addrStrTemp = bd.buildAddress()
                when {
                    addrStrTemp.isNullOrEmpty() -> {
                        loadingPopup?.dismiss()
                        // Reuses onStop, which unregisters this listener and stops LocationHelper.
                        onStop()
                        ToastUtils.showToast("定位失败，请手动添加城市！")
                    }

                    !TextUtils.equals(currentCity, addrStrTemp) -> {
                        currentCity = addrStrTemp
                        // Coordinates go as a "longitude,latitude" string, for example
                        // "116.4,39.9".
                        mViewModel.setDefCity(bd.city, addrStrTemp, bd.addrStr, "${bd.longitude},${bd.latitude}")
                    }
                }
                // Saved for every non-null fix, even when the address was empty.
                MmkvStore.putDouble("LAST_LOCATION_LONGITUDE", bd.longitude)
                MmkvStore.putDouble("LAST_LOCATION_LATITUDE", bd.latitude)
                AppLog.d("LocationHelper", "定位成功 addrStrTemp== $addrStrTemp")
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_city_manage

    /**
     * Each view model result is bound to its handler. Using viewLifecycleOwner removes the
     * observers with the view.
     */
    override fun createObserver() {
        mViewModel.moRenResult.observe(viewLifecycleOwner, ::onMoRenResult)
        mViewModel.defCityInfo.observe(viewLifecycleOwner, ::onCityListLoaded)
        mViewModel.loadingState.observe(viewLifecycleOwner, ::onFlagChanged)
        mViewModel.txDelResult.observe(viewLifecycleOwner, ::onCityDataRefreshed)
        mViewModel.setDefResult.observe(viewLifecycleOwner, ::onLocationSucceeded)
        mViewModel.setDefFail.observe(viewLifecycleOwner, ::onLocationFailed)
    }

    /**
     * Builds the long-press drag listener, which is attached only later in enterEditMode, then
     * tries the interstitial ad.
     */
    override fun initData() {
        itemClickListener = object : OnRecyclerItemClickListener(mDatabind.cityRv) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {}
            override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder) {
                viewHolder?.let {
                    // 首项为定位城市时不允许拖动
                    if (cityList.firstOrNull()?.isDingwei != 1 || viewHolder.layoutPosition != 0) {
                        itemTouchHelper?.startDrag(viewHolder)
                    }
                }
            }
        }

        showInterstitialAd()
    }

    /**
     * Registers both result launchers before the adapter setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(mActivity)
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onPermissionResult)
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSettingsResult)
        initRecyclerAdapter()
    }

    /**
     * Reloads the list every time the fragment resumes, for example after returning from
     * CityAddFragment. The result arrives through defCityInfo and also resets the view to normal
     * mode.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.requestDefCityInfo()
    }

    /**
     * Unregistering before stopping means no location callback reaches this fragment while it is
     * stopped.
     */
    override fun onStop() {
        locationHelper.unregisterListener(locationListener)
        locationHelper.stopLocation()
        super.onStop()
    }

    /**
     * In edit mode, back discards pending edits: the flag flips and the list is reloaded, while
     * deletedCityIds and defaultCity are never sent. Otherwise the activity handles back.
     */
    fun handleBackPress() {
        if (isEditMode) {
            isEditMode = isEditMode.not()
            mViewModel.requestDefCityInfo()
        } else {
            mActivity.onBackPressed()
        }
    }

    /**
     * On entering, the pending state is reset and cityList is copied. On leaving with no deletions
     * and no default choice, the view returns to normal at once.
     */
    fun toggleEditMode() {
        isEditMode = isEditMode.not()
        if (isEditMode) {
            deletedCityIds.clear()
            defaultCity = null
            editCityList.clear()
            editCityList.addAll(cityList)
            enterEditMode()
        } else {
            if (deletedCityIds.size > 0 || defaultCity != null) {
                // Deletions go first in one delCity call. setCity for the chosen default runs 300
                // ms later, and only if one was picked.
                GlobalScope.launch {
                    if (deletedCityIds.size > 0) {
                        mViewModel.delCity(deletedCityIds.joinToString())
                        delay(300)
                    }
                    defaultCity?.let {
                        mViewModel.setCity(it.id.toString(), true)
                    }
                }
            } else {
                exitEditMode()
            }
        }
    }

    /**
     * The shown rows (the adapter's data and editCityList) are reordered, and cityList too while no
     * city is deleted. The method returns true whether or not the swap ran.
     */
    override fun accept(fromPosition: Int, toPosition: Int): Boolean {
        // Adapter positions count the locate header; the lists do not.
        val from = fromPosition - cityAdapter.headerLayoutCount
        // With the header shown, headerLayoutCount is 1, so moving adapter row 3 to row 2 swaps
        // list indices 2 and 1. An index outside editCityList, such as -1 for the header, skips
        // the swap.
        val to = toPosition - cityAdapter.headerLayoutCount
        if (from in editCityList.indices && to in editCityList.indices) {
            Collections.swap(cityAdapter.data, from, to)
            Collections.swap(editCityList, from, to)
            // After a delete, editCityList is shorter than cityList, so the same indices would
            // point at different items there.
            if (deletedCityIds.isEmpty()) Collections.swap(cityList, from, to)
            cityAdapter.notifyItemMoved(fromPosition, toPosition)
        }
        return true
    }

    /**
     * The limit counts cityList. With 9 cities the user gets a toast; with 8, the view leaves edit
     * mode and CityAddFragment opens. The click is tracked in both cases.
     */
    fun addCity() {
        if (cityList.size >= 9) {
            ToastUtils.showToast("最多添加9个城市！")
        } else {
            exitEditMode()
            BaseReplaceFragmentActivity.start(
                CityAddFragment(), activity
            )
        }
        EventTracker.getInstance().track(AppContext.mApp.applicationContext, "ygtq_click_CityManagementPage")
    }

    /**
     * A non-null result dismisses the loader, saves moRenList through the view model, and finishes
     * the hosting activity.
     */
    private fun onMoRenResult(result: MoRenResult?) {
        result?.let {
            loadingPopup?.dismiss()
            mViewModel.saveDataBaseSelectCity(it.moRenList)
            activity?.finish()
        }
    }

    private fun onCityListLoaded(result: CityManageBean?) {
        result?.let {
            applyCityData(it)
        }
    }

    /**
     * Any non-null value, true or false, sets cityChangedEvent to true on the shared view model.
     */
    private fun onFlagChanged(result: Boolean?) {
        result?.let {
            sharedViewModel().cityChangedEvent.value = true
        }
    }

    /**
     * The content of the result is ignored, null included; only the arrival matters.
     */
    private fun onCityDataRefreshed(result: BaseRequestModel?) {
        setDefaultTxCity()
    }

    /**
     * Saves the located city and the IS_HAVE_LOCATION flag in a GlobalScope coroutine, stops
     * location and calls requestCitySelect.
     */
    private fun onLocationSucceeded(result: BaseRequestModel?) {
        GlobalScope.launch {
            MmkvStore.putString("sp_save_location_city", currentCity)
            MmkvStore.putBoolean("IS_HAVE_LOCATION", true)
        }
        locationHelper.stopLocation()
        ToastUtils.showToast("定位成功！")
        mViewModel.requestCitySelect()
    }

    /**
     * Clearing both the stored and the current city lets a later fix with the same address be sent
     * again.
     */
    private fun onLocationFailed(result: RequestFailModel?) {
        GlobalScope.launch {
            MmkvStore.putString("sp_save_location_city", "")
        }
        currentCity = ""
        loadingPopup?.dismiss()
        ToastUtils.showToast("定位失败！")
    }

    /**
     * Replaces cityList, rebuilds the normal view and loads a banner each time data arrives.
     */
    private fun applyCityData(city: CityManageBean) {
        cityList.clear()
        cityList.addAll(city.moRenList)
        exitEditMode()
        showCityTip()
    }

    /**
     * itemType 1 switches rows to the edit layout and makes the edit-only click ids active in
     * handleItemChildClick. Dragging is enabled here.
     */
    private fun enterEditMode() {
        editCityList.forEach { it.itemType = 1 }
        cityAdapter.setList(editCityList)
        mDatabind.locateIv.setImageResource(R.mipmap.icon_city_gou)
        itemTouchHelper?.attachToRecyclerView(mDatabind.cityRv)
        itemClickListener?.let { mDatabind.cityRv.addOnItemTouchListener(it) }
    }

    /**
     * Resets rows to itemType 0. The locate header appears only when no row has isDingwei 1; for
     * example, a list with such a row loses the header. Dragging is disabled.
     */
    private fun exitEditMode() {
        var dingwei = false
        cityList.forEach {
            it.itemType = 0
            if (it.isDingwei == 1) {
                dingwei = true
            }
        }
        if (dingwei) {
            headView?.let {
                cityAdapter.removeHeaderView(it)
            }
        } else {
            addHeadView()
        }
        cityAdapter.setList(cityList)
        mDatabind.locateIv.setImageResource(R.mipmap.icon_city_edit)
        itemTouchHelper?.attachToRecyclerView(null)
        itemClickListener?.let { mDatabind.cityRv.removeOnItemTouchListener(it) }
    }

    /**
     * The header is inflated once and reused. Its click listener and status bar inset are applied
     * again on every call.
     */
    private fun addHeadView() {
        if (headView == null) {
            headView = View.inflate(mActivity, R.layout.view_city_manage_head, null)
        }
        headView?.let {
            it.setOnClickListener {
                checkLocationPermission()
            }
            InsetHelper.applyStatusBarInset(it)
            cityAdapter.setHeaderView(it)
        }
    }

    /**
     * Dispatches on the clicked view id. itemType decides which ids act: 0 for normal rows, 1 for
     * edit rows.
     */
    private fun handleItemChildClick(
        adapter: CityManageItemAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = adapter.data[position]
        when (view.id) {
            R.id.setCityBtn -> {
                if (bean.itemType == 0) {
                    mViewModel.setCity(bean.id.toString(), true)
                }
            }

            R.id.btnDelete -> {
                if (bean.itemType == 0) {
                    // The last remaining row cannot be deleted; with one row the user gets a
                    // toast.
                    if (adapter.data.size > 1) {
                        // An isTixing row goes through delTXCity, so setDefaultTxCity can later
                        // choose a new one. Other rows go straight to delCity, and deleting the
                        // isDingwei row clears IS_HAVE_LOCATION.
                        if (bean.isTixing == 1) {
                            pendingDeleteCity = bean
                            mViewModel.delTXCity(bean.id.toString())
                        } else {
                            mViewModel.delCity(bean.id.toString())
                            if (bean.isDingwei == 1) {
                                MmkvStore.putBoolean("IS_HAVE_LOCATION", false)
                            }
                        }
                    } else {
                        ToastUtils.showToast("必须保留一个城市！")
                    }
                }
            }

            R.id.content_layout -> {
                if (bean.itemType == 0) {
                    // Posts the row position for a city switch; outside edit mode, handleBackPress
                    // then goes back.
                    sharedViewModel().switchCityEvent.value = position
                    handleBackPress()
                }
            }

            R.id.setCityTv -> {
                if (bean.itemType == 1) {
                    // Only the tapped row keeps isTixing 1. The choice is sent through defaultCity
                    // when leaving edit mode.
                    defaultCity = bean
                    adapter.data.forEach {
                        if (it.id == bean.id) {
                            it.isTixing = 1
                        } else
                            it.isTixing = 0
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            R.id.delIv -> {
                if (bean.itemType == 1) {
                    if (adapter.data.size > 1) {
                        // Nothing reaches the view model yet; toggleEditMode sends the collected
                        // ids. For example, deleting row 0 of [A(isTixing), B, C] leaves [B, C],
                        // and B becomes isTixing and defaultCity.
                        deletedCityIds.add(bean.id)
                        if (editCityList.size > position) {
                            // When the removed row was the default, the first entry takes the mark
                            // after the removal.
                            editCityList.removeAt(position)
                            if (bean.isTixing == 1) {
                                editCityList[0].isTixing = 1
                                defaultCity = editCityList[0]
                            }
                            adapter.setList(editCityList)
                        }
                    } else {
                        ToastUtils.showToast("必须保留一个城市！")
                    }
                }
            }
        }
    }

    /**
     * After txDelResult, waits 300 ms and drops the pending row from cityList. If no remaining row
     * has isTixing 1, it calls setCity on the first row with false; for example, [A(isTixing), B]
     * with A deleted leads to setCity(B.id, false).
     */
    private fun setDefaultTxCity() {
        if (cityList.isNotEmpty()) {
            GlobalScope.launch {
                delay(300)
                pendingDeleteCity?.let {
                    cityList.remove(it)
                    pendingDeleteCity = null
                }
                if (cityList.isNotEmpty()) {
                    var tixing = false
                    cityList.forEach {
                        if (it.isTixing == 1) {
                            tixing = true
                        }
                    }
                    if (!tixing) {
                        mViewModel.setCity(cityList[0].id.toString(), false)
                    }
                }
            }
        }
    }

    /**
     * Nothing is shown when the app is ad free. When checkPermission(16) is false, today's date is
     * stored under the key and a full-screen ad is shown with the given codes.
     */
    private fun showInterstitialAd() {
        if (AppContext.mApp.isAdFree()) return
        if (!PermissionUtil.checkPermission(16)) {
            val today = PermissionUtil.getCurrentDate()
            MmkvStore.putString("KEY_FULL_AD_CITY_MANAGE", today)
            InterFullSinglePresenter.Companion.getInstance(mActivity).showFullAd(
                1011, mActivity, AdCallbacks.empty()
            )
        }
    }

    /**
     * A new banner presenter is created and loaded into bannerAdLayout on each call, unless the
     * app is ad free.
     */
    private fun showCityTip() {
        if (AppContext.mApp.isAdFree()) return
        val bannerAdPresenter = BannerAdPresenter(mActivity)
        bannerAdPresenter.setAdInfo(1, "城市管理")
        bannerAdPresenter.loadAd(mDatabind.bannerAdLayout, mActivity)
    }

    // ==================== 权限和定位 ====================

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerAdapter() {
        // The ItemTouchHelper gets this fragment as its IndexPairFilter, so drags call accept.
        // Only the five listed child ids report clicks.
        mDatabind.cityRv.adapter = cityAdapter
        val callback = CityItemTouchHelperCallback(this)
        itemTouchHelper = ItemTouchHelper(callback)
        val adapter = cityAdapter
        adapter.addChildClickViewIds(
            R.id.content_layout,
            R.id.setCityBtn,
            R.id.btnDelete,
            R.id.delIv,
            R.id.setCityTv
        )
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            handleItemChildClick(adapter, baseAdapter, view, position)
        }
    }

    /**
     * Only fine location is checked: if it is missing the dialog appears, otherwise locating
     * starts.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showRequestLocationDialog()
        } else {
            requestLocation()
        }
    }

    /**
     * Confirming requests fine and coarse location together; declining only shows a toast.
     */
    private fun showRequestLocationDialog() {
        val builder = XPopup.Builder(mActivity)
        val popupView = RequestLocationDialog(
            mActivity,
            {
                try {
                    permissionLauncher?.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
                ToastUtils.showToast("请手动添加！")
            }
        )
        builder.asCustom(popupView)
        popupView.show()
    }

    /**
     * Locating starts only if every requested permission was granted. Otherwise, when the
     * rationale check returns false for either permission, the app details settings screen is
     * opened.
     */
    private fun onPermissionResult(map: Map<String, Boolean>) {
        val allGranted = map.values.all { it }
        if (allGranted) {
            requestLocation()
        } else {
            ToastUtils.showToast("缺少定位权限，请手动添加！")
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || !ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                try {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        setData(Uri.fromParts("package", mActivity.packageName, null))
                    }
                    // externalLaunching is set before the settings screen opens and reset if the
                    // launch throws, or on return in onSettingsResult.
                    AppContext.mApp.externalLaunching = true
                    settingsLauncher?.launch(intent)
                } catch (e: Exception) {
                    AppContext.mApp.externalLaunching = false
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * On return from settings, locating starts if fine location is now granted.
     */
    private fun onSettingsResult(result: ActivityResult) {
        AppContext.mApp.externalLaunching = false
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestLocation()
        }
    }

    /**
     * The loader is shown before the listener is registered and location starts, so a quick result
     * still finds a dialog to dismiss.
     */
    private fun requestLocation() {
        showLoadingDialog()
        locationHelper.registerListener(locationListener)
        locationHelper.startLocation()
    }

    /**
     * Any earlier dialog is dismissed first, so only one loader is open. The shadow is
     * semi-transparent black in ARGB.
     */
    private fun showLoadingDialog() {
        loadingPopup?.dismiss()
        val loadingDialog = XPopup.Builder(mActivity)
        loadingDialog.shadowBgColor(Color.parseColor("#b3000000"))
        val loadingView = LocationLoadingDialog(mActivity)
        loadingDialog.asCustom(loadingView)
        loadingPopup = loadingView
        loadingView.show()
    }
}
