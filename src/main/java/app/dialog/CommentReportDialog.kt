/*
 * Shows a comment's text alongside a grid of report reasons and sends a report for that comment.
 * bindViews takes the reason list from ConfigManager, appends an "other reason" entry with code 0,
 * and passes it to addContentView, which builds one view per entry and selects the first. Tapping
 * an entry marks it as the single selection in mSelectTypeBean and shows the text box only for the
 * last entry. submitReport sends either the selected code or the typed text. It toasts and
 * dismisses on success, and only toasts the server message on failure.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.message.ConfigManager
import app.net.request.callback.CallbackDispatcher
import app.net.request.api.game.comment.CommentReportRequest
import app.ui.binding.DlgCommentReportBinding
import app.util.ToastUtils
import app.util.ViewUtils
import cn.jaldenex.R
import cn.jaldenex.bean.PraiseBean
import cn.jaldenex.bean.game.DetailReportTypeBean
import cn.jaldenex.bean.game.comment.CommentItemBean
import cn.jaldenex.bean.request.EntityResponseBean
import com.garnorio.widget.custom.CustomGridLayout

/**
 * commentItem may be null, in which case the content label is set to null and submitReport returns
 * without sending anything.
 */
class CommentReportDialog(
    context: Context,
    val commentItem: CommentItemBean?
) :
    BaseBindingDialog<DlgCommentReportBinding>(context) {

    // 举报类型布局，用于放置举报类型
    private var flexboxLayout: CustomGridLayout? = null

    // 选中的举报类型
    private lateinit var mSelectTypeBean: DetailReportTypeBean

    /**
     * 添加内容视图
     */
    private fun addContentView(dataList: List<DetailReportTypeBean>) {
        // With an empty list there are no views and no initial selection, so mSelectTypeBean stays
        // uninitialized and submitReport stops at its isInitialized check.
        if (dataList.isEmpty()) {
            return
        }
        // 最后一项为其他原因，选中时显示输入框
        val lastPosition = dataList.size - 1
        dataList.forEachIndexed { index, reportTypeBean ->
            val view = ViewUtils.inflateView(context, R.layout.E8) as TextView
            view.text = reportTypeBean.name
            view.setOnClickListener {
                // Only the last index shows the text box. With three configured types plus the
                // appended entry, only index 3 shows it.
                val show = index == lastPosition
                selectReport(reportTypeBean, index, show)
            }
            // Views are added in list order, so selectReport can find the tapped view with
            // getChildAt(index).
            flexboxLayout?.addView(view)
        }
        // 选择第一个项
        selectReport(dataList[0], 0, false)
    }

    // 选择举报项
    private fun selectReport(reportBean: DetailReportTypeBean, index: Int, show: Boolean) {
        // If the grid is not assigned yet, nothing is selected and the edit box visibility is left
        // unchanged.
        val layout = flexboxLayout ?: return
        mSelectTypeBean = reportBean
        // 取消其他选中项
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).isSelected = false
        }
        val childAt = layout.getChildAt(index)
        childAt.isSelected = true
        if (show) {
            binding.dlgCommentEdit.visibility = View.VISIBLE
        } else {
            binding.dlgCommentEdit.visibility = View.GONE
        }
    }

    // 提交举报
    private fun submitReport() {
        val bean = commentItem ?: return
        if (!::mSelectTypeBean.isInitialized) return
        val commentReportRequest = CommentReportRequest()
        commentReportRequest.setCommentId((bean.comment as PraiseBean).id.toString())
        // A positive code is sent as the report type, so code 3 becomes "3". A code of 0 or less,
        // including the appended entry, requires typed text instead.
        if (mSelectTypeBean.code > 0) {
            commentReportRequest.setReportType(mSelectTypeBean.code.toString())
        } else {
            // The text is trimmed, so input of only spaces counts as empty and no request is sent.
            val str = binding.dlgCommentEdit.text.toString().trim()
            if (TextUtils.isEmpty(str)) {
                ToastUtils.getInstance().showShortImmediate("请输入举报原因")
                return
            }
            commentReportRequest.setReportReason(str)
        }
        commentReportRequest.setType(bean.type)
        commentReportRequest.setListener(object : CallbackDispatcher<String>() {
            override fun onSuccess(bean: EntityResponseBean<String>?) {
                super.onSuccess(bean)
                ToastUtils.getInstance().showShortImmediate("举报成功")
                // The dialog closes only on success. On failure it stays open so the user can
                // submit again.
                dismiss()
            }

            override fun onFailure(bean: EntityResponseBean<String>?) {
                super.onFailure(bean)
                ToastUtils.getInstance().showShortImmediate(bean?.msg)
            }
        })
        commentReportRequest.execute()
    }

    override fun bindViews(view: View?) {
        // Back presses and outside touches are disabled, so the title view tap is the only way to
        // close the dialog.
        setDialogWidth()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.dlgCommentContent.text = commentItem?.comment?.content
        // This must be assigned before addContentView runs, because selectReport returns early
        // while it is null.
        flexboxLayout =  binding.gridLayout
        val configManager = ConfigManager.getInstance()
        val reportTypes = configManager.commentReportTypeBeans
        // If the config has no list, no reason views are built, nothing is selected and submitting
        // does nothing.
        if (reportTypes != null) {
            // Copying into a new list keeps the appended entry out of the list held by
            // ConfigManager.
            val mutableList = ArrayList<DetailReportTypeBean>()
            mutableList.addAll(reportTypes)
            val otherBean = DetailReportTypeBean()
            otherBean.code = 0
            otherBean.name = "其他原因"
            mutableList.add(otherBean)
            addContentView(mutableList)
        }

        binding.titleView.setOnClickListener {
            dismiss()
        }

        binding.labelView.setOnClickListener {
            submitReport()
        }
    }

    override fun createBinding() = DlgCommentReportBinding.inflate(layoutInflater)
}
