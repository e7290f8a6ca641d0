/*
 * Feeds a RecyclerView from a list of AiBean items, choosing a row layout from each bean's
 * viewItemType and filling it in onBindViewHolder. Most row kinds only set texts, images or a
 * background shape. The type 5 row is a voice-command card whose body switches between a guide
 * prompt, a network error, a strip of intent cards and a flow of tag chips, depending on
 * MmkvManager.finishGuide, the bean's progress and the socket connection. Binding that row writes
 * act_type and intent_list on the adapter, and its refresh link later sends those two fields to
 * AiViewModel.postVoiceCategory. The card strip's usable width comes from ViewType5Holder.width,
 * computed once when the holder is created.
 */
package com.lanbera.cutedogbot.home.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.AiAdapterItem1Binding
import com.lanbera.cutedogbot.databinding.AiAdapterItem2Binding
import com.lanbera.cutedogbot.databinding.AiAdapterItem4Binding
import com.lanbera.cutedogbot.databinding.AppsAdapterItem1Binding
import com.lanbera.cutedogbot.databinding.AppsAdapterItem3Binding
import com.lanbera.cutedogbot.home.activity.VoiceCommandActivity
import com.lanbera.cutedogbot.home.bean.AiBean
import com.lanbera.cutedogbot.home.viewmodel.AiViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.FlowLayout
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * appsList is read by position for the item type, the count and binding, and the adapter keeps
 * only this reference, so the caller must use the RecyclerView notify methods after changing the
 * list.
 */
