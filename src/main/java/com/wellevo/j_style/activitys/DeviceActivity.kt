/*
 * Shows the Bluetooth device screen, where the user scans for a band, picks one from a list,
 * connects to it and later unbinds it. createContentView builds the views and initData wires the
 * listeners, animation and bound-device state, so createContentView must run first because
 * initData reads binding. Scan and connection progress arrive as EventBus messages on the main
 * thread, and onMessageEvent switches the bind, empty and list panels and the button text. The
 * shared state is BleModel's deviceName/deviceSn pair, which is mirrored into the stored
 * "deviceAddress"/"deviceName" strings. The button text itself later decides what a click on the
 * scan button does.
 */
package com.wellevo.j_style.activitys

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.amap.api.col._3l.n5
import com.amap.api.col._3l.t3
import com.amap.api.col._3l.z5
import com.wellevo.j_style.R
import com.wellevo.j_style.views.CommonHeadView
import com.wellevo.library.common.bluetooth.CommonManager

import app.activity.listeners.DeviceItemClickListener
import app.activity.listeners.DeviceResetTask

import accessibility.SportUtils

import app.device.BleModel
import app.device.RemindConfig
import app.device.protocol.BandCommands
import app.device.protocol.NotificationHelper
import app.bluetooth.BleGattManager
import app.log.LogHelper
import app.storage.ProfileInstallerCallback

import databinding.ColorHelper

import events.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import listeners.WidgetClickListener
import dialog.DialogHelper

import java.util.HashMap

import org.greenrobot.eventbus.ThreadMode

class DeviceActivity : BaseActivity(), WidgetClickListener {
    @JvmField val tag = DeviceActivity::class.java.simpleName

    /**
     * Scan results with no repeated address; the activity adds to this list and then calls
     * notifyDataSetChanged on the adapter built from it.
     */
    @JvmField val deviceList = ArrayList<BluetoothDevice>()

    @JvmField var handler: Handler? = null//延时器
    private lateinit var binding: ColorHelper
    /**
     * The scan animation's repeat count is worked out from this value so that the spinner runs for
     * the whole scan window.
     */
    private val scanTimeout: Long = 30 * 1000//30秒超时时间
    private val animDuration = 2000
    @JvmField var deviceAddress: String? = null
    @JvmField var deviceName: String? = null
    private var adapter: t3? = null
    private var scanAnim: Animation? = null
    /**
     * Both tasks are posted on handler and must be removed in onDestroy so that they cannot run
     * against a destroyed activity.
     */
    @JvmField val scanResetTask = DeviceResetTask(this, 0)
    private val connectTimeoutTask = DeviceResetTask(this, 1)

    override fun createContentView(): View {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Each required view is looked up explicitly, and a missing one fails right away with the
        // resource name instead of causing a later null dereference.
        val rootView = layoutInflater.inflate(R.layout.activity_device, null, false)
        // 缺少任一必需的视图时抛出异常
        val scanButton = rootView.findViewById<Button>(R.id.device_btn_scan)
            ?: throw missingView(rootView, R.id.device_btn_scan)
        val listView = rootView.findViewById<ListView>(R.id.device_listview)
            ?: throw missingView(rootView, R.id.device_listview)
        val bindLayout = rootView.findViewById<LinearLayout>(R.id.device_ll_bind)
            ?: throw missingView(rootView, R.id.device_ll_bind)
        val nonLayout = rootView.findViewById<LinearLayout>(R.id.device_ll_non)
            ?: throw missingView(rootView, R.id.device_ll_non)
        val nameText = rootView.findViewById<TextView>(R.id.device_name)
            ?: throw missingView(rootView, R.id.device_name)
        val searchText = rootView.findViewById<TextView>(R.id.device_search)
            ?: throw missingView(rootView, R.id.device_search)
        val typeText = rootView.findViewById<TextView>(R.id.device_type)
            ?: throw missingView(rootView, R.id.device_type)
        // rl_dialog is only checked for presence and is not kept in the binding.
        rootView.findViewById<RelativeLayout>(R.id.rl_dialog)
            ?: throw missingView(rootView, R.id.rl_dialog)
        // The root is cast to RelativeLayout, so the layout's top-level element has to be one.
        binding = ColorHelper(
            rootView as RelativeLayout,
            scanButton,
            listView,
            bindLayout,
            nonLayout,
            nameText,
            searchText,
            typeText
        )
        val head = CommonHeadView(this, 1, R.string.device_title_tv)
        head.setOnClickLeftListener(this)
        return head.wrapBody(binding.root)
    }

