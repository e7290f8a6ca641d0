/*
 * Keeps a most-recent-first history of search tags, saved in MMKV as a JSON string.
 * getSearchSealHistoryList restores the list, addSearchBean builds a tag from raw text, and
 * addToSearchTagHistoryList moves or inserts that tag at the front and writes the whole list back.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks

class SearchServiceViewModel : BaseViewModel() {

     fun addToSearchTagHistoryList(
          searchMark: CommunitySearch.MarkBean,
          historyFlowList: ArrayList<CommunitySearch.MarkBean>
     ): ArrayList<CommunitySearch.MarkBean> {
          //添加最新的搜索tag 并更新到本地
          if (historyFlowList.size > 0) {
               var isNeedRemove = false
               val iterator = historyFlowList.iterator()
               while (iterator.hasNext()) {
                    val tagBean = iterator.next()
                    // Matching is by name alone, so every older entry with this name is removed
                    // before the new tag goes to the front.
                    if (TextUtils.equals(tagBean.name, searchMark.name)) {
                         isNeedRemove = true
                         iterator.remove()
                    }
               }
               //不需要移除 判断集合是否超过10条  超过就移除最后一个
               if (!isNeedRemove && historyFlowList.size > 10) {
                     historyFlowList.removeAt(historyFlowList.size - 1)
               }
          }
          //将最新的搜索标签加入最前面
          historyFlowList.add(0, searchMark)
          //更新本地的数据
          val simpleString = JsonTricks.getSimpleString(historyFlowList)
          MmkvManager.searchSealHistoryList = simpleString
          return historyFlowList
     }

     fun getSearchSealHistoryList(): ArrayList<CommunitySearch.MarkBean> {
          val simpleObject = JsonTricks.getSimpleObject<ArrayList<CommunitySearch.MarkBean>?>(
               MmkvManager.searchSealHistoryList,
               object : TypeToken<ArrayList<CommunitySearch.MarkBean?>?>() {}.type
          )
          // Falls back to an empty list when the stored value yields null.
          return simpleObject ?: ArrayList<CommunitySearch.MarkBean>()
     }

     fun addSearchBean(content: String): CommunitySearch.MarkBean {
          val markBean = CommunitySearch.MarkBean()
          markBean.name = content
          markBean.mark_name = content
          markBean.type = 0
          return markBean
     }
}
