/*
 * Shows the about screen: it looks up each required child view and fails fast if one is absent,
 * then fills in a stored firmware-version text, an app-version text derived from the package's
 * versionName, and a list of share entries. When the band is connected it writes a 16-byte command
 * on open. Version updates and dialog changes later arrive as EventBus MessageEvents on the main
 * thread, and a new version is saved under the "version" preference so the next opening shows it.
 * Row clicks open the catalog or agreement screens or start the update-check dialog, whose delayed
 * runnables go on the application's shared handler.
 */
package com.wellevo.j_style.activitys

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.i_2
import app.bluetooth.ReplySender
import app.device.BleModel
import app.activity.listeners.AboutRunnable
import app.log.LogHelper
import accessibility.SportUtils
import app.device.protocol.BandCommands
import app.storage.ProfileInstallerCallback
import com.wellevo.j_style.R
import com.wellevo.j_style.app.MyApplication
import com.wellevo.j_style.entitys.ShareDialogInfo
import com.wellevo.j_style.views.CommonHeadView
import events.MessageEvent
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x
import p1.ColorHelper
import ui.ViewFinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import listeners.WidgetClickListener
import dialog.DialogHelper
class AboutActivity : BaseActivity(), WidgetClickListener {

    lateinit var binding: ColorHelper
    /**
     * Filled once per initData from two parallel resource arrays, one ShareDialogInfo per name.
     */
    val shareList: ArrayList<ShareDialogInfo> = ArrayList()
    /**
     * Posted on the application handler 5500 ms after an update check starts and removed from that
     * handler in onPause.
     */
    val handler = i_2(6, this)

