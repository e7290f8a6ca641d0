/*
 * Lists whether the app holds the location and camera permissions, and a tap on a row opens a
 * permission screen through GpsUtil. The adapter holds the same list that the activity fills. The
 * rows are rebuilt in onResume, so returning from that screen shows the updated grant state.
 */
package com.lanbera.cutedogbot.setting.home.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityLoonaNetworkPermissionBinding
import com.lanbera.cutedogbot.setting.home.adapter.LoonaNetworkPermissionAdapter
import com.lanbera.cutedogbot.setting.home.bean.LoonaNetWorkPermissBean
import com.lanbera.cutedogbot.utils.GpsUtil
import com.luck.picture.lib.permissions.PermissionUtil
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils.getLanguageString
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LoonaNetworkPermissionActivity :
    BaseCommonTitleActivity<ActivityLoonaNetworkPermissionBinding, BaseViewModel>() {

    var loonaNetworkPermissionAdapter: LoonaNetworkPermissionAdapter? = null
    /**
     * Shared with the adapter by reference. onResume clears and refills it in place, then notifies
     * the adapter, and never replaces the list object.
     */
    val permissionDataList = mutableListOf<LoonaNetWorkPermissBean>()

    override fun switchLanguage() {
        titleText.text = getLanguageString(R.string.loona_network_permission_title)
    }

    override fun initView() {
        super.initView()
        ViewLayoutUtils.setCommMargen(mDatabinding.recyclerView, this)
        mDatabinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The trailing lambda is the adapter's row-tap callback, and it is the same for both rows.
        loonaNetworkPermissionAdapter = LoonaNetworkPermissionAdapter(permissionDataList) {
            GpsUtil.startPermissionActivity(this)
        }
        mDatabinding.recyclerView.adapter = loonaNetworkPermissionAdapter
    }

    override fun initData() {

    }
    override fun onResume() {
        super.onResume()
        permissionDataList.clear()
        // Row 0 is location, which counts as granted only when both coarse and fine location are
        // held. Any other index is the camera row.
        for (position in 0..1) {
            val bean = when (position) {
                0 -> {
                    val title = getLanguageString(R.string.cn_set_location_title)
                    val tip = getLanguageString(R.string.loona_network_local_permission_tip)
                    LoonaNetWorkPermissBean(title, tip, PermissionUtil.hasPermissions(
                        this, android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION))
                }
                else -> {
                    val title = getLanguageString(R.string.cr_set_camera_permission)
                    val tip = getLanguageString(R.string.loona_network_camera_permission_tip)
                    LoonaNetWorkPermissBean(title, tip, PermissionUtil.hasPermissions(this, android.Manifest.permission.CAMERA))
                }
            }
            permissionDataList.add(bean)
        }
        // Safe call, so a refill before initView has built the adapter only updates the list.
        loonaNetworkPermissionAdapter?.notifyDataSetChanged()

    }

    override fun createObserver() {

    }

    override fun initClick() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loona_network_permission
    }

}
