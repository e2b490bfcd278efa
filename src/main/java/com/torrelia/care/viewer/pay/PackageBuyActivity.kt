/*
 * onCreate wires the screen to PackageViewModel. It gives the view model the same
 * BuyCloudDialogManager that the screen pays through, registers it as a lifecycle observer, routes
 * its results to onBuyEvent, and then asks for the device's packages. Each loaded list replaces
 * the screen's packages and resets the pick to the first row. The inner adapter draws the rows and
 * moves the pick when a row is tapped. Paying starts at the confirm button and goes through
 * buySelected to the dialog manager. The manager's callback then either leaves the screen, shows a
 * failure, or opens the web purchase page.
 */
package com.torrelia.care.viewer.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.databinding.ActivityPackageListLayoutBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.network.model.PayInfoBean
import api.endpoints.WebUrls
import config.AppWebUrls
import paycallback.PayFlowCallback
import toast.ToastUtil

/**
 * Cloud package purchase for one device (after adding it, or from the package settings): loads
 * the packages on sale for the device, lets the user pick one and pays it through
 * BuyCloudDialogManager. A paid order or leaving the screen goes on to the main screen unless
 * the intent asks not to ("intent_not_goto_main").
 */
class PackageBuyActivity : BaseActivity() {
    private lateinit var mBinding: ActivityPackageListLayoutBinding
    private lateinit var mViewModel: PackageViewModel
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    private var mDeviceId = ""
    private var notGotoMain = false
    /**
     * These are the rows of the list. Only showPackages replaces them, and the adapter reads them
     * by position.
     */
    private val packages: MutableList<PayInfoBean> = ArrayList()
    /**
     * This is the index into packages of the row to pay. It is reset to 0 after each load, so the
     * first package stays picked until the user taps another.
     */
    private var selectPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPackageListLayoutBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        setTitleContent(R.string.custom_frame_title)
        mDeviceId = intent.getStringExtra("deviceId").orEmpty()
        notGotoMain = intent.getBooleanExtra("intent_not_goto_main", false)
        mViewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
        mBuyCloudDialogManager = BuyCloudDialogManager(this, mDeviceId)
        mViewModel.mBuyCloudDialogManager = mBuyCloudDialogManager
        lifecycle.addObserver(mViewModel)
        initView()
        mViewModel.handleEvent { event -> onBuyEvent(event) }
        // This asks for the packages on sale for this device, with isShowLoading set. Loading and
        // the result come back through onBuyEvent.
        mViewModel.dispatchAction(BuyAction.PayGoodInfo(mDeviceId, true))
    }

    private fun initView() {
        mBinding.userAgreementTv.text = "《${getString(R.string.text_services_agreement)}》"
        mBinding.userAgreementTv.setOnClickListener(this)
        mBinding.userAgreementTitleTv.setOnClickListener(this)
        mBinding.listRv.layoutManager = LinearLayoutManager(this)
        mBinding.listRv.adapter = PackageAdapter()
        mBinding.conformTv.setOnClickListener { buySelected() }
    }

    private fun onBuyEvent(event: BuyEvent) {
        // Both kinds of loaded list are shown the same way. HasPackage and a failure only close
        // the progress dialog; the failure also shows a toast.
        when (event) {
            BuyEvent.Loading -> progressDialogs()
            is BuyEvent.GoodInfoLoaded -> showPackages(event.payInfos)
            is BuyEvent.GoodListLoaded -> showPackages(event.payInfos)
            BuyEvent.GoodInfoFailed -> {
                dismissDialog()
                ToastUtil.show(R.string.warnning_request_failed)
            }
            BuyEvent.HasPackage -> dismissDialog()
        }
    }

    private fun showPackages(list: List<PayInfoBean>) {
        dismissDialog()
        packages.clear()
        packages.addAll(list)
        selectPosition = 0
        // An empty list disables the confirm button. notifyDataSetChanged redraws every row so
        // that the reset pick shows.
        mBinding.conformTv.isEnabled = packages.isNotEmpty()
        mBinding.listRv.adapter?.notifyDataSetChanged()
    }

    private fun buySelected() {
        // This returns quietly when the index is outside the list, e.g. selectPosition 0 with an
        // empty list.
        val payInfo = packages.getOrNull(selectPosition) ?: return
        mBuyCloudDialogManager?.showPayDialog(this, mDeviceId, payInfo, object : PayFlowCallback {
            override fun onPaySuccess(payResult: SuborderRespData?) {
                ToastUtil.show(R.string.order_paid_success)
                // After a paid order the screen leaves the same way as the back action does.
                leave()
            }

            override fun onPayError(errorCode: Int) {
                // A failed payment keeps the screen open with the same pick, so the user can try
                // again.
                ToastUtil.show(R.string.warnning_request_failed)
            }

            override fun onOtherPay(payInfo: PayInfoBean?) {
                // The package cannot be paid in the app: the web purchase page of the device
                // offers the other payment ways.
                val intent = Intent(this@PackageBuyActivity, CloudBuyActivity::class.java)
                intent.putExtra("deviceId", mDeviceId)
                intent.putExtra("web_url", WebUrls.getCloudPurchaseUrlSimple(mDeviceId))
                startActivity(intent)
            }
        })
    }

    private fun leave() {
        // With intent_not_goto_main the screen only closes and the caller's screen shows again.
        // Otherwise the main screen is opened first and then this one is closed.
        if (notGotoMain) {
            finish()
        } else {
            backToMainActivity()
            finish()
        }
    }

    /**
     * Back goes through leave, so backing out also opens the main screen unless the intent says
     * not to.
     */
    override fun goBack() {
        leave()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both agreement views open the service agreement in the web page screen, with the
            // device id passed along.
            R.id.plUserAgreementTv, R.id.plUserAgreementTitleTv -> {
                val intent = Intent(this, CloudBuyActivity::class.java)
                intent.putExtra("deviceId", mDeviceId)
                intent.putExtra("web_url", AppWebUrls.getServiceAgreementUrl())
                startActivity(intent)
            }

            else -> super.onClick(v)
        }
    }

    /**
     * The adapter draws one PackageHolder per package and, as ISelectPackageListener, receives the
     * holders' picks.
     */
    private inner class PackageAdapter : RecyclerView.Adapter<PackageHolder>(), ISelectPackageListener {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): PackageHolder =
            PackageHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_package_info_layout, parent, false),
                this
            )

        override fun onBindViewHolder(holder: PackageHolder, position: Int) {
            // It passes the current pick along with the row's position and package.
            holder.bindView(position, selectPosition, packages[position])
        }

        override fun getItemCount(): Int = packages.size

        override fun onPackageSelected(position: Int, packageInfo: PayInfoBean) {
            // Only the index changes here. All rows are then rebound, so both the old pick and the
            // new pick redraw.
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
