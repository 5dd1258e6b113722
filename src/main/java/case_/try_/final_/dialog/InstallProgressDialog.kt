/*
 * Shows desc and, from bindViews, a progress bar and percent label that advance once per second
 * from 1 to 100 on a background thread. Each step is posted to the main thread. When the loop ends
 * it only logs, and the dialog stays open.
 */
package case_.try_.final_.dialog

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog.BaseDialog
import app.util.AppLogger
import cn.jaldenex.R

class InstallProgressDialog(context: Context, var desc: String) : BaseDialog(context) {

    init {
        withCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.L1
    }


    lateinit var mTextDesc: TextView
    lateinit var mProgressBar: ProgressBar
    lateinit var mInstallingProgress: TextView

    override fun bindViews(view: View?) {
        setDialogWidth()
        mTextDesc = requireViewById(R.id.g9)
        mProgressBar = requireViewById(R.id.lz)
        mInstallingProgress = requireViewById(R.id.n9)
        // desc is read only here, so changing it later does not update the label.
        mTextDesc.text = desc
        // 进度每秒加一，直到 100
        Thread {
            var i = 0
            while (i < 100) {
                i++
                AppLogger.logErrorTag("hhh:i=$i")
                mainHandler.post {
                    mProgressBar.max = 100
                    mProgressBar.progress = i
                    // For example, i = 42 shows "42%".
                    mInstallingProgress.text = "${i}%"
                }
                Thread.sleep(1000)
            }
            AppLogger.logErrorTag("hhh:failure")
        }.start()
    }

}
