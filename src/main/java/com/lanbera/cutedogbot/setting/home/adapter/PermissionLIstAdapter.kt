/*
 * Renders each PermissionBean as a table row of five text columns, with the background chosen by
 * the status flag. The last row gets its bottom corners rounded by dp15 so the table closes with
 * curved corners. A nonzero isClick marks the content column as a link: it is tinted and, through
 * MyOnClickListener's onNoDoubleClick, opens the password update screen for 1 or the personal
 * center screen for 2 or 3.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity
import com.lanbera.cutedogbot.databinding.ItemPermissionListBinding
import com.lanbera.cutedogbot.setting.account.UpdatePwdActivity
import com.lanbera.cutedogbot.setting.home.bean.PermissionBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class PermissionLIstAdapter(
    val list: List<PermissionBean>,
    onClick: (position: Int) -> Unit = {}
) : BaseRecyclerAdapter<PermissionBean, ItemPermissionListBinding>(R.layout.item_permission_list, onClick) {
    // Corner radius for the last row, read once when the adapter is built.
    var dp15 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
    override val baseList: MutableList<PermissionBean>
        get() = list as MutableList<PermissionBean>

    override fun onCreateViewHolder(binding: ItemPermissionListBinding) {
    }

    override fun bindData(binding: ItemPermissionListBinding, clickPosition: Int, holder: RecyclerView.ViewHolder) {
        val bean = baseList[clickPosition]
        binding.apply {
            permissionType.text = bean.item1
            permissionObjective.text = bean.item2
            permissionScene.text = bean.item3
            permissionSituation.text = bean.item4
            permissionContent.text = bean.item5
            llPermission.setBackgroundColor(ViewColorUtils.getColor(if (bean.status) R.color.color_184796 else R.color.color_1A4CA1))
            // list is the same object that baseList exposes, so this matches only the final
            // position.
            if (clickPosition == list.size - 1) {
                ViewColorUtils.setShapeSolidRadii(llPermission, ViewColorUtils.getColor(R.color.transparent), floatArrayOf( 0f,  0f, 0f, 0f,dp15.toFloat(), dp15.toFloat(), dp15.toFloat(), dp15.toFloat())) // 左下角和右下角
            }
            // Any positive value gets the link tint, but only 1, 2 and 3 open a screen when
            // tapped.
            if (bean.isClick > 0) {
                permissionContent.setTextColor((ViewColorUtils.getColor(R.color.color_15CCFF)))
            } else {
                permissionContent.setTextColor((ViewColorUtils.getColor(R.color.white)))
            }
            // A new listener is attached on every bind and captures this position's bean, so a
            // recycled view acts on the item it currently shows.
            permissionContent.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    if (bean.isClick != 0) {
                        when (bean.isClick) {
                            1 -> {
                                ActivityUtils.startActivity(UpdatePwdActivity::class.java)
                            }

                            2 -> {
                                ActivityUtils.startActivity(NewPersonalCenterActivity::class.java)
                            }

                            3 -> {
                                ActivityUtils.startActivity(NewPersonalCenterActivity::class.java)
                            }
                        }
                    }
                }

            })
        }
    }
}
