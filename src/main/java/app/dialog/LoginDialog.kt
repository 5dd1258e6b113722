/*
 * Shows a login dialog that cannot be cancelled, whose four login buttons each build a
 * LoginConfigBean and pass it to the optional LoginConfigListener. Each bean carries a fixed login
 * type for its button, the current agreePolicy flag kept in sync by the checkbox, and the trimmed
 * input text read at click time. The title view dismisses the dialog and also finishes the host
 * when it is an Activity.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import app.ui.binding.CheckItemBinding2
import app.common.listener.DebouncedClickListener
import app.common.listener.LoginConfigListener
import app.message.ConfigManager
import app.span.link.AgreementSpan
import cn.jaldenex.bean.user.LoginConfigBean

/**
 * 登录弹窗
 */
class LoginDialog(private val mContext: Context, private val loginListener: LoginConfigListener?) : BaseBindingDialog<CheckItemBinding2>(mContext) {


    /**
     * Starts false and changes only through the checkbox's change listener, so setAgreeChecked
     * reaches it by setting checkBox.isChecked.
     */
    private var agreePolicy = false

    override fun createBinding(): CheckItemBinding2 {
        return CheckItemBinding2.inflate(layoutInflater)
    }

    override fun bindViews(view: View?) {
        setDialogWidth()
        // Back press and outside touches are disabled, so the title view's click handler is the
        // in-dialog way to leave.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val configManager = ConfigManager.getInstance()
        // icon1 is made visible only when this config check is on; otherwise it keeps the
        // visibility set by the layout.
        if (configManager.isHuaweiChannelPaymentOn()) {
            binding.icon1.visibility = View.VISIBLE
        }
        // Without LinkMovementMethod, the clickable spans built by AgreementSpan would not react
        // to taps.
        binding.hint.movementMethod = LinkMovementMethod.getInstance()
        binding.hint.text = AgreementSpan.buildAgreementText(context)

        // The bean is built at click time, so it reflects the latest checkbox state and input
        // text. With a null listener the click does nothing.
        binding.icon2.setOnClickListener {
            val configBean = LoginConfigBean.Builder()
                .loginType(1)
                .isAgreePolicy(agreePolicy)
                .inviteCode(readInviteCode())
                .build()
            loginListener?.onLoginConfig(configBean)
        }
        binding.icon1.setOnClickListener {
            val configBean = LoginConfigBean.Builder()
                .loginType(4)
                .isAgreePolicy(agreePolicy)
                .inviteCode(readInviteCode())
                .build()
            loginListener?.onLoginConfig(configBean)
        }
        // icon4 and icon3 go through DebouncedClickListener, so rapid repeat taps are filtered
        // before a bean is built. icon1 and icon2 have no such filter.
        binding.icon4.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val configBean = LoginConfigBean.Builder()
                    .loginType(2)
                    .isAgreePolicy(agreePolicy)
                    .inviteCode(readInviteCode())
                    .build()
                loginListener?.onLoginConfig(configBean)
            }
        })
        binding.icon3.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val configBean = LoginConfigBean.Builder()
                    .loginType(3)
                    .isAgreePolicy(agreePolicy)
                    .inviteCode(readInviteCode())
                    .build()
                loginListener?.onLoginConfig(configBean)
            }
        })
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this.agreePolicy = isChecked
        }
        binding.title.setOnClickListener {
            dismiss()
            // A host context that is not an Activity is only dismissed, not finished.
            val ac = hostContext
            if (ac is Activity) {
                ac.finish()
            }
        }
    }

    fun setAgreeChecked(checked:Boolean){
        binding.checkBox.isChecked = checked
    }

    /**
     * Surrounding whitespace is trimmed, so a blank field yields an empty string.
     */
    private fun readInviteCode(): String {
        return binding.input.text.toString().trim()
    }
}
