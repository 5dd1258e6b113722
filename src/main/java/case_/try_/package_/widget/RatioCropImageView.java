/*
 * Image view that, when fillCrop is set, sizes and centres its drawable itself instead of using
 * the base drawing.
 */
package case_.try_.package_.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.garnorio.views.icon.RatioImageView;

import app.util.ViewUtils;

/**
 * 截取图片
 */
public class RatioCropImageView extends RatioImageView {
    /**
     * 图片旋转角度
     */
    public float rotationDegrees = 0f;

    /**
     * 图片是否适应填充
     */
    public boolean fillCrop = false;
    public RatioCropImageView(Context context) {
        super(context);
    }

    public void setFillCrop(boolean fillCrop){
        this.fillCrop = fillCrop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if(!fillCrop){
                super.onDraw(canvas);
                return;
            }
            
            // Without a drawable, getDrawable() returns null; the exception is caught below and
            // nothing is drawn.
            int sw = getDrawable().getIntrinsicWidth();
            int sh = getDrawable().getIntrinsicHeight();
            
            int nw = getWidth();
            int nh = getHeight();

            canvas.save();
            if(sh > sw){
                if(ViewUtils.isLandscape(ViewUtils.getContext(getContext()))){
                    // A tall image in landscape fits the height: sw 100, sh 200, nh 300 gives cw
                    // 150, centred horizontally by x = (nw - 150) / 2.
                    int cw = sw * nh / sh;
                    int x = (nw - cw) / 2;
                    getDrawable().setBounds(x, 0, cw + x, nh);
                }else{
                    getDrawable().setBounds(0, 0, nw, nh);
                }
            }else{
                // Wide or square images fit the width: sw 200, sh 100, nw 400, nh 300 gives cw 200
                // and y 50, so bounds (0, 50, 400, 250).
                int cw = sh * nw / sw;
                int y = (nh - cw) / 2;
                getDrawable().setBounds(0, y, nw, cw + y);
            }
            getDrawable().draw(canvas);
            canvas.restore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Stores the angle without calling View.setRotation, so the view itself is not rotated by
        // this call.
        rotationDegrees = rotation;
    }
}
