/*
 * Lists the user's multi-screen device groups and lets them open, add, edit or delete a group.
 * onCreate inflates the binding, gets MultiScreenViewModel and registers it for lifecycle events,
 * then builds views, click listeners and the state observer. The observer reads the
 * multiScreenDeviceList state and switches between an empty placeholder and the RecyclerView.
 * Deleting goes through a confirmation dialog that calls the view model. Adding and editing open
 * MoreScreenGroupActivity, and tapping a row opens GroupLiveVideoActivity1 with that group's uuid
 * and name.
 */
package com.torrelia.care.viewer.main.multiScreen

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityMultiScreenGroupBinding
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.grouping.data.bean.VideoStateBean
import com.torrelia.grouping.ui.MoreScreenGroupActivity
import utils.ScreenUtils
import com.torrelia.framwork.utiles.StatusBarHelper

class MultiScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMultiScreenGroupBinding
    private lateinit var mViewModel: MultiScreenViewModel
    private lateinit var mAdapter: MultiScreenAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setStatusBarColor(this, R.color.color_F5F5F5)
        mBinding = ActivityMultiScreenGroupBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[MultiScreenViewModel::class.java]
        lifecycle.addObserver(mViewModel)
        // initView must run before initObserver, because the observer writes into mAdapter, which
        // only initView creates.
        initView()
        initListener()
        initObserver()
    }

    private fun initListener() {
        mBinding.backBtn.setOnClickListener {
            finish()
        }
        // This is the create path: no uuid or groupName extras are passed, unlike the edit
        // callback.
        mBinding.newAddBtn.setOnClickListener {
            val intent = Intent(this, MoreScreenGroupActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initObserver() {
        mViewModel.observeStateOn(this, MultiScreenDeviceListProperty) {
            // On an empty list only the visibility changes; the adapter keeps its previous items,
            // hidden behind the placeholder.
            if (it.isNotEmpty()) {
                mBinding.noMultiScreenGroup.visibility = View.GONE
                mBinding.multiScreenRv.visibility = View.VISIBLE
                // setNewInstance replaces the adapter's whole data set with the new list.
                mAdapter.setNewInstance(it as MutableList<VideoStateBean>)
            } else {
                mBinding.noMultiScreenGroup.visibility = View.VISIBLE
                mBinding.multiScreenRv.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        StatusBarHelper.create(this).apply()
        StatusBarHelper.setStatusBarColor(this, R.color.color_trans)
        val linearParams = mBinding.titleView.layoutParams as ViewGroup.MarginLayoutParams // 取控件titleView当前的布局参数
        // Pushes the title bar down by the status bar height so it is not drawn under the
        // transparent status bar.
        linearParams.topMargin = ScreenUtils.getStatusBarHeight(HmBaseApplication.getInstance())
        mBinding.titleView.layoutParams = linearParams // 使设置好的布局参数应用到控件titleView
        mAdapter = MultiScreenAdapter(this, object : MultiScreenAdapter.OnMultiScreenClickListener {
            override fun onResetName(position: Int, videoStateBean: VideoStateBean) {
                val intent = Intent(this@MultiScreenActivity, MoreScreenGroupActivity::class.java)
                intent.putExtra("uuid", videoStateBean.uuid)
                intent.putExtra("groupName", videoStateBean.groupName)
                // Request code 1801 tags the result of this edit screen.
                startActivityForResult(intent, 1801)
            }

            override fun onDeleteGroup(position: Int, videoStateBean: VideoStateBean) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this@MultiScreenActivity, R.style.dialogNoBg)
                val inflater =
                    LayoutInflater.from(this@MultiScreenActivity).inflate(R.layout.delete_group_prompt, null)
                // The dialog is created without a view; its layout is attached to the window after
                // show.
                val dialog = builder.create()
                inflater.findViewById<View>(R.id.delete_group_cancel).setOnClickListener {
                    dialog.dismiss()
                }
                inflater.findViewById<View>(R.id.delete_group).setOnClickListener {
                    // 调用删除设备分组接口
                    mViewModel.deleteDeviceGroup(videoStateBean.uuid)
                    // The dialog closes as soon as the delete request is made, whatever the
                    // outcome.
                    dialog.dismiss()
                }
                dialog.show()
                val window = dialog.window
                // AlertDialog installs its own content when first shown, so the custom layout has
                // to be set on the window after show().
                window!!.setContentView(inflater)
                val params = window.attributes
                // Multiplying before dividing keeps integer precision: a width of 1080 gives 3240
                // / 4 = 810, whereas 3 / 4 alone would truncate to 0.
                params.width = (mDisplayWidth * 3 / 4)
                window.attributes = params
            }
        })
        mBinding.multiScreenRv.layoutManager = LinearLayoutManager(this)
        mBinding.multiScreenRv.adapter = mAdapter
        // The position indexes mAdapter.data directly, so the adapter has no header rows
        // offsetting it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val videoStateBean = mAdapter.data[position]
            // 跳转到分频预览页面
            val intent = Intent(this, GroupLiveVideoActivity1::class.java)
            intent.putExtra("uuid", videoStateBean.uuid)
            intent.putExtra("groupName", videoStateBean.groupName)
            startActivity(intent)
        }
    }
}
