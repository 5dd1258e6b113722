package app.picker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.listener.face.StateListener;
import app.core.presenter.base.MediaPickPresenter;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.navigation.WebPageNavigator;
import app.ui.page.BaseToolbarFragment;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.widget.icon.PictureChoseIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Up to three pictures for a comment or reply. The add button tells the host first
 * (onStateChanged), then opens the photo picker; a slot's picture opens the viewer and its
 * corner removes it.
 */
public class ReplyPictureFragment extends BaseToolbarFragment<MediaPickPresenter> {

    public static final int MAX_PICTURES = 3;
    public static final int REQUEST_PICK = 32;

    public PictureChoseIconView[] slots = new PictureChoseIconView[MAX_PICTURES];
    public ImageView addImage;
    public ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Paths handed in through addPictures (already uploaded pictures); they are loaded as given,
     * every other path as a local file.
     */
    public ArrayList<String> pendingPaths = new ArrayList<>();
    public StateListener listener;
    /**
     * The add button's image; 0 keeps the layout's.
     */
    public int placeholderRes;

    @Override
    public String getPageName() {
        return "ReplyPictureFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.u5;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        addImage = contentView.findViewById(R.id.kl);
        if (placeholderRes != 0) {
            addImage.setImageResource(placeholderRes);
        }
        slots[0] = contentView.findViewById(R.id.ll);
        slots[1] = contentView.findViewById(R.id.ml);
        slots[2] = contentView.findViewById(R.id.nl);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picturePaths.size() >= MAX_PICTURES) {
                    ToastUtils.getInstance().showShortImmediate("最多只能发3张图片！");
                    return;
                }
                if (listener != null) {
                    listener.onStateChanged();
                }
                submitPictures();
            }
        });
        for (int i = 0; i < MAX_PICTURES; i++) {
            final int index = i;
            slots[i].setListener(new PictureChoseIconView.ChoseListener() {
                @Override
                public void onClick() {
                    previewPictures(index);
                }

                @Override
                public void onSecondaryClick() {
                    if (index < picturePaths.size()) {
                        pendingPaths.remove(picturePaths.remove(index));
                        refreshPictureViews();
                    }
                }
            });
        }
        refreshPictureViews();
    }

    /**
     * Opens the photo picker with the pictures chosen so far; the result replaces them.
     */
    public void submitPictures() {
        WebPageNavigator.pickListForResult(activity2, picturePaths, MAX_PICTURES, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_PICK == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (paths != null) {
                picturePaths.clear();
                picturePaths.addAll(paths);
                refreshPictureViews();
            }
        }
    }

    public void previewPictures(int startPosition) {
        List<PictureViewItemBean> items = new ArrayList<>();
        for (String path : picturePaths) {
            PictureViewItemBean item = new PictureViewItemBean();
            item.vertical = true;
            item.icon = path;
            items.add(item);
        }
        IntentNavigator.openPictureViewer(getContext(), items, startPosition, true);
    }

    /**
     * Hides every slot, then shows one per picture; a picture past the third gets no slot.
     */
    public void refreshPictureViews() {
        if (addImage == null) {
            return;
        }
        for (int i = 0; i < MAX_PICTURES; i++) {
            PictureChoseIconView slot = slots[i];
            String path = i < picturePaths.size() ? picturePaths.get(i) : null;
            slot.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(path)) {
                ImageLoader.loadCenterCrop(slot.getChooseButton(), pendingPaths.contains(path) ? path : new File(path));
            }
        }
    }

    public void clearPictures() {
        picturePaths.clear();
        pendingPaths.clear();
        refreshPictureViews();
    }

    /**
     * The live list of chosen paths.
     */
    public ArrayList<String> getSelectedPaths() {
        return picturePaths;
    }

    public void addPictures(List<String> paths) {
        pendingPaths.addAll(paths);
        picturePaths.addAll(paths);
        refreshPictureViews();
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
