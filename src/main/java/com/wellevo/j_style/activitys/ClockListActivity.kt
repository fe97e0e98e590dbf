/*
 * Lists the clocks stored through SportUtils, seeding three defaults when none exist, and syncs
 * them with the band. When connected it writes BandCommands.buildTargetCommand for index 0; each
 * code 36 reply overwrites clocks[position], is saved, and triggers the command for the next index
 * up to 2, after which position returns to 0. Codes 35 and -93 finish a row change started on this
 * screen, either saving selectedClock or restoring the stored row, with pendingIndex marking
 * whether one is pending. A result under request code 11 reloads the list.
 */
package com.wellevo.j_style.activitys

import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.ListView
import android.widget.RelativeLayout
import com.amap.api.col._3l.r0_2
import accessibility.SportUtils
import app.device.BleModel
import app.device.protocol.BandCommands
import app.log.LogHelper
import clock.ClockListAdapter
import com.wellevo.j_style.R
import com.wellevo.j_style.entitys.ClockInfo
import com.wellevo.j_style.views.CommonHeadView
import events.MessageEvent
import org.greenrobot.eventbus.ThreadMode
import ui.ViewFinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import listeners.WidgetClickListener
import dialog.DialogHelper
import kotlin.math.pow

class ClockListActivity : BaseActivity(), WidgetClickListener {

    lateinit var binding: r0_2
    var adapter: ClockListAdapter? = null
    @JvmField var selectedClock: ClockInfo? = null
    @JvmField var clocks: MutableList<ClockInfo>? = null
    /**
     * Index being synced with the band; only 0 to 2 are used, advanced by code 36 and reset by
     * code -92 or after index 2.
     */
    var position = 0
    @JvmField val logTag = "ClockListActivity"
    /** 更新失败时需要还原显示的闹钟索引，-1 表示无 */
    @JvmField var pendingIndex: Int = -1

    override fun createContentView(): View {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView = layoutInflater.inflate(R.layout.activity_clocklist, null, false)
        val listView = ViewFinder.findChildViewById(contentView, R.id.clocklist_lv) as ListView?
        if (listView == null) {
            val resourceName = contentView.resources.getResourceName(R.id.clocklist_lv)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = r0_2(contentView as RelativeLayout, listView)
        val head = CommonHeadView(this, 1, R.string.clocklist_title_tv)
        head.setOnClickLeftListener(this)
        return head.wrapBody(binding.a as RelativeLayout)
    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        clocks = SportUtils.findAllClockInfo()
        if (clocks == null) {
            // Seeds three clocks: i = 0, 1, 2 give week = i squared, so 0, 1, 4, and hours 8, 12,
            // 16, all at minute 0.
            for (i in 0..2) {
                val clock = ClockInfo()
                clock.week = (i.toDouble().pow(2.0)).toInt()
                clock.hour = 8 + (i * 4)
                clock.minute = 0
                SportUtils.saveClockInfo(clock)
            }
            // Reloaded so the list holds the saved entries rather than the seeded objects.
            clocks = (SportUtils.findAllClockInfo())
        }
        LogHelper.logDebug(logTag, "clocks = $clocks")
        adapter = ClockListAdapter(this, clocks)
        (binding.b as ListView).adapter = (adapter)

        BandCommands.getInstance()
        if (BandCommands.checkConnected(null)) {
            val bleModel = BleModel.getInstance()
            BandCommands.getInstance()
            // position is 0 on first open, so the chain starts at index 0.
            bleModel.writeData(BandCommands.buildTargetCommand(position))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves the list untouched; for code 11 a null reload is replaced by
        // an empty list so the adapter never gets null.
        if (resultCode == RESULT_CANCELED) return
        if (requestCode == 11) {
            clocks = SportUtils.findAllClockInfo()
            adapter!!.clocks = clocks ?: ArrayList<ClockInfo>()
            adapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: MessageEvent) {
        when (e.msg.what) {
            35 -> {
                // selectedClock is stored only once code 35 arrives. The ack of ClockInfoActivity's
                // own send reaches this screen too: only a row switch of this screen is stored here.
                if (pendingIndex >= 0) {
                    SportUtils.saveClockInfo(selectedClock)
                    adapter!!.updateClock(selectedClock)
                    pendingIndex = -1
                }
                DialogHelper.hideDialog()
                // Reloaded after every ack so later code 36 writes target the current stored
                // entries.
                clocks = (SportUtils.findAllClockInfo())
            }
            36 -> {
                val clock = e.msg.obj as ClockInfo
                // Requires clocks to hold an entry at position; the reply's hour, minute and week
                // are copied into that stored entry before saving.
                val c = clocks!![position]
                c.hour = (clock.hour)
                c.minute = (clock.minute)
                c.week = (clock.week)
                SportUtils.saveClockInfo(c)
                adapter!!.updateClock(c)
                clocks = (SportUtils.findAllClockInfo())
                // Chains the next command: position goes 0, 1, 2 and then back to 0, so a new
                // round starts from the first index.
                if (position < 2) {
                    position++
                    val bleModel = BleModel.getInstance()
                    BandCommands.getInstance()
                    bleModel.writeData(BandCommands.buildTargetCommand(position))
                } else {
                    position = 0
                }
            }
            -92 -> position = 0
            -93 -> {
                if (pendingIndex >= 0) {
                    // Restores the row to its stored values, since selectedClock was not saved on
                    // this path.
                    adapter!!.updateClock(clocks!![pendingIndex])
                    pendingIndex = -1
                }
                DialogHelper.hideDialog()
                DialogHelper.showDialog(this, "", R.drawable.check_update_img3, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded registration in initData.
        EventBus.getDefault().unregister(this)
    }
}
