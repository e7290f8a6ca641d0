/*
 * Shows robots as rows of a RecyclerView, each with its Wi-Fi SSID, a display name and a reset
 * label, and marks the row whose robot_num matches the stored AP serial while the socket is
 * connected. The base adapter takes the item layout and the click callback, which receives the row
 * position. onCreateViewHolder styles each row once, and bindData fills it on every bind.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.databinding.LoonasWifiListItemBinding
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.Utils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LoonasWifiListAdapter(
    override val baseList: MutableList<UserRobotInfo>,
    onClick: (position: Int) -> Unit
) : BaseRecyclerAdapter2<UserRobotInfo, LoonasWifiListItemBinding>(
    R.layout.loonas_wifi_list_item,
    onClick
) {

    /**
     * Gives the row root a rounded solid background once per holder, so binds don't repeat it.
     */
    override fun onCreateViewHolder(binding: LoonasWifiListItemBinding) {
        ViewColorUtils.setShapeSolid(
            binding.root,
            ViewColorUtils.getColor(R.color.color_f6f1d3),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
    }

    override fun bindData(
        binding: LoonasWifiListItemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Hides the badge before each bind because holders are recycled; a row reused from the
        // connected robot would otherwise keep showing it.
        binding.connectType.visibility = View.GONE
        binding.loonaConnect.text = LanguageUtils.getLanguageString(R.string.cr_reset)
        baseList[position]?.apply {
            binding.connectWifiName.text = StringUtils.isEmpty(ssid)
            // When robot_name is empty, the name shown comes from robot_num through
            // Utils.getSplitLoonaSn.
            val string =
                if (TextUtils.isEmpty(robot_name)) Utils.getSplitLoonaSn(robot_num) else robot_name
            binding.loonaName.text = StringUtils.isEmpty(string)
            // Mark the robot that is currently connected over the socket
            if (SocketManager.getInstance().isConnect() && TextUtils.equals(
                    MmkvManager.getApSN(),
                    robot_num
                )
            ) {
                binding.connectType.visibility = View.VISIBLE
                binding.connectType.text = LanguageUtils.getLanguageString(R.string.hm_current_connect_loona)
                // Builds a 6dp round dot left of the badge text; setCompoundDrawables draws with
                // the drawable's own bounds, so without setBounds the dot would not appear.
                val drawable = GradientDrawable()
                drawable.cornerRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_180).toFloat()
                drawable.setColor(ViewColorUtils.getColor(R.color.color_33B500))
                drawable.setBounds(
                    0,
                    0,
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_6),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
                )
                binding.connectType.setCompoundDrawables(drawable, null, null, null)
                binding.connectType.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                // Removes the badge view's background so only the dot and text show.
                binding.connectType.background = null
            }
        }
    }
}
