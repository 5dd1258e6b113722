/*
 * Shows a full-screen, centered floating dialog whose layout, texts and save action depend on
 * mode. With MODE_NEW it uses an input layout, and save sends the typed text as feedback with the
 * note's text as a tag, leaving the dialog up with a progress bar. With MODE_VIEW the texts are
 * replaced, and save calls sendMemberCenterTimes, then detaches. Any other mode just detaches on
 * save, and cancel detaches in every mode.
 */
package app.floating.window;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ocr.broadcast.OcrBroadcastSender;
import ocr.floating.model.FloatingNote;
import app.ocr.util.ToastHelper;

import cn.jaldenex.ocr.R;
import cn.jaldenex.ocr.base.OcrApplication;

/*
 * Full-screen floating dialog; its content and save action depend on the mode.
 */
public class NoteFloatingView extends FloatingView {

    public static final int MODE_DEFAULT = 0;

    /**
     * Only this mode selects layout j and reads inputEdit on save.
     */
    public static final int MODE_NEW = 10;

    public static final int MODE_VIEW = 11;

    public TextView titleView;

    public TextView hintView;

    public TextView cancelButton;

    public TextView saveButton;

    public LinearLayout progressLayout;

    public EditText inputEdit;

    public FloatingNote note;

    /**
     * Must be set through setMode before getLayoutId is called, since the layout is picked from
     * it.
     */
    public int mode = MODE_DEFAULT;

    /**
     * The note's text becomes the feedback tag in MODE_NEW; without a note the tag is an empty
     * string.
     */
    public void setNote(FloatingNote note) {
        this.note = note;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        if (mode == MODE_NEW) {
            return R.layout.j;
        }
        return R.layout.m;
    }

    @Override
    public void initView() {
        super.initView();
        // A fresh zero position, since the window is centered and fills the screen.
        position = new int[2];
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Both layouts are searched with the same ids, so each must hold all six views for the
        // setText and listener calls below.
        titleView = (TextView) mContentView.findViewById(R.id.X0);
        hintView = (TextView) mContentView.findViewById(R.id.W0);
        cancelButton = (TextView) mContentView.findViewById(R.id.S0);
        saveButton = (TextView) mContentView.findViewById(R.id.R0);
        inputEdit = (EditText) mContentView.findViewById(R.id.T0);
        progressLayout = (LinearLayout) mContentView.findViewById(R.id.U0);
        // Only MODE_VIEW replaces the texts; other modes keep those from the inflated layout.
        if (mode == MODE_VIEW) {
            titleView.setText(getAppResources().getString(R.string.translate_times_out));
            hintView.setText(getAppResources().getString(R.string.d1));
            cancelButton.setText(getAppResources().getString(R.string.e1));
            saveButton.setText(getAppResources().getString(R.string.g1));
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetach();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case MODE_NEW:
                        String input = inputEdit.getText().toString();
                        // TextUtils.isEmpty treats both null and empty text as empty, while
                        // whitespace-only input passes.
                        if (TextUtils.isEmpty(input)) {
                            ToastHelper.getInstance().showShort("写点内容吧");
                            return;
                        }
                        String tag = "";
                        if (note != null) {
                            tag = note.text;
                        }
                        // The dialog stays attached; save is made unclickable so a second tap
                        // cannot send the feedback again while the progress bar shows.
                        progressLayout.setVisibility(View.VISIBLE);
                        saveButton.setClickable(false);
                        OcrBroadcastSender.sendFeedback(OcrApplication.getInstance(), input, tag);
                        break;
                    case MODE_VIEW:
                        OcrBroadcastSender.sendMemberCenterTimes(OcrApplication.getInstance());
                        onDetach();
                        break;
                    default:
                        onDetach();
                        break;
                }
            }
        });
    }

}