    /**
     * getResourceName turns the numeric id into a readable "package:type/name" form for the
     * exception message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun initData() {
        // The guard prevents a second register call, which EventBus would reject for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        handler = Handler(Looper.getMainLooper())

        binding.scanButton.setOnClickListener(this)
        binding.deviceLlBind.setOnClickListener(this)
        binding.scanStatusText.setOnClickListener(this)

        adapter = t3(deviceList, this)
        binding.deviceListview.adapter = adapter
        scanAnim = AnimationUtils.loadAnimation(this, R.anim.scan_anim)
        scanAnim?.duration = animDuration.toLong()//设置动画持续时间
        scanAnim?.interpolator = LinearInterpolator()
        // 30000 / 2000 - 1 = 14 repeats, so the animation plays 15 times at 2 s each, which is 30
        // s and matches scanTimeout.
        scanAnim?.repeatCount = (scanTimeout / animDuration - 1).toInt()//设置重复次数
        scanAnim?.fillAfter = true//动画执行完后是否停留在执行完的状态

        // The local deviceAddress is read from BleModel.deviceName and the local deviceName from
        // BleModel.deviceSn; message 1003 writes them back in this same pairing.
        deviceAddress = BleModel.getInstance().deviceName
        deviceName = BleModel.getInstance().deviceSn
        val temp = "deviceAddress = $deviceAddress，deviceName = $deviceName"
        Log.i(tag, temp)
        // The bound panel and the unbind label are shown only when both values are non-empty;
        // otherwise the empty panel is shown and the list stays hidden until scan results arrive.
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddress)) {
            binding.deviceLlNon.visibility = View.GONE
            binding.deviceLlBind.visibility = View.VISIBLE
            binding.deviceNameText.text = deviceName
            binding.deviceListview.visibility = View.GONE
            binding.scanButton.text = resources.getString(R.string.device_btn_unbind)
        } else {
            binding.deviceLlNon.visibility = View.VISIBLE
            binding.deviceLlBind.visibility = View.GONE
            binding.deviceListview.visibility = View.GONE
        }
        updateDeviceIcon()

        val temp2 = DeviceItemClickListener(this, 1)
        binding.deviceListview.onItemClickListener = temp2
    }

    /**
     * Picks the type icon from RemindConfig, and the sedentary flag wins over the sport flag when
     * both are set.
     */
    private fun updateDeviceIcon() {
        // 状态无效时不更新图标
        if (RemindConfig.getInstance().status < 0) return
        val drawable = if (RemindConfig.getInstance().isRemindSedentary) {
            R.drawable.device_icon_2
        } else if (RemindConfig.getInstance().isRemindSport) {
            R.drawable.device_icon_1
        } else {
            R.drawable.device_icon_3
        }
        binding.deviceTypeText.setBackgroundResource(drawable)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Scanning is stopped so that no scan results are delivered after this screen is gone.
        BleModel.getInstance().scanDevices(false)
        // The bound device is cleared on exit only when showWhen is true and autoCancel is false.
        if (NotificationHelper.getInstance().showWhen && !NotificationHelper.getInstance().autoCancel) {
            LogHelper.logError(tag, "退出界面，清除设备", *arrayOfNulls<Any>(0))
            resetDevice()
        }
        handler!!.removeCallbacks(scanResetTask)
        handler!!.removeCallbacks(connectTimeoutTask)
    }

