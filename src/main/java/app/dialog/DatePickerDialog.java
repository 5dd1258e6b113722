/*
 * Shows a date picker dialog that keeps a year, a 1-based month and a day, and reports the
 * confirmed date through a callback. Callers seed the date and the callback with the chaining
 * setters before the views are built. bindViews starts the picker from those fields, and
 * onDateChanged keeps the fields in step as the user changes the picker.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import cn.jaldenex.R;


/**
 * 说明：日期选择器对话框
 */
public class DatePickerDialog extends BaseDialog implements DatePicker.OnDateChangedListener {

    public int year;
    public int month;
    public int day;

    /**
     * May stay null, in which case confirming only dismisses.
     */
    public DateSetCallback callback;

    public DatePickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.B0;
    }

    @Override
    public void bindViews(View viewRoot) {
        // 清除该标志，使日期输入可以弹出输入法
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        final DatePicker datePicker = viewRoot.findViewById(R.id.Y5);

        // month 以 1 开始保存，DatePicker 以 0 开始
        datePicker.init(year, month - 1, day, this);
        datePicker.setCalendarViewShown(false);
        // Caps selection at the current moment, so no future date can be picked.
        datePicker.setMaxDate(System.currentTimeMillis());

        viewRoot.findViewById(R.id.X5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends any text edit still in progress in the picker before the fields are read.
                datePicker.clearFocus();
                if (getCallback(DatePickerDialog.this) != null) {
                    getCallback(DatePickerDialog.this).onDateSet(getYear(DatePickerDialog.this), getMonth(DatePickerDialog.this), getDay(DatePickerDialog.this));
                }
                // Dismisses on every confirm, whether or not a callback was set.
                dismiss();
            }
        });
        viewRoot.findViewById(R.id.W5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        // For example, a picker month of 0 is stored as 1, keeping month in the 1 to 12 range the
        // caller passed in.
        this.month = monthOfYear + 1;
        this.day = dayOfMonth;
    }

    /**
     * Static accessors through which the confirm listener reads the callback and the date fields.
     */
    public static DateSetCallback getCallback(DatePickerDialog datePickerDialog) {
        return datePickerDialog.callback;
    }

    public static int getYear(DatePickerDialog datePickerDialog) {
        return datePickerDialog.year;
    }

    public static int getMonth(DatePickerDialog datePickerDialog) {
        return datePickerDialog.month;
    }

    public static int getDay(DatePickerDialog datePickerDialog) {
        return datePickerDialog.day;
    }

    /**
     * Chainable setters; bindViews reads these values, so set them before the views are built,
     * passing month as 1 to 12.
     */
    public DatePickerDialog setYear(int year) {
        this.year = year;
        return this;
    }

    public DatePickerDialog setMonth(int month) {
        this.month = month;
        return this;
    }

    public DatePickerDialog setDay(int day) {
        this.day = day;
        return this;
    }

    public DatePickerDialog setCallback(DateSetCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface DateSetCallback {
        void onDateSet(int year, int month, int day);
    }
}
