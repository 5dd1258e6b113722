/*
 * Opens the PictureSelector gallery for images with one fixed configuration. The instance holds no
 * state and is reached only through the double-checked singleton.
 */
package app.image;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorHelper {

    public static volatile PictureSelectorHelper instance;

    public static PictureSelectorHelper getInstance() {
        if (instance == null) {
            synchronized (PictureSelectorHelper.class) {
                if (instance == null) {
                    instance = new PictureSelectorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Lets the user pick between 1 and maxSelectNum images, with GIFs hidden and mediaList shown
     * as already selected. Results return to activity under requestCode. With isCrop set, the crop
     * is square (100:100) under a circular dimmed layer, with no frame, grid or rotation. Picked
     * images are compressed, with a minimum size of 100 and a crop quality of 50.
     */
    public void openPictureSelector(Activity activity, List<LocalMedia> mediaList, int maxSelectNum, boolean isCrop, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)                          // 最大图片选择数量
                .isGif(false)
                .minSelectNum(1)                                    // 最小选择数量
                .imageEngine(PictureImageEngine.bindViews())
                .imageSpanCount(3)                                  // 每行显示个数
                .isCamera(true)                                     // 是否显示拍照按钮 ture or false
                .isZoomAnim(true)                                   // 图片列表点击 缩放效果
                .isEnableCrop(isCrop)                                 // 是否裁剪
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)                                // 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .rotateEnabled(false)                               // 裁剪是否可旋转图片 true or false
                .cutOutQuality(50)
                .withAspectRatio(100, 100)
                .isCompress(true)                                   // 是否压缩 true or false
                .minimumCompressSize(100)
                .selectionData(mediaList)
                .forResult(requestCode);
    }

}
