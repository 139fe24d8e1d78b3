/*
 * Lets the user drill down through a hierarchy of cities and add one. initData reads the parent's
 * name, level and id key from the arguments and asks the view model for that level's entries,
 * which then fill the list adapter. Tapping an entry without children adds that city through the
 * view model. Tapping an entry with children starts a new instance of this fragment inside
 * BaseReplaceFragmentActivity and waits for its result. When a level adds a city it sets RESULT_OK
 * and goes back, and each parent that receives RESULT_OK does the same, so the whole chain of
 * screens closes.
 */
package com.brivalio.weather.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.tq.CityItemBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.weather.ui.adapter.CityItemAdapter
import com.brivalio.weather.viewmodel.CitySelectViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentCitySelectBinding
import unnamed.StatusBarHelper
import unnamed.ToastUtils

class CitySelectFragment : BaseDbFragment<CitySelectViewModel, FragmentCitySelectBinding>() {

    /**
     * Created on first use and attached to the RecyclerView in initView; item clicks read their
     * entry from this adapter's data by position.
     */
    private val cityItemAdapter: CityItemAdapter by lazy { CityItemAdapter() }

    /**
     * Stays null until initView registers it, so openChildCity launches nothing before then.
     */
    private var activityLauncher : ActivityResultLauncher<Intent>? = null

    private fun showCities(list : List<CityItemBean>) {
        cityItemAdapter.apply {
            setOnItemClickListener { _, _, position ->
                val itemData = data[position]
                if (!itemData.hasChild) {
                    mViewModel.addCity(itemData.name, itemData.idKey, itemData.gfKey)
                } else {
                    //进入子界面
                    openChildCity(itemData)
                }
            }
        }
        cityItemAdapter.setList(list)
    }

    private fun openChildCity(bean : CityItemBean) {
        val fragment = CitySelectFragment()
        fragment.arguments = Bundle().apply {
            putString("city_name", bean.name)
            // The level is stored as a string because initData reads all three values with
            // getString, each defaulting to an empty string.
            putString("city_lLevel", bean.lLevel.toString())
            putString("city_idKey", bean.idKey)
        }
        val intent = BaseReplaceFragmentActivity.createIntent(fragment, mActivity)
        // createIntent may return null, in which case no child level opens.
        intent?.let {
            activityLauncher?.launch(it)
        }
    }

    fun goBack() {
        mActivity.onBackPressed()
    }

    override fun createObserver() {
        mViewModel.addCityResult.observe(viewLifecycleOwner) {
            // Tells the rest of the app that the saved cities changed before this screen closes
            // with RESULT_OK.
            getAppViewModel().cityChangedEvent.setValue(true)
            ToastUtils.showToast("添加成功！")
            mActivity.setResult(Activity.RESULT_OK, Intent())
            goBack()
        }

        mViewModel.addCityFail.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it.errMsg)
        }

        mViewModel.cityInfoResult.observe(viewLifecycleOwner) {
            // An empty result leaves the list unchanged.
            if (it.rsList.isNotEmpty()) {
                showCities(it.rsList)
            }
        }

        mViewModel.cityInfoFail.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it.errMsg)
            // A failed load shows the error and also leaves this level.
            goBack()
        }
    }

    override fun initData() {
        // Without arguments the title stays unset and no request is made.
        arguments?.let {
            val cityName = it.getString("city_name", "")
            val cityLevel = it.getString("city_lLevel", "")
            val cityIdKey = it.getString("city_idKey", "")
            mDatabind.selectCityTv.text = cityName
            mViewModel.requestCityInfo(cityLevel, cityName, cityIdKey)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(mActivity)
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this@CitySelectFragment)

        mDatabind.cityListRv.adapter = cityItemAdapter

        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK from a child level is passed upward; any other result code leaves
            // this level open so the user can pick another entry.
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    mActivity.setResult(Activity.RESULT_OK, Intent())
                    goBack()
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_city_select
    }
}
