/*
 * Shows a dialog where the user types a code and hands the trimmed, non-empty code to a
 * caller-supplied OnSubmitListener. getLayoutId supplies the layout, and bindViews looks up the
 * input, confirm and close views and wires their listeners. Because listener is lateinit,
 * withListener must be called before the confirm view is tapped.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import cn.jaldenex.R
import com.garnorio.views.icon.RatioColorFilterImageView
import app.util.ToastUtils

/**
 * 兑换码弹框
 */
class InviteCodeDialog(context: Context) : BaseDialog(context) {

    lateinit var editCodeView: EditText

    lateinit var confirmView: TextView

    lateinit var closeView: RatioColorFilterImageView

    lateinit var listener: OnSubmitListener

    override fun getLayoutId(): Int {
        return R.layout.e1
    }

    override fun bindViews(view: View?) {
        // lets the input method show for the code input
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        editCodeView = requireViewById(R.id.ia)
        confirmView = requireViewById(R.id.T5)
        closeView = requireViewById(R.id.K5)
        // The hint is cleared while the input has focus and restored from the string resource when
        // focus leaves, so it never sits behind typed text.
        editCodeView.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    editCodeView.hint = ""
                } else {
                    editCodeView.hint = hostContext.getString(R.string.Oj)
                }
            }
        }
        confirmView.setOnClickListener { submitInviteCode() }
        closeView.setOnClickListener { this.dismiss() }
    }

    private fun submitInviteCode() {
        // Whitespace-only input trims to empty, e.g. "  " becomes "". It is then rejected with a
        // toast, and the listener is not called.
        val inviteCode = editCodeView.text.toString().trim()
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.getInstance().showLongImmediate("请输入兑换码~")
            return
        }
        listener.onSubmit(inviteCode)
    }

    /**
     * Returns this so the call can be chained after construction. A later call replaces the
     * earlier listener.
     */
    fun withListener(listener: OnSubmitListener): InviteCodeDialog {
        this.listener = listener
        return this
    }

    interface OnSubmitListener {
        fun onSubmit(code: String)
    }
}