    override fun createContentView(): View {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView = layoutInflater.inflate(R.layout.activity_about, null, false)
        // 依次查找必需的子视图，缺失时抛出异常
        var missingId = R.id.about_app_version
        val aboutAppVersion = ViewFinder.findChildViewById(contentView, missingId) as TextView?
        if (aboutAppVersion != null) {
            missingId = R.id.about_rl_catalog
            val aboutRlCatalog = ViewFinder.findChildViewById(contentView, missingId) as RelativeLayout?
            if (aboutRlCatalog != null) {
                missingId = R.id.about_rl_check_update
                val aboutRlCheckUpdate = ViewFinder.findChildViewById(contentView, missingId) as RelativeLayout?
                if (aboutRlCheckUpdate != null) {
                    missingId = R.id.about_rl_privacy_policy
                    val aboutRlPrivacyPolicy = ViewFinder.findChildViewById(contentView, missingId) as RelativeLayout?
                    if (aboutRlPrivacyPolicy != null) {
                        missingId = R.id.about_rl_share
                        val aboutRlShare = ViewFinder.findChildViewById(contentView, missingId) as RelativeLayout?
                        if (aboutRlShare != null) {
                            missingId = R.id.about_rl_user_agreement
                            val aboutRlUserAgreement = ViewFinder.findChildViewById(contentView, missingId) as RelativeLayout?
                            if (aboutRlUserAgreement != null) {
                                missingId = R.id.about_soft_version
                                val aboutSoftVersion = ViewFinder.findChildViewById(contentView, missingId) as TextView?
                                if (aboutSoftVersion != null) {
                                    // imageView1 and scrollView1 are only checked for presence;
                                    // they are not passed to ColorHelper.
                                    missingId = R.id.imageView1
                                    if ((ViewFinder.findChildViewById(contentView, missingId) as TextView?) != null) {
                                        missingId = R.id.scrollView1
                                        if ((ViewFinder.findChildViewById(contentView, missingId) as ScrollView?) != null) {
                                            binding = ColorHelper(
                                                contentView as RelativeLayout, aboutAppVersion, aboutRlCatalog,
                                                aboutRlCheckUpdate, aboutRlPrivacyPolicy, aboutRlShare,
                                                aboutRlUserAgreement, aboutSoftVersion
                                            )
                                            val head = CommonHeadView(this, 1, R.string.about_title_tv)
                                            head.setOnClickLeftListener(this)
                                            // The inflated root is wrapped by the common header,
                                            // whose left button reports back through widgetClick.
                                            return head.wrapBody(binding.a)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        // Registration is guarded because EventBus throws when an already registered subscriber
        // registers again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding!!.c.setOnClickListener(this)
        binding!!.e.setOnClickListener(this)
        binding!!.b.setOnClickListener(this)
        binding!!.d.setOnClickListener(this)
        binding!!.f.setOnClickListener(this)

        ProfileInstallerCallback.getInstance()
        // Reads the version saved by the code 39 branch of onMessageEvent, falling back to a fixed
        // default when nothing has been stored yet.
        var softVersion = ProfileInstallerCallback.store.preferences.getString("version", "2017161000")
        (binding.h as TextView).text = (ReplySender.concat(this.resources.getString(R.string.about_soft_version), softVersion))

        var appVersion = this.resources.getString(R.string.about_app_version)
        val pm = this.baseContext.packageManager
        var packageInfo: PackageInfo? = null
        // If the package lookup fails, packageInfo stays null and version stays empty, so the
        // app-version text shows only its label.
        try {
            packageInfo = pm.getPackageInfo(this.baseContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        var version: String? = ""
        if (packageInfo != null) {
            version = packageInfo.versionName
        }
        if (!TextUtils.isEmpty(version)) {
            // The shown app version is built from the third dot-separated part of versionName with
            // the literals "20" and "01"; for versionName "1.4.7" the split gives ["1","4","7"]
            // and split[2] is "7".
            val split = version!!.split("\\.".toRegex()).toTypedArray()
            version = ReplySender.concat3("20", split[2], "01")
        }

        binding.g.text = (ReplySender.concat(appVersion, version))

        val shareName: Array<String> = x.app().resources.getStringArray(R.array.share_name)
        val array = x.app().resources.obtainTypedArray(R.array.share_icon)
        // Icons are read by index, so share_icon needs an entry for every index of share_name;
        // recycle releases the TypedArray once the IDs are copied out.
        val icon = IntArray(array!!.length())
        for (i in icon.indices) {
            icon[i] = array!!.getResourceId(i, 0)
        }
        array.recycle()
        for (i in shareName.indices) {
            val shareDialogInfo = ShareDialogInfo()
            shareDialogInfo.name = (shareName[i])
            shareDialogInfo.resId = (icon[i])
            shareList.add(shareDialogInfo)
        }

        BandCommands.getInstance()
        // The command is written only while the band reports connected; byte 0 holds 39 and byte
        // 15 the result of BandCommands.checksum, computed while byte 15 is still zero.
        if (BandCommands.checkConnected(null)) {
            val bleModel = BleModel.getInstance()
            BandCommands.getInstance()
            val cmd = ByteArray(16)
            cmd[0] = 39
            cmd[15] = BandCommands.checksum(cmd)
            LogHelper.logInfo("e", SportUtils.bytesToHex(cmd))
            bleModel.writeData(cmd)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: MessageEvent) {
        when (e.msg.what) {
            // Code 39 carries a version string: it replaces the displayed text and is stored under
            // the same "version" key that initData reads.
            39 -> {
                val newSoftVersion = e.msg.obj as String
                (binding.h as TextView).text = (ReplySender.concat(this.resources.getString(R.string.about_soft_version), newSoftVersion))
                ProfileInstallerCallback.getInstance()
                ProfileInstallerCallback.store.putString("version", newSoftVersion)
            }
            35 -> DialogHelper.hideDialog()
            -93 -> {
                DialogHelper.hideDialog()
                DialogHelper.showDialog(this, "", R.drawable.check_update_img3, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending 5500 ms runnable so it does not run once this screen leaves the
        // foreground.
        MyApplication.getInstance().handler.removeCallbacks(handler)
    }

    /**
     * Only the catalog, privacy-policy and user-agreement rows build an intent; share and any
     * other ID leave it null, so nothing starts.
     */
    override fun widgetClick(v: View) {
        var intent: Intent? = null
        when (v.getId()) {
            R.id.about_rl_share -> {}
            R.id.about_rl_catalog -> intent = Intent(this@AboutActivity, CatalogGridActivity::class.java)
            R.id.about_rl_check_update -> {
                // Shows the check-update dialog, then posts AboutRunnable at 5000 ms and this
                // screen's handler at 5500 ms on the shared application handler, so they run in
                // that order.
                DialogHelper.showDialog(this, this.resources.getString(R.string.about_check_update_msg1), R.drawable.check_update_img1, true)
                MyApplication.getInstance().handler.postDelayed(AboutRunnable(), 5000)
                MyApplication.getInstance().handler.postDelayed(handler, 5500)
            }
            R.id.about_rl_privacy_policy -> {
                intent = Intent(this@AboutActivity, AgreementActivity::class.java)
                // AgreementActivity gets 1 from the privacy-policy row and 2 from the
                // user-agreement row through the "agreement" extra.
                intent.putExtra("agreement", 1)
            }
            R.id.about_rl_user_agreement -> {
                intent = Intent(this@AboutActivity, AgreementActivity::class.java)
                intent.putExtra("agreement", 2)
            }
            else -> {}
        }
        if (intent != null) {
            startActivity(intent)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
