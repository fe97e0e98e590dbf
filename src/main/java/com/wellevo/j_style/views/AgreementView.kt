/*
 * Builds the consent panel shown by a SplashActivity. It inflates view_agreement, makes two
 * stretches of the agreement text clickable, and handles the decline and accept buttons. Every
 * action goes through the AgreementListener given to setAgreementListener, which must be an x0_2
 * whose a_4 is the SplashActivity, or the casts throw ClassCastException. Until a listener is set,
 * the buttons do nothing beyond the checkbox shake, and the open methods start nothing. Accepting
 * needs the checkbox ticked, stores an "agreement" flag of true and asks for notification
 * permission; declining finishes the activity.
 */
package com.wellevo.j_style.views

import accessibility.SportUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.storage.ProfileInstallerCallback
import com.amap.api.col._3l.x0_2
import com.wellevo.j_style.R
import com.wellevo.j_style.activitys.AgreementActivity
import com.wellevo.j_style.activitys.SplashActivity
import agreement.AgreementListener
import agreement.AgreementSpan
import agreement.ButtonClickListener
import java.util.Locale

class AgreementView : FrameLayout, View.OnClickListener {

    private lateinit var contentView: TextView

    private lateinit var checkBox: CheckBox


    /**
     * Null until setAgreementListener is called; onClick and both companion openers skip their
     * work while it is null.
     */
    private var listener: AgreementListener? = null

    /**
     * The 0 and 1 tell the two listeners apart: the left one is attached to the first clickable
     * span and the right one to the second.
     */
    private val leftButtonListener = ButtonClickListener(this,0)
    private val rightButtonListener = ButtonClickListener(this,1)

    private lateinit var shakeAnimation: TranslateAnimation
    private lateinit var context: Context


    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews(context)
    }

    /**
     * Every constructor calls this, so the lateinit fields are set before the view can be clicked.
     */
    fun setupViews(context: Context) {
        this.context = context
        val content = String.format("%s", context.resources.getString(R.string.agreement_content))

        LayoutInflater.from(context).inflate(R.layout.view_agreement, this).apply {
            contentView = findViewById(R.id.view_agreement_content)
            // Plain text for now; it is replaced at the end of this method by a spanned copy of
            // the same string resource.
            contentView ?.text = content
            findViewById<View>(R.id.view_agreement_btn_left).setOnClickListener(this@AgreementView)
            findViewById<View>(R.id.view_agreement_btn_right).setOnClickListener(this@AgreementView)
            checkBox = findViewById(R.id.agreement_checkBox)

            //按钮抖动动画
            shakeAnimation = TranslateAnimation(
                checkBox.width.toFloat(),
                (checkBox.width + 10).toFloat(),
                checkBox.height.toFloat(),
                checkBox.height.toFloat()
            )
            shakeAnimation.interpolator = CycleInterpolator(3f)
            shakeAnimation.duration = 300

        }
        val text = context.getString(R.string.agreement_content)
        val spannableString = SpannableString(text)



        // The offsets are character indexes into this locale's translation of agreement_content,
        // so each language has its own pair, and every language other than Chinese uses the second
        // set. With SPAN_EXCLUSIVE_EXCLUSIVE, 44 to 50 covers characters 44 through 49, which is
        // six characters. If the string changes, these numbers must change with it, or setSpan
        // throws once an end passes the text length.
        val isChinaLanguage = Locale.getDefault().language  == Locale.CHINESE.language
        if (isChinaLanguage){
            spannableString.setSpan(
                AgreementSpan(this, leftButtonListener), 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                AgreementSpan(this, rightButtonListener), 51, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }else{
            spannableString.setSpan(
                AgreementSpan(this, leftButtonListener), 115, 131, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                AgreementSpan(this, rightButtonListener), 136, 152, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }


        contentView.setText(spannableString)
        // LinkMovementMethod is what passes taps on to the clickable spans. The transparent
        // highlight hides the tint a tapped span would otherwise get.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.highlightColor = Color.TRANSPARENT

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.view_agreement_btn_left -> {
                // With no listener the tap is ignored; otherwise the listener must cast to x0_2
                // with a SplashActivity as a_4.
                listener?.let {
                    SportUtils.resetDialogState()
                    // 关闭应用
                    ((it as x0_2).a_4 as SplashActivity).finish()
                }
            }
            R.id.view_agreement_btn_right -> {
                // While unticked, only the shake runs, so no flag is saved and no permission is
                // requested.
                if (!checkBox.isChecked ) {
                    checkBox.startAnimation(shakeAnimation)
                    return
                }

                listener?.let {
                    SportUtils.resetDialogState()
                    // getInstance() runs first, and its result is unused, ahead of the static
                    // settings access; the flag is written before the permission request starts.
                    ProfileInstallerCallback.getInstance()
                    ProfileInstallerCallback.settings.putBoolean("agreement", true)
                    ((it as x0_2).a_4 as SplashActivity).requestNotificationPermission()
                }
            }
        }
    }


    /**
     * The "agreement" extra is 2 for the user agreement and 1 for the privacy policy, as
     * AgreementActivity reads it. With no listener nothing opens.
     */
    companion object{
        @JvmStatic
        fun openUserAgreement(agreementView: AgreementView){
            agreementView.listener?.let {
                val mainActivity = (it as x0_2).a_4 as SplashActivity
                val intent = Intent( mainActivity, AgreementActivity::class.java)
                intent.putExtra("agreement", 2)
                mainActivity.startActivity(intent)
            }
        }

        @JvmStatic
        fun openPrivacyPolicy(agreementView: AgreementView){
            agreementView.listener?.let {
                val mainActivity = (it as x0_2).a_4 as SplashActivity
                val intent = Intent( mainActivity, AgreementActivity::class.java)
                intent.putExtra("agreement", 1)
                mainActivity.startActivity(intent)
            }
        }
    }

    /**
     * Passing null switches the buttons' and openers' actions off again.
     */
    fun setAgreementListener(listener: AgreementListener?){
        this.listener = listener
    }


    /**
     * Fixed values, not derived from measurement or layout.
     */
    fun getHeightF(): Float {
        return -1f
    }

    fun getWidthF(): Float {
        return 0.8f
    }

}
