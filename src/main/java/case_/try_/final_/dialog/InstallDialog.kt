/*
 * Asks the user to confirm an install, then swaps the buttons for a progress bar and label and
 * runs startInstallation. That method counts progress from 1 to 100 on a background thread, one
 * step per second, and then always shows the failure state with a retry button. Retry restores the
 * in-progress label and runs the count again.
 */
package case_.try_.final_.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog.BaseDialog
import app.util.AppLogger
import cn.jaldenex.R

class InstallDialog(context: Context) : BaseDialog(context) {

    /**
     * The dialog cannot be cancelled by back press or outside touch. Only the close view dismisses
     * it.
     */
    init {
        withCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.H1
    }


    lateinit var mConfirm: TextView
    lateinit var mClose: TextView
    lateinit var mProgressBar: ProgressBar
    lateinit var mTextInstalling: TextView
    lateinit var mRetry: TextView

    /**
     * The lateinit views are assigned here, so they must not be used before bindViews runs.
     */
    override fun bindViews(view: View?) {
        setDialogWidth()
        mConfirm = requireViewById(R.id.S5)
        mClose = requireViewById(R.id.D5)
        mProgressBar = requireViewById(R.id.lz)
        mTextInstalling = requireViewById(R.id.m9)
        mRetry = requireViewById(R.id.B8)
        mConfirm.setOnClickListener {
            mConfirm.visibility = View.GONE
            mClose.visibility = View.GONE

            mProgressBar.visibility = View.VISIBLE
            mTextInstalling.visibility = View.VISIBLE

            // startInstallation returns at once because its loop runs on a new thread, so
            // notifyConfirm is called before any progress shows.
            startInstallation()

            notifyConfirm()
        }
        mClose.setOnClickListener {
            dismiss()
            notifyCancel()
        }
        mRetry.setOnClickListener {
            mRetry.visibility = View.GONE
            // This resets the label that showFailureState replaced. The progress bar keeps its old
            // value until the new loop posts its first step.
            mTextInstalling.text = resources.getString(R.string.e1)
            startInstallation()
        }
    }

    // 进度每秒加一，到 100 后显示失败状态
    fun startInstallation() {
        // The loop sleeps, so it runs off the main thread; each view update is posted back with
        // mainHandler. One hundred one-second ticks take about 100 seconds before the failure
        // state.
        Thread {
            var i = 0
            // i takes the values 1 to 100, one per pass.
            while (i < 100) {
                i++
                AppLogger.logErrorTag("hhh:i=$i")
                mainHandler.post {
                    mProgressBar.max = 100
                    mProgressBar.progress = i
                }
                Thread.sleep(1000)
            }
            AppLogger.logErrorTag("hhh:failure")
            mainHandler.post {
                // There is no success path: the failure state is posted every time the loop
                // finishes.
                showFailureState()
            }
        }.start()
    }

    /**
     * This touches views, so it must run on the main thread, as the posted call does.
     */
    fun showFailureState() {
        mTextInstalling.text = resources.getString(R.string.d1)
        mRetry.visibility = View.VISIBLE
    }

}
