/*
 * Shows the user's locally stored programs in a four-column grid, lets one be picked, and hands
 * the pick back to the calling screen. initData styles the title's confirm button, builds the grid
 * and asks the view model to load the list. The observer fills mListData, which the adapter
 * shares. A tap stores the chosen program, and the confirm button returns it through setResult.
 */
package com.lanbera.cutedogbot.program.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.aliya.adapter.DecorAdapter
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivitySelectProgramBinding
import com.lanbera.cutedogbot.program.adapter.SelectProgramHomeAdapter
import com.lanbera.cutedogbot.program.viewmodel.ProgramHomeViewModel
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SelectProgramActivity : BaseCommonTitleActivity<ActivitySelectProgramBinding, ProgramHomeViewModel>() {


    /**
     * The same list instance is given to SelectProgramHomeAdapter, so clearing and refilling it
     * here and then notifying decorAdapter redraws the grid.
     */
    private val mListData: MutableList<GraphicalProgram> = arrayListOf()
    private var programHomeAdapter: SelectProgramHomeAdapter?=null
    private var decorAdapter: DecorAdapter?=null
    private var currentGraphicalProgram: GraphicalProgram?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_program
    }

    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.cm_upload_selectFile_myProgram)
    }

    override fun initData() {
        titleRightBtn?.visibility = View.VISIBLE
        titleRightBtn?.text=LanguageUtils.getLanguageString(R.string.cm_upload_selectFile_sure)
        ViewLayoutUtils.setLayoutHeight(titleRightBtn, ViewLayoutUtils.getDimensionDp(R.dimen.dp_28))
        titleRightBtn?.setBackgroundResource(R.drawable.currency_small_btn)

        ViewLayoutUtils.setRightMargen(titleRightBtn, ViewLayoutUtils.getMargin(this))


        initRecyclerView()
        getProgramList()
    }



    override fun initClick() {
        titleRightBtn?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // With nothing picked yet, only a failure toast appears and the screen stays open.
                if(currentGraphicalProgram==null){
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cm_upload_file_title))
                }else{
                    synchronyData()
                }
            }
        })

        // The null-safe call attaches this listener only if initRecyclerView has already created
        // the adapter.
        programHomeAdapter?.setOnClickListener(object :
            SelectProgramHomeAdapter.ItemOnClickListener {
            override fun onItemClickListener(position: Int) {
                // The position indexes mListData directly. The pick is kept until another item is
                // tapped.
                currentGraphicalProgram=mListData[position]
            }

        })
    }

    /**
     * 返回选中的程序，同步状态为1或2时先上传
     */
    private fun synchronyData(){
        currentGraphicalProgram?.let {
            if (it.syncState == 1 || it.syncState == 2){
                mViewModel.showLoading()
                // The upload answers on the IO thread: its result is handled on the main thread.
                mViewModel.uploadOneLocalProgram(it.gui_id){ graphicalProgram -> runOnUiThread {
                    mViewModel.dismissLoading()
                    // A null or empty name on the program returned by the upload counts as
                    // failure. The toast uses the selected program's own name, and the screen
                    // stays open.
                    if (graphicalProgram.gui_name.isNullOrEmpty()){
                        ToastUtils.showDownFailed(it.gui_name + LanguageUtils.getLanguageString(R.string.gui_download_false))
                    }else{
                        val intent = Intent()
                        intent.putExtra("programBean", graphicalProgram)//返回要显示的数据
                        // Result code 1111 with the "programBean" extra is the pair the caller
                        // reads. The no-upload branch below returns the same pair.
                        setResult(1111, intent)
                        finish()
                    }
                } }
            } else {
                val intent = Intent()
                intent.putExtra("programBean", it)//返回要显示的数据
                setResult(1111, intent)
                finish()
            }
        }
    }
    override fun createObserver() {
        mViewModel.programList.observe(this) { graphicalProgrammatic ->
            if (graphicalProgrammatic.isNotEmpty()) {
                mListData.clear()
                mListData.addAll(graphicalProgrammatic)
                decorAdapter?.notifyDataSetChanged()
            }else{
                titleRightBtn?.visibility = View.GONE
            }
            // Dismissed in both branches, which closes the loading shown by getProgramList.
            mViewModel.dismissLoading()
        }

    }

    private fun initRecyclerView() {
        mListData.clear()
        val margin = ViewLayoutUtils.getMargin(this)
        mDatabinding.programRecyclerview.setPadding(
            margin, ViewLayoutUtils.getDimensionDp(this, R.dimen.dp_20), 0, 0
        )
        programHomeAdapter = SelectProgramHomeAdapter(mListData, this)

        mDatabinding.programRecyclerview.layoutManager = GridLayoutManager(this, 4)
        // The wrapper shows the empty view while mListData has no items.
        decorAdapter = DecorAdapter(programHomeAdapter!!)
        decorAdapter?.setEmptyView(ViewLayoutUtils.getCommonEmptyView(R.string.cr_list_null, mDatabinding.programRecyclerview))

        mDatabinding.programRecyclerview.adapter = decorAdapter

        mDatabinding.swipeRefreshLayout.isRefreshing = false
        // Pulling down only stops the spinner. It does not reload the list.
        mDatabinding.swipeRefreshLayout.setOnRefreshListener {
            mDatabinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun getProgramList(){
        // The loading stays up until the programList observer dismisses it.
        mViewModel.showLoading("")
        mViewModel.communityGetLocalProgramList()
    }

}