class AiAdapter(private val appsList: List<AiBean>,var aiViewModel: AiViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared against AiBean.viewItemType: type 3 is served by ViewType4Holder, type 4 by a blank
     * spacer, and any value outside 1 to 5 by ViewType3Holder.
     */
    val viewItemType1: Int = 1
    val viewItemType2: Int = 2
    val viewItemType3: Int = 3
    val viewItemType4: Int = 4
    val viewItemType5: Int = 5


    /**
     * Category code sent on refresh. Every type 5 bind resets it to 3; it becomes 1 when the card
     * strip is shown and 2 when the tag flow is shown, while the guide and error states leave it
     * at 3.
     */
    var act_type: Int = 3
    /**
     * Holds the intents of the shown cards or locked entries, each followed by a comma, so two
     * intents a and b give "a,b,". It is rebuilt from empty on every type 5 bind.
     */
    var intent_list: String = ""
    /**
     * Top and bottom padding applied to type 2 rows.
     */
    val dp16 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
    /**
     * Holds the card views added by the last card-strip bind and is cleared at the start of that
     * branch; each view carries its intent_id as its tag.
     */
    val viewList: MutableList<View> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewItemType1 -> ViewType1Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.apps_adapter_item1, parent, false)
            )
            viewItemType2 -> ViewType2Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_adapter_item2, parent, false)
            )
            viewItemType3 -> ViewType4Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_adapter_item4, parent, false)
            )
            // Type 4 rows are a plain empty View, 32dp high, used as vertical spacing; no branch
            // in onBindViewHolder matches this holder, so binding leaves it untouched.
            viewItemType4 -> object : RecyclerView.ViewHolder(
                View(parent.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)
                    )
                }) {

            }
            viewItemType5 -> ViewType5Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_adapter_item1, parent, false)
            )
            else -> ViewType3Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.apps_adapter_item3, parent, false)
            )
        }
    }

    override fun getItemCount() = appsList.size

    /**
     * Dispatches on the holder class rather than the view type, so the mapping in
     * onCreateViewHolder decides which branch runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = appsList[position]
        when (holder) {
            is ViewType1Holder -> {
                holder.appsAdapterItem1Binding!!.appsTitle.text =
                    StringUtils.isEmpty(bean.gameName)
            }
            is ViewType2Holder -> {
                holder.aiAdapterItem2Binding!!.appsTitle.text =
                    StringUtils.isEmpty(bean.gameName)
                ViewColorUtils.setShapeSolid(
                    holder.aiAdapterItem2Binding!!.roundLine,
                    ViewColorUtils.getColor(R.color.color_ffa201),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )
                // The padding is set again on every bind, so recycled rows keep the same 16dp top
                // and bottom spacing.
                holder.aiAdapterItem2Binding!!.root.setPadding(0,dp16,0,dp16)
            }
            is ViewType3Holder -> {
                holder.appsAdapterItem3Binding!!.itemName.text =
                    StringUtils.isEmpty(bean.gameName)
                holder.appsAdapterItem3Binding!!.itemTips.text =
                    StringUtils.isEmpty(bean.gameTips)
                GlideUtils.setHomeImageResNoMemoryCache(
                    bean.gameImageRes,
                    holder.appsAdapterItem3Binding!!.itemImage
                )
            }
            is ViewType4Holder -> {//4这个暂时没做
            }
            is ViewType5Holder -> {
                // These are reset on each bind so that values left by an earlier bind of this or
                // another type 5 row do not reach the refresh request.
                act_type = 3
                intent_list = ""
                // Made visible here because the guide branch below hides it, and a recycled holder
                // would otherwise stay hidden.
                holder.aiAdapterItem1Binding!!.refresh.visibility = View.VISIBLE
                // The listener reads act_type and intent_list from the adapter at click time, not
                // at bind time, so it sends whatever the latest type 5 bind left there.
                holder.aiAdapterItem1Binding!!.refresh.setOnClickListener {
                    // In the error state, the error picture is swapped for a 24dp loading image
                    // while the request is made.
                    if (bean.progress < 0) {
                        val imageView = AppCompatImageView(holder.aiAdapterItem1Binding!!.linearLayout.context).apply {
                            layoutParams = ConstraintLayout.LayoutParams(
                                ViewLayoutUtils.getDimensionDp(R.dimen.dp_24)
                                ,
                                ViewLayoutUtils.getDimensionDp(R.dimen.dp_24))
                            setImageResource(R.drawable.animal_loading)
                        }
                        holder.aiAdapterItem1Binding!!.linearLayout.removeAllViews()
                        holder.aiAdapterItem1Binding!!.linearLayout.addView(imageView)
                    }
                    aiViewModel.postVoiceCategory(act_type,intent_list)
                }
                // This same object is edited by the branches below and written back to refresh
                // near the end of the bind, which anchors the link under the card strip or under
                // the tag flow.
                val params =
                    holder.aiAdapterItem1Binding!!.refresh.layoutParams as ConstraintLayout.LayoutParams

                // Default visibility for the non-guide states; the guide branch overrides it.
                holder.aiAdapterItem1Binding!!.guideGroup.visibility = View.GONE
                holder.aiAdapterItem1Binding!!.osGroup.visibility = View.VISIBLE
                // The guide state outranks every other state: while finishGuide is below 100, only
                // the guide group is shown, whatever the progress or the connection.
                if (MmkvManager.finishGuide < 100){
                    holder.aiAdapterItem1Binding!!.guideGroup.visibility = View.VISIBLE
                    holder.aiAdapterItem1Binding!!.refresh.visibility = View.GONE
                    holder.aiAdapterItem1Binding!!.osGroup.visibility = View.GONE
                    holder.aiAdapterItem1Binding!!.linearLayout.visibility = View.GONE
                    holder.aiAdapterItem1Binding!!.itemFlow.visibility = View.GONE
                    GlideUtils.setImageResNoMemoryCache(R.drawable.ai_guide_loona,holder.aiAdapterItem1Binding!!.imageLoona)
                    holder.aiAdapterItem1Binding!!.skip.text = LanguageUtils.getLanguageString(R.string.gd_continue_next)
                    holder.aiAdapterItem1Binding!!.skip.setOnClickListener {
                        // Without a socket connection, the skip button starts the connect flow
                        // with argument 1; with a connection it goes on to the guide check.
                        if (!SocketManager.getInstance().isConnect()){
                            MonitorDeviceUtils.titleConnectBrainClick(1)
                        }else{
                            MonitorDeviceUtils.isHasGuide()
                        }
                    }
                    holder.aiAdapterItem1Binding!!.guideTips.text = LanguageUtils.getLanguageString(R.string.gd_continue_tip)
                }else if (bean.progress < 0) {
                    // A progress below zero marks a failed load: the row shows the retry text and
                    // an error picture, 115 by 76 dp, in the card area.
                    holder.aiAdapterItem1Binding!!.refresh.text = LanguageUtils.getLanguageString(R.string.ai_refresh)
                    holder.aiAdapterItem1Binding!!.rightOs.text = LanguageUtils.getLanguageString(R.string.ai_net_error)
                    holder.aiAdapterItem1Binding!!.itemFlow.visibility = View.GONE
                    holder.aiAdapterItem1Binding!!.linearLayout.visibility = View.VISIBLE
                    params.topToBottom = holder.aiAdapterItem1Binding!!.linearLayout.id
                    val imageView = AppCompatImageView(holder.aiAdapterItem1Binding!!.linearLayout.context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ViewLayoutUtils.getDimensionDp(R.dimen.dp_115)
                            ,
                            ViewLayoutUtils.getDimensionDp(R.dimen.dp_76)
                        )
                        setImageResource(R.drawable.img_empty_internet)
                    }

                    // Clearing first keeps a recycled holder from showing old cards beside the
                    // error picture.
                    holder.aiAdapterItem1Binding!!.linearLayout.removeAllViews()
                    holder.aiAdapterItem1Binding!!.linearLayout.addView(imageView)
                }else if (bean.progress <= 60 && SocketManager.getInstance().isConnect()) {
                    // Cards are shown when progress is at most 60 and the socket is connected. For
                    // example, progress 60 while connected lands here, while progress 61 or a lost
                    // connection falls through to the tag flow.
                    act_type = 1
                    holder.aiAdapterItem1Binding!!.refresh.text = LanguageUtils.getLanguageString(R.string.av_vc9_change_tip)
                    holder.aiAdapterItem1Binding!!.rightOs.text = LanguageUtils.getLanguageString(R.string.ai_card_tips)
                    holder.aiAdapterItem1Binding!!.itemFlow.visibility = View.GONE
                    holder.aiAdapterItem1Binding!!.linearLayout.visibility = View.VISIBLE
                    params.topToBottom = holder.aiAdapterItem1Binding!!.linearLayout.id
                    holder.aiAdapterItem1Binding!!.linearLayout.removeAllViews()
                    viewList.clear()
                    // For example, with holder.width at 700 px and dp_100 at 200 px, 700 / 200 =
                    // 3, so a list of five entries shows three cards. A null list, or a width
                    // under 100dp, gives zero and leaves the strip empty.
                    var listSize = bean.list?.size ?: 0
                    // only as many cards as fit into the available width
                    listSize = listSize.coerceAtMost(holder.width / (ViewLayoutUtils.getDimensionDp(R.dimen.dp_100)))
                    if (listSize > 0) {
                        for (i in 0 until listSize) {
                            // listSize is non-zero only when list is non-null, so the !! holds;
                            // the entries themselves may be null, hence the safe calls.
                            val itemBean = bean.list!!.get(i)
                            intent_list += itemBean?.intent + ","
                            val itemView = LayoutInflater.from(holder.aiAdapterItem1Binding!!.linearLayout.context)
                                .inflate(
                                    R.layout.ai_adapter_child_item,
                                    holder.aiAdapterItem1Binding!!.linearLayout, false
                                )
                            val imageView = itemView.findViewById<AppCompatImageView>(R.id.image)
                            itemView.findViewById<AppCompatTextView>(R.id.tips).text =
                                StringUtils.isEmpty(itemBean?.sub_title)
                            // An is_lock of 1 shows a lock icon in place of the cover; any other
                            // value loads the cover from ApiHelper.baseFileUrl plus cover_path.
                            if (itemBean?.is_lock == 1) {
                                GlideUtils.setImageUrl(R.drawable.icon_aitalk_lock, imageView)
                            }else{
                                GlideUtils.setImageUrl(ApiHelper.baseFileUrl + itemBean?.cover_path, imageView)
                            }
                            // Each card is 80dp wide and fills the strip height, and every card
                            // after the first gets a 20dp start margin. So n cards take 80n +
                            // 20(n−1) dp, which the 100dp-per-card cap above always covers: three
                            // cards need 280dp of the 300dp allowed.
                            val params = ConstraintLayout.LayoutParams(
                                ViewLayoutUtils.getDimensionDp(R.dimen.dp_80)
                                ,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            )
                            if (i > 0) {
                                params.marginStart =
                                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                            }
                            itemView.tag = itemBean?.intent_id
                            viewList.add(itemView)
                            holder.aiAdapterItem1Binding!!.linearLayout.addView(itemView, params)
                        }
                    }
                } else {
                    // Reached when progress is above 60 or the socket is disconnected, once the
                    // guide is finished and progress is zero or more.
                    act_type = 2
                    holder.aiAdapterItem1Binding!!.refresh.text = LanguageUtils.getLanguageString(R.string.av_vc9_change_tip)
                    holder.aiAdapterItem1Binding!!.rightOs.text = LanguageUtils.getLanguageString(R.string.ai_gpt_tips)

                    holder.aiAdapterItem1Binding!!.itemFlow.visibility = View.VISIBLE
                    holder.aiAdapterItem1Binding!!.linearLayout.visibility = View.GONE
                    // Anchors refresh below the flow instead of below the card strip.
                    params.topToBottom = holder.aiAdapterItem1Binding!!.itemFlow.id
                    val markList = arrayListOf<String?>()
                    if (bean.lock_list != null) {
                        // Each pass rebuilds the whole flow from the titles gathered so far, so
                        // after the loop it shows every non-empty title. When lock_list is null or
                        // empty, initFlowLayout is not called and the flow keeps its previous
                        // children.
                        for (i in 0 until bean.lock_list?.size!!) {
                            markList.add(bean.lock_list?.get(i)?.title)
                            intent_list += (bean.lock_list?.get(i)?.intent + ",")
                            (initFlowLayout(
                                markList,
                                holder.aiAdapterItem1Binding!!.itemFlow
                            ))
                        }

                    }
                }
                // Writes back the edited params; in the guide state they are left unchanged.
                holder.aiAdapterItem1Binding!!.refresh.layoutParams = params
                ViewLayoutUtils.setTextViewUnderline(holder.aiAdapterItem1Binding!!.refresh)
                holder.aiAdapterItem1Binding!!.leftTitle.text = LanguageUtils.getLanguageString(R.string.hm_ai_voicecommand)
                holder.aiAdapterItem1Binding!!.leftContent.text = LanguageUtils.getLanguageString(R.string.hm_ai_voicecommand_tips)
            }
        }
    }

    /**
     * Rebuilds flowLayout from scratch: it clears the layout, then inflates one chip per non-empty
     * name. A null or empty mark_list leaves the layout cleared.
     */
    private fun initFlowLayout(mark_list: MutableList<String?>?, flowLayout: FlowLayout?) {
        flowLayout?.removeAllViews()
        if (mark_list.isNullOrEmpty()) return
        // Two equal colour stops give a flat fill through the gradient helper.
        val colors = intArrayOf(
            ViewColorUtils.getColor(
                R.color.color_FDDC8A
            ), ViewColorUtils.getColor(
                R.color.color_FDDC8A
            )
        )

        val dp16 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16).toFloat()
        val dp8 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
        val dpi2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2).toFloat()
        // Eight values, laid out like GradientDrawable corner radii with two per corner: the first
        // six are 16dp and the last two are 2dp, so one corner is nearly square.
        val radii = floatArrayOf(dp16,dp16,dp16,dp16,dp16,dp16,dpi2,dpi2)
        for (tag_name in mark_list) {
            // Blank names are skipped, so the chip count can be lower than the list size.
            if (!TextUtils.isEmpty(tag_name)) {
                val tagView = LayoutInflater.from(flowLayout!!.context)
                    .inflate(R.layout.community_search_flow_item, flowLayout, false)
                tagView.setPadding(dp8,dp8,dp8,dp8)
                val tag = tagView.findViewById<TextView>(R.id.tag_text)
                tag.text = StringUtils.isEmpty(tag_name)
                tag.setTextColor(
                    ViewColorUtils.getColor(
                        R.color.color_692E03
                    )
                )
                ViewColorUtils.setGradientRadii(tagView, colors, radii)
                flowLayout.addView(tagView)
            }
        }
    }


    /**
     * The row type comes straight from the bean; a value that matches none of the constants above
     * falls to ViewType3Holder.
     */
    override fun getItemViewType(position: Int): Int {
        return appsList[position].viewItemType
    }

    inner class ViewType1Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appsAdapterItem1Binding: AppsAdapterItem1Binding? = DataBindingUtil.bind(itemView)

    }

    inner class ViewType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var aiAdapterItem2Binding: AiAdapterItem2Binding? = DataBindingUtil.bind(itemView)

    }

    inner class ViewType3Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appsAdapterItem3Binding: AppsAdapterItem3Binding? = DataBindingUtil.bind(itemView)

        /**
         * The background shape is set once, when the holder is created, because it does not depend
         * on the bean.
         */
        init {
            ViewColorUtils.setShapeSolid(
                appsAdapterItem3Binding!!.root,
                ViewColorUtils.getColor(R.color.color_33D1A584),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
            )

        }
    }

    inner class ViewType4Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var aiAdapterItem4Binding: AiAdapterItem4Binding? = DataBindingUtil.bind(itemView)

    }


    /**
     * Holder for the voice-command row. It styles the row's backgrounds, measures the width the
     * card strip may use and wires the left panel to open VoiceCommandActivity.
     */
    inner class ViewType5Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var aiAdapterItem1Binding: AiAdapterItem1Binding? = DataBindingUtil.bind(itemView)
        /**
         * Pixel width available to the card strip, read by onBindViewHolder to cap the card count.
         */
        var width: Int = 0
        init {
            ViewColorUtils.setShapeSolid(
                aiAdapterItem1Binding!!.leftBg,
                ViewColorUtils.getColor(R.color.color_33D1A584),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
            )
            ViewColorUtils.setShapeSolid(
                aiAdapterItem1Binding!!.rightBg,
                ViewColorUtils.getColor(R.color.color_33D1A584),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
            )
            ViewColorUtils.setShapeSolid(
                aiAdapterItem1Binding!!.rightOs,
                ViewColorUtils.getColor(R.color.color_f6f1d3),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
            )


            // Uses the same colour as the rightOs shape above.
            aiAdapterItem1Binding!!.trigonView.setColor(ViewColorUtils.getColor(R.color.color_f6f1d3))

            // Screen width, minus twice the top activity's margin, minus 106dp. For example, a
            // 1080 px screen with a 40 px margin and 212 px for 106dp gives 1080 − 80 − 212 = 788
            // px.
            width = (ViewLayoutUtils.getWidth() - (ViewLayoutUtils.getMargin(
                ActivityUtils.getTopActivity()
            ) * 2) - (ViewLayoutUtils.getDimensionDp(R.dimen.dp_106)))
            // If the width left after 176dp exceeds 600dp, the right panel is fixed at 600dp and
            // its end constraint is cleared, so it no longer stretches to the parent end; narrower
            // screens keep the XML layout.
            val maxWidth =
                width - ViewLayoutUtils.getDimensionDp(R.dimen.dp_176)
            val marginEnd = ViewLayoutUtils.getDimensionDp(R.dimen.dp_600)
            if (maxWidth > marginEnd){
                val params = aiAdapterItem1Binding!!.rightBg
                    .layoutParams as ConstraintLayout.LayoutParams
                params.width = marginEnd
                // −1 is ConstraintLayout's unset value.
                params.endToEnd  = -1
                aiAdapterItem1Binding!!.rightBg.layoutParams = params
            }
            // getTopActivity may return null, and in that case the click does nothing.
            aiAdapterItem1Binding!!.leftBg.setOnClickListener {
               val activty =  ActivityUtils.getTopActivity()
               activty?.startActivity(Intent(activty,VoiceCommandActivity::class.java))
            }
        }

    }



}
