/*
 * Settings-style row that inflates a fixed layout into itself and exposes its title, hint, value,
 * icon and extra area. Initial content comes from the iA styleable attributes. Later setters
 * change the inflated child views directly, so the layout must contain every id looked up here.
 */
package cn.jaldenex.widget.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jaldenex.R;

public class UserInfoItemView extends LinearLayout{

    public  TextView titleView;

    public  TextView hintView;

    public  TextView valueView;

    public  ImageView iconView;

    public LinearLayout extraContainer;
    public UserInfoItemView(Context context) {
        super(context);
        initView(context,null);
    }

    public UserInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.j7, this);
        titleView = findViewById(R.id.rM);
        hintView = findViewById(R.id.pM);
        valueView = findViewById(R.id.qM);
        iconView = findViewById(R.id.kt);
        extraContainer = findViewById(R.id.Gv);
        // Indices follow the styleable order: 0 is hint, 1 is icon visibility (default false), 2
        // is value and 3 is title; a string that isn't set reads as null.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.iA);
        boolean iconVisible = array.getBoolean(1, false);
        setIconVisible(iconVisible);
        setTitle(array.getString(3));
        setHint(array.getString(0));
        setValue(array.getString(2));
        array.recycle();
    }

    /**
     * Accepts styled text; a String argument picks the String overload below instead, which does
     * the same.
     */
    public void setValue(CharSequence str){
        valueView.setText(str);
    }

    public void setHint(String hint){
        // Null and empty hints both hide the hint view with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(hint)){
            hintView.setVisibility(VISIBLE);
            hintView.setText(hint);
        }else{
            hintView.setVisibility(GONE);
        }

    }

    public void setValue(String value){
        valueView.setText(value);
    }

    public void setTitle(int resId){
        setTitle(getResources().getString(resId));
    }
    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setExtraVisible(boolean visible){
        if (visible){
            extraContainer.setVisibility(VISIBLE);
        }else {
            extraContainer.setVisibility(GONE);
        }
    }

    public void setIconVisible(boolean visible){
        if (visible){
            iconView.setVisibility(VISIBLE);
        }else {
            iconView.setVisibility(GONE);
        }
    }

    public ImageView getIcon(){
        return iconView;
    }

    /**
     * Resolves the string resource, then goes through the String overload; an unknown id makes
     * getString throw.
     */
    public void setValue(int resId){
        setValue(getResources().getString(resId));
    }

}