    /**
     * 处理扫描及连接相关的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val message = event.msg
        // Each code changes only the UI and state shown in its branch; unknown codes are ignored.
        when (message.what) {
            1000 -> {
                // The scan restarts with an empty list, so entries from an earlier scan do not
                // remain, and the button now shows the cancel text.
                binding.scanStatusText.startAnimation(scanAnim)
                Log.e(tag, "xx开始扫描")
                deviceList.clear()
                adapter!!.notifyDataSetChanged()
                binding.scanButton.text = resources.getString(R.string.device_btn_cancel)
            }

            1001 -> {

                binding.scanStatusText.clearAnimation()
                Log.e(tag, "xx停止扫描")
                // When a device is still bound, the button keeps its current text (for example
                // unbind) instead of being reset to the scan label.
                if (!TextUtils.isEmpty(
                        BleModel.getInstance().deviceSn
                    ) && !TextUtils.isEmpty(BleModel.getInstance().deviceName)
                ) {
                    return
                } else {
                    binding.scanButton.text = resources.getString(R.string.device_btn_scan)
                }
            }

            1002 -> {
                val device = message.obj as BluetoothDevice
                val rssi = message.arg1
                // Scan results are applied only while connectState is 0; any other state drops
                // them.
                if (BleModel.getInstance().connectState == 0) {
                    binding.deviceLlNon.visibility = View.GONE
                    binding.deviceLlBind.visibility = View.GONE
                    binding.deviceListview.visibility = View.VISIBLE
                    (adapter!!.c as HashMap<String, Int>)[device.address] = rssi
                    var contains = false
                    // A linear scan by address keeps the list unique; for example, a second result
                    // for "AA:BB" updates only the rssi entry and adds nothing.
                    for (bluetoothDevice in deviceList) {
                        if (bluetoothDevice.address == device.address) {
                            contains = true
                            break
                        }
                    }
                    if (!contains) {
                        Log.e(tag, "list_scan+扫描到蓝牙" + device.name + " -- " + device.address)
                        deviceList.add(device)
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }

            1003 -> {
                LogHelper.logInfo(tag, "设备连接成功")

                binding.deviceLlNon.visibility = View.GONE
                binding.deviceLlBind.visibility = View.VISIBLE
                binding.deviceNameText.text = deviceName
                binding.deviceListview.visibility = View.GONE
                binding.scanButton.text = resources.getString(R.string.device_btn_unbind)
                // The selected values are copied into BleModel and also persisted, with an empty
                // string stored in place of a null or empty value.
                BleModel.getInstance().deviceSn = deviceName
                if (TextUtils.isEmpty(deviceName)) {
                    ProfileInstallerCallback.getInstance().setString("deviceName", "")
                } else {
                    ProfileInstallerCallback.getInstance().setString("deviceName", deviceName)
                }

                BleModel.getInstance().deviceName = deviceAddress
                if (TextUtils.isEmpty(deviceAddress)) {
                    ProfileInstallerCallback.getInstance().setString("deviceAddress", "")
                } else {
                    ProfileInstallerCallback.getInstance().setString("deviceAddress", deviceAddress)
                }
            }

            1005 -> {
                DialogHelper.dismissDialog()
                // Both pending tasks are cancelled here, so neither timeout fires after this
                // message.
                handler!!.removeCallbacks(scanResetTask)
                handler!!.removeCallbacks(connectTimeoutTask)
                updateDeviceIcon()
            }

            1006 -> {
                LogHelper.logInfo(tag, "设备初始化失败")
                handler!!.removeCallbacks(scanResetTask)
                resetDevice()
            }

            else -> {}
        }
    }

    /**
     * 重置设备信息
     */
    fun resetDevice() {
        // 首先清除绑定信息
        with(BleModel.getInstance()) { this.deviceName = "" }
        ProfileInstallerCallback.getInstance().setString("deviceAddress", "")

        with(BleModel.getInstance()) { deviceSn = "" }
        ProfileInstallerCallback.getInstance().setString("deviceName", "")

        with(BleModel.getInstance()) {
            val manager = bleManagerHolder.c as BleGattManager?
            if (manager != null) {
                // 断开蓝牙连接，并清理相关变量
                manager.deviceAddress = null
                manager.closeGatt()
            } else {
                LogHelper.logError("BleModel", "mBleManager is null !!!")
            }
        }

        binding.deviceLlNon.visibility = View.VISIBLE
        binding.deviceLlBind.visibility = View.GONE
        binding.deviceListview.visibility = View.GONE
        // This sets device_btn_scan0 rather than device_btn_unbind, so the next button click takes
        // the permission path instead of the unbind dialog.
        binding.scanButton.text = resources.getString(R.string.device_btn_scan0)
    }

    /**
     * The scan button's action is chosen by comparing its current text with the unbind string; any
     * other text, including the scan and cancel labels, leads to the permission request.
     */
    override fun widgetClick(v: View) {
        when (v.id) {
            R.id.device_btn_scan -> {
                val temp = binding.scanButton.text.toString()
                if (temp == resources.getString(R.string.device_btn_unbind)) {
                    //解绑确认弹窗
                    DialogHelper.showConfirmDialog(
                        this,
                        null,
                        n5(this)
                    )
                    return
                } else {
                    // The permission request receives the current button text, so whatever runs
                    // after it can tell which label was clicked.
                    SportUtils.getSingleton()
                        .requestPermissions(
                            this,
                            R.string.device_dialog_location,
                            z5(
                                this@DeviceActivity,
                                temp,
                                5
                            ),
                            *SportUtils.getSingleton().bluetoothPermissions
                        )
                }
            }

            R.id.device_ll_bind -> {
                // CommonManager state 0 starts a connection, 1 asks the user to enable Bluetooth,
                // 2 and 3 show a toast, and any other state does nothing.
                when (CommonManager.getInstance().state) {
                    0 -> {
                        // If BandCommands.checkConnected returns true, nothing happens: no dialog
                        // is shown and no timeout is posted.
                        if (BandCommands.checkConnected(null)) return
                        // Any earlier timeout is removed first so that only one connect timeout is
                        // pending at a time.
                        handler!!.removeCallbacks(connectTimeoutTask)
                        BleModel.getInstance().connectDevice(this, deviceAddress)
                        DialogHelper.showProgressDialog(
                            this,
                            1,
                            resources.getString(R.string.device_dialog_connecting),
                            true,
                            R.drawable.check_update_img1,
                            true
                        )
                        // The 35 s timeout is posted after the connect call and the progress
                        // dialog; message 1005 or onDestroy cancels it.
                        handler!!.postDelayed(connectTimeoutTask, 35000L)
                    }

                    1 -> BleModel.requestBluetoothEnable(this)
                    2 ->
                        Toast.makeText(
                            this,
                            resources.getString(R.string.toast_ble_state2),
                            Toast.LENGTH_SHORT
                        ).show()

                    3 ->
                        Toast.makeText(
                            this,
                            resources.getString(R.string.toast_ble_state3),
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }
        }
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }
}
