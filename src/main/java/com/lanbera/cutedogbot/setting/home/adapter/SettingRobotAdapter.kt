/*
 * Shows a robot's settings as a RecyclerView list in which each SettingRobotBean's viewItemType
 * selects one of five row layouts. onCreateViewHolder inflates the layout for that type and wraps
 * it in a holder that binds it through DataBindingUtil. onBindViewHolder then fills the row from
 * the bean and finishes with setBgShape, which draws the shared background and the optional bottom
 * divider. The slider row clamps the value on release, stores it back in the bean and sends it
 * through the fragment's view model. The robot-info row forwards its taps to
 * settingLoonaRobotListener.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.databinding.AiAdapterItem2Binding
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem2Binding
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem3Binding
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem4Binding
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem5Binding
import com.lanbera.cutedogbot.setting.home.bean.SettingRobotBean
import com.lanbera.cutedogbot.setting.home.fragment.SettingRoBotFragment
import com.lanbera.cutedogbot.setting.home.viewmodel.SettingRbFgViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * The list is kept by reference and indexed by adapter position, so the caller must notify the
 * adapter after changing it. The fragment supplies the setting-type constants and the view model
 * that slider rows use.
 */
class SettingRobotAdapter(
    private val mutableList: List<SettingRobotBean>,
    private val settingRoBotFragment: SettingRoBotFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes are compared against bean.viewItemType. Any value other than 1 to 4 falls
     * through to the type-5 layout in onCreateViewHolder.
     */
    val viewItemType1 = 1
    val viewItemType2 = 2
    val viewItemType3 = 3
    val viewItemType4 = 4
    val viewItemType5 = 5

    /**
     * Nullable, and every call goes through ?., so taps on the type-4 row do nothing until a
     * listener is assigned.
     */
    var settingLoonaRobotListener: SettingLoonaRobotListener? = null

    /**
     * For an unexpected viewType such as 7, the else branch inflates setting_robot_adapter_item5
     * and returns a ViewType5Holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewItemType1) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_adapter_item2, parent, false)
            ViewType1Holder(itemView)
        } else if (viewType == viewItemType2) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.setting_robot_adapter_item2, parent, false)
            ViewType2Holder(itemView)
        } else if (viewType == viewItemType3) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.setting_robot_adapter_item3, parent, false)
            ViewType3Holder(itemView)
        } else if (viewType == viewItemType4) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.setting_robot_adapter_item4, parent, false)
            ViewType4Holder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.setting_robot_adapter_item5, parent, false)
            ViewType5Holder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }

    /**
     * The branch is chosen from the bean's type, and each branch also checks the holder's class.
     * If the two disagree, the row is left unbound without any error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mutableList[position]
        if (getItemViewType(position) == viewItemType1) {
            if (holder is ViewType1Holder) {
                // Type 1 is a section-style row: a title, a rounded line filled with color_ffa201
                // and 16dp of vertical padding.
                holder.aiAdapterItem2Binding!!.appsTitle.text =
                    StringUtils.isEmpty(bean.title)
                ViewColorUtils.setShapeSolid(
                    holder.aiAdapterItem2Binding!!.roundLine,
                    ViewColorUtils.getColor(R.color.color_ffa201),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )
                val dp16 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                holder.aiAdapterItem2Binding!!.root.setPadding(0, dp16, 0, dp16)
            }
        } else if (getItemViewType(position) == viewItemType2) {
            if (holder is ViewType2Holder) {
                // powerIcon sets both the battery icon and the percentage text from this one
                // value.
                val electricQuantity: Int = bean.electricQuantity
                powerIcon(
                    electricQuantity,
                    holder.settingRobotAdapterItem2Binding!!.robotPowerIcon,
                    holder.settingRobotAdapterItem2Binding!!.robotPower
                )
                holder.settingRobotAdapterItem2Binding!!.robotPowerTitle.text =
                    StringUtils.isEmpty(bean.title)

                setBgShape(
                    holder.settingRobotAdapterItem2Binding!!.root,
                    bean,
                    holder.settingRobotAdapterItem2Binding!!.bottomLine
                )
            }
        } else if (getItemViewType(position) == viewItemType3) {
            if (holder is ViewType3Holder) {
                // The listener is replaced on every bind. This lets a recycled holder act only for
                // the bean it currently shows, since the listener captures that bean.
                holder.settingRobotAdapterItem3Binding!!.seekBarBrightness.setOnSeekBarChangeListener(
                    object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {

                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        // Nothing is committed while dragging; the value is applied only on
                        // release. For example, a release at 4 snaps the thumb back to 10 and
                        // shows "10%", and a release at 100 stays at 100.
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            var progress: Int? = seekBar?.progress
                            if (progress != null){
                                if (progress <= 10){
                                    progress = 10
                                    seekBar?.progress = progress
                                }else if (progress >= 100){
                                    progress = 100
                                    seekBar?.progress = progress
                                }
                                val settingRobotAdapterItem3Binding = (holder as ViewType3Holder).settingRobotAdapterItem3Binding
                                settingRobotAdapterItem3Binding!!.robotBrightness.text = "$progress%"

                                // Storing the value in the bean lets a later rebind, after
                                // scrolling, restore the thumb and label from
                                // bean.seekBarProgress.
                                bean.seekBarProgress = progress

                                // A command is sent only when settingType matches the fragment's
                                // brightnessType or volumeType. Only the first argument differs
                                // between the two. Any other settingType updates just the label
                                // and the bean.
                                if (bean.settingType == settingRoBotFragment.brightnessType){
                                    (settingRoBotFragment.mViewModel as SettingRbFgViewModel).sendSettingCommand(2,progress,2)
                                }else if (bean.settingType == settingRoBotFragment.volumeType){
                                    (settingRoBotFragment.mViewModel as SettingRbFgViewModel).sendSettingCommand(3,progress,2)
                                }


                            }
                        }
                    })
                // This runs after the listener is attached. A programmatic setProgress reaches
                // only the empty onProgressChanged, not onStopTrackingTouch, so binding never
                // sends a command.
                holder.settingRobotAdapterItem3Binding!!.seekBarBrightness.setProgress(bean.seekBarProgress)
                holder.settingRobotAdapterItem3Binding!!.robotBrightness.text = "${bean.seekBarProgress}%"
                holder.settingRobotAdapterItem3Binding!!.robotBrightnessTitle.text = StringUtils.isEmpty(bean.title)
                setBgShape(
                    holder.settingRobotAdapterItem3Binding!!.root,
                    bean,
                    holder.settingRobotAdapterItem3Binding!!.bottomLine
                )
            }
        } else if (getItemViewType(position) == viewItemType4) {
            if (holder is ViewType4Holder) {
                // Unlike the other rows, title and rightTip are assigned directly here rather than
                // through StringUtils.isEmpty.
                holder.settingRobotAdapterItem4Binding!!.loonaName.text = bean.title
                holder.settingRobotAdapterItem4Binding!!.loonaSn.text = bean.rightTip
                holder.settingRobotAdapterItem4Binding!!.addLoona.text =
                    LanguageUtils.getLanguageString(R.string.set_add_loona)
                holder.settingRobotAdapterItem4Binding!!.switchLoona.text =
                    LanguageUtils.getLanguageString(R.string.hm_switch_loona)
                holder.settingRobotAdapterItem4Binding!!.loonaName.setOnClickListener {
                    settingLoonaRobotListener?.settingLoonaName()
                }

                holder.settingRobotAdapterItem4Binding!!.addLoona.setOnClickListener {
                    settingLoonaRobotListener?.addLoona()
                }

                holder.settingRobotAdapterItem4Binding!!.switchLoona.setOnClickListener {
                    settingLoonaRobotListener?.switchLoonaConnect()
                }

                // The switch button is reset to GONE on every bind so a recycled row cannot keep
                // it visible. It reappears only when the stored user data parses and robot_info
                // has more than one entry. With a single robot, or unparsable data, it stays
                // hidden.
                holder.settingRobotAdapterItem4Binding!!.switchLoona.visibility = View.GONE
                val userInfo = JsonTricks.getSimpleObject(
                    MmkvManager.getUserData(),
                    UserInfoX::class.java
                )
                if (userInfo != null) {
                    if (userInfo.robot_info != null) {
                        if (userInfo.robot_info!!.size > 1) {
                            holder.settingRobotAdapterItem4Binding!!.switchLoona.visibility =
                                View.VISIBLE
                        }
                    }
                }
                // 图标尺寸
                val iconSize = ViewLayoutUtils.getDimensionDp(R.dimen.dp_18)
                // Sets the add icon as the left drawable of addLoona at 18dp by 18dp.
                ViewLayoutUtils.setDrawableLeft(
                    holder.settingRobotAdapterItem4Binding!!.addLoona,
                    R.drawable.publish_icon_add_white,
                    iconSize,
                    iconSize
                )
                // No divider view is passed, so this row's divider visibility is never changed.
                setBgShape(holder.settingRobotAdapterItem4Binding!!.root, bean)
            }
        } else {
            if (holder is ViewType5Holder) {
                // The bean's iconRes is shown in the systemUpdateRightArrow image.
                holder.settingRobotAdapterItem5Binding!!.systemUpdateRightArrow.setImageResource(
                    bean.iconRes
                )
                holder.settingRobotAdapterItem5Binding!!.systemUpdateTitle.text =
                    StringUtils.isEmpty(bean.title)
                holder.settingRobotAdapterItem5Binding!!.systemUpdateVersion.text =
                    StringUtils.isEmpty(bean.rightTip)
                setBgShape(
                    holder.settingRobotAdapterItem5Binding!!.root,
                    bean,
                    holder.settingRobotAdapterItem5Binding!!.bottomLine
                )
            }
        }
    }

    /**
     * The divider is hidden only when bottomLineVisibility is exactly 0; any other value shows it,
     * and a null lineView skips that step. The background is a gradient with the same color at
     * both ends, so it is an even fill, with corner radii taken from the bean's floatArray.
     */
    private fun setBgShape(
        bgView: View,
        settingRobotBean: SettingRobotBean,
        lineView: View? = null
    ) {
        if (settingRobotBean.bottomLineVisibility == 0) {
            lineView?.visibility = View.GONE
        } else {
            lineView?.visibility = View.VISIBLE
        }

        ViewColorUtils.setGradientRadii(
            bgView,
            intArrayOf(
                ViewColorUtils.getColor(R.color.color_4dEFDAAB),
                ViewColorUtils.getColor(R.color.color_4dEFDAAB)
            ),
            settingRobotBean.floatArray
        )
    }

    /**
     * Each holder binds its inflated view once, at creation. Bind code then dereferences the
     * nullable binding with !!.
     */
    inner class ViewType1Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var aiAdapterItem2Binding: AiAdapterItem2Binding? = null

        init {
            aiAdapterItem2Binding = DataBindingUtil.bind(itemView)
        }
    }

    inner class ViewType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var settingRobotAdapterItem2Binding: SettingRobotAdapterItem2Binding? = null

        init {
            settingRobotAdapterItem2Binding = DataBindingUtil.bind(itemView)
        }
    }

    inner class ViewType3Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var settingRobotAdapterItem3Binding: SettingRobotAdapterItem3Binding? = null

        init {
            settingRobotAdapterItem3Binding = DataBindingUtil.bind(itemView)
        }
    }

    inner class ViewType4Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var settingRobotAdapterItem4Binding: SettingRobotAdapterItem4Binding? = null

        init {
            settingRobotAdapterItem4Binding = DataBindingUtil.bind(itemView)
        }
    }

    inner class ViewType5Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var settingRobotAdapterItem5Binding: SettingRobotAdapterItem5Binding? = null

        init {
            settingRobotAdapterItem5Binding = DataBindingUtil.bind(itemView)
        }
    }

    /**
     * Maps battery to an icon in ten-wide buckets: 0 to 4 gives icon_battary_5, 5 to 14 gives
     * icon_battary_15, and so on up to 95 and above, which gives icon_battary_100. For example, 37
     * selects icon_battary_45. A negative value matches no branch, so the view keeps its previous
     * background while the text still shows, for example, "-1%".
     */
    private fun powerIcon(battery: Int, robotPowerTv: View, tvRobotPower: TextView) {
        if (battery in 0..4) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_5)
        } else if (battery in 5..14) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_15)
        } else if (battery in 15..24) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_25)
        } else if (battery in 25..34) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_35)
        } else if (battery in 35..44) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_45)
        } else if (battery in 45..54) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_55)
        } else if (battery in 55..64) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_65)
        } else if (battery in 65..74) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_75)
        } else if (battery in 75..84) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_85)
        } else if (battery in 85..94) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_95)
        } else if (battery >= 95) {
            robotPowerTv.setBackgroundResource(R.drawable.icon_battary_100)
        }
        tvRobotPower.text = "$battery%"
    }

    /**
     * The type is read from the bean at that position. onCreateViewHolder and onBindViewHolder
     * therefore agree only as long as a bean's viewItemType does not change between the two calls.
     */
    override fun getItemViewType(position: Int): Int {
        return mutableList[position].viewItemType
    }

    /**
     * Implemented by the host. The three methods correspond to taps on the type-4 row's name text,
     * add button and switch button.
     */
    interface SettingLoonaRobotListener {
        fun settingLoonaName()

        fun addLoona()

        fun switchLoonaConnect()
    }

}
