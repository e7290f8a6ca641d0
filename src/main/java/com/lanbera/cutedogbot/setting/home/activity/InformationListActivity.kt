/*
 * Shows a list of the personal data items the app collects, one row per item, each pairing
 * localized description texts with the value held for this user or device. initData reads the
 * stored user record from MMKV as JSON into UserInfoX and derives an age bracket, a gender label
 * and a birthday text from it. Device model, OS release, local IP address, app version and the
 * stored robot version fill the remaining rows. initView styles the header and card shapes,
 * switchLanguage sets the localized headings, and initData builds the rows and hands them to
 * PermissionLIstAdapter on a vertical LinearLayoutManager.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityPermissionListBinding
import com.lanbera.cutedogbot.program.andserver.util.ProgramNetUtils
import com.lanbera.cutedogbot.setting.home.adapter.PermissionLIstAdapter
import com.lanbera.cutedogbot.setting.home.bean.PermissionBean
import com.lanbera.cutedogbot.utils.DateUtil
import com.lanbera.cutedogbot.utils.Utils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils.getLanguageString
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.net.InetAddress

class InformationListActivity : BaseCommonTitleActivity<ActivityPermissionListBinding, BaseViewModel>() {
    /**
     * Rows in display order; initData appends to it and the adapter is built over this same list,
     * so row order is exactly append order.
     */
    private var beanList: MutableList<PermissionBean> = ArrayList()
    /**
     * Stays null until initData creates it.
     */
    private var adapter: PermissionLIstAdapter? = null

    /**
     * No clicks are wired at activity level.
     */
    override fun initClick() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_list
    }

    override fun initView() {
        super.initView()
        // Converted to Float because the radii arrays below take float values.
        val dp15 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_15).toFloat()
        // The header gets dp15 in the first four radius slots and the card below gets it in the
        // last four, so the two shapes round complementary ends of one visual block.
        ViewColorUtils.setShapeSolidRadii(mDatabinding.llPermission,
            ViewColorUtils.getColor(R.color.color_199CF7),
            floatArrayOf(dp15, dp15, dp15, dp15, 0f, 0f, 0f, 0f)
        )
        ViewColorUtils.setShapeSolidRadii(mDatabinding.cardPermission,
            ViewColorUtils.getColor(R.color.color_1A4CA1),
            floatArrayOf(0f, 0f, 0f, 0f, dp15, dp15, dp15, dp15)
        )
        // Only llPermission gets the common side margins.
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.llPermission,this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.llPermission,this)


    }

    /**
     * Sets the screen title and the four column headings from localized strings.
     */
    override fun switchLanguage() {
        titleText.text = getLanguageString(R.string.set_personal_information_collection)
        mDatabinding.permissionSituation.text = getLanguageString(R.string.pc_description)
        mDatabinding.permissionContent.text = getLanguageString(R.string.pc_content)
        mDatabinding.permissionObjective.text = getLanguageString(R.string.pc_destination)
        mDatabinding.permissionScene.text = getLanguageString(R.string.pc_scene)
    }

    override fun initData() {
        // userBean is null when no stored user data parses; then age, gender and birth stay empty
        // and every userBean?.x field below falls back to "".
        var userBean = JsonTricks.getSimpleObject(MmkvManager.getUserData(), UserInfoX::class.java)
        var age = ""
        var gender = ""
        var birth = ""
        if (userBean != null) {
            XLog.i("用户信息=" + JsonTricks.getSimpleString(userBean))
            // user_age is compared as a code, not as years: 2 or more gives ">=16", while 1, 0 or
            // a negative value gives "<16".
            if (userBean.user_age > 1) {
                age = ">=16"
            } else {
                age = "<16"
            }
            // Codes 1, 2 and 3 map to three localized labels; any other code, for example 0,
            // leaves the gender cell empty.
            gender = when (userBean.gender) {
                1 -> getLanguageString(R.string.my_secrecy)//保密
                2 -> getLanguageString(R.string.my_boy)
                3 -> getLanguageString(R.string.my_girl)
                else -> ""
            }

            // The result of StringUtils.isEmpty is itself tested with isNotEmpty. When that
            // passes, birthday must hold a plain decimal number, since toLong throws on anything
            // else; a null birthday becomes 0.
            var bir = if (StringUtils.isEmpty(userBean.birthday).isNotEmpty()) {
                userBean.birthday?.toLong() ?: 0L
            } else {
                0L
            }

            // 0 stands for no birthday and shows the setting_birth text instead; any other value
            // is formatted as yyyy-MM-dd, so 0 can never be shown as a date.
            birth = if (bir == 0L) {
                getLanguageString(R.string.setting_birth)
            } else {
                DateUtil.getDateToString(bir, "yyyy-MM-dd")
            }
        }
        // The address may be null, in which case the IP row shows an empty string.
        val address: InetAddress? = ProgramNetUtils.getLocalIPAddress()
        val hostAddress = if (address != null) address.hostAddress as String else ""

        // Shown as stored, with no parsing.
        val robotVersionJson = MmkvManager.getRobotVersionJson()

        mDatabinding.rvPermission.layoutManager = LinearLayoutManager(this)

        // Each PermissionBean takes three description strings, the shared pc_collect label, the
        // displayed value and a Boolean; rows that show a jump text also pass an Int.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_email_1),
                getLanguageString(R.string.pc_email_2),
                getLanguageString(R.string.pc_email_3),
                getLanguageString(R.string.pc_collect),
                userBean?.email ?: "",
                false
            )
        )

        // Shows a jump-to-settings text instead of a value and passes 1, the first of the three
        // Ints used in this list.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_password_1),
                getLanguageString(R.string.pc_password_2),
                getLanguageString(R.string.pc_password_3),
                getLanguageString(R.string.pc_collect),
                getLanguageString(R.string.pc_jump_setting),
                true,
                1
            )
        )

        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_area_1),
                getLanguageString(R.string.pc_area_2),
                getLanguageString(R.string.pc_area_3),
                getLanguageString(R.string.pc_collect),
                userBean?.region ?: "",
                false
            )
        )

        // Uses the bracket from above, so a missing user gives an empty cell here.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_age_1),
                getLanguageString(R.string.pc_age_2),
                getLanguageString(R.string.pc_age_3),
                getLanguageString(R.string.pc_collect),
                age,
                true
            )
        )

        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_man_1),
                getLanguageString(R.string.pc_man_2),
                getLanguageString(R.string.pc_man_3),
                getLanguageString(R.string.pc_collect),
                userBean?.family_email ?: "",
                false
            )
        )

        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_sex_1),
                getLanguageString(R.string.pc_sex_2),
                getLanguageString(R.string.pc_sex_3),
                getLanguageString(R.string.pc_collect),
                gender,
                false
            )
        )

        // Nickname comes straight from the user record, or "" without one.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_nickname_1),
                getLanguageString(R.string.pc_nickname_2),
                getLanguageString(R.string.pc_nickname_3),
                getLanguageString(R.string.pc_collect),
                userBean?.nick_name ?: "",
                true
            )
        )

        // Shows either the formatted date or the setting_birth prompt, never the raw timestamp.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_birthday_1),
                getLanguageString(R.string.pc_birthday_2),
                getLanguageString(R.string.pc_birthday_3),
                getLanguageString(R.string.pc_collect),
                birth,
                false
            )
        )

        // Another jump-text row, passing 2.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_head_1),
                getLanguageString(R.string.pc_head_2),
                getLanguageString(R.string.pc_head_3),
                getLanguageString(R.string.pc_collect),
                getLanguageString(R.string.pc_jump_myhome),
                true,
            2)
        )

        // The last jump-text row, passing 3; the other rows rely on PermissionBean's default for
        // this parameter.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_cm_1),
                getLanguageString(R.string.pc_cm_2),
                getLanguageString(R.string.pc_cm_3),
                getLanguageString(R.string.pc_collect),
                getLanguageString(R.string.pc_jump_myPublish),
                false,
            3)
        )

        // This row and the next show a fixed "-" rather than a collected value.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_lex_1),
                getLanguageString(R.string.pc_lex_2),
                getLanguageString(R.string.pc_lex_3),
                getLanguageString(R.string.pc_collect),
                "-",
                true,
            )
        )

        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_log_1),
                getLanguageString(R.string.pc_log_2),
                getLanguageString(R.string.pc_log_3),
                getLanguageString(R.string.pc_collect),
                "-",
                true,
            )
        )

        // Device model string from the Android Build class.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_device_1),
                getLanguageString(R.string.pc_device_2),
                getLanguageString(R.string.pc_device_3),
                getLanguageString(R.string.pc_collect),
                Build.MODEL,
                false,
            )
        )

        // OS release string, for example "13" on an Android 13 device.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_osversion_1),
                getLanguageString(R.string.pc_osversion_2),
                getLanguageString(R.string.pc_osversion_3),
                getLanguageString(R.string.pc_collect),
                Build.VERSION.RELEASE,
                true,
            )
        )

        // Empty when no local address was found above.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_ipadress_1),
                getLanguageString(R.string.pc_ipadress_2),
                getLanguageString(R.string.pc_ipadress_3),
                getLanguageString(R.string.pc_collect),
                hostAddress,
                false,
            )
        )

        // Version name of this installed app, read through AppUtils.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_loona_appversion_1),
                getLanguageString(R.string.pc_loona_appversion_2),
                getLanguageString(R.string.pc_loona_appversion_3),
                getLanguageString(R.string.pc_collect),
                AppUtils.getAppVersionName(this),
                true,
            )
        )

        // Raw stored JSON text, not a parsed version field.
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_loonaversion_1),
                getLanguageString(R.string.pc_loonaversion_2),
                getLanguageString(R.string.pc_loonaversion_3),
                getLanguageString(R.string.pc_collect),
                robotVersionJson,
                false,
            )
        )

        // robot_num passes through Utils.getSplitLoonaSn; without a user record the helper
        // receives "".
        beanList.add(
            PermissionBean(
                getLanguageString(R.string.pc_loonasn_1),
                getLanguageString(R.string.pc_loonasn_2),
                getLanguageString(R.string.pc_loonasn_3),
                getLanguageString(R.string.pc_collect),
                Utils.getSplitLoonaSn(userBean?.robot_num ?: ""),
                false,
            )
        )
        // The adapter is created only after all rows are appended, so it sees the full list on
        // first layout.
        adapter = PermissionLIstAdapter(beanList)
        mDatabinding.rvPermission.adapter = adapter
    }

    /**
     * Nothing to observe; this screen makes no view model calls.
     */
    override fun createObserver() {
    }
}
