/*
 * Manages up to three attached reply pictures. picturePaths holds the shown paths in slot order
 * and drives three preview slots; a click on a slot opens a viewer and its secondary click removes
 * that picture. Adding pictures opens the media selector seeded with the presenter's selection,
 * and the selector's result replaces the list with the presenter's selectedPaths. Paths passed to
 * addPictures are loaded as plain strings, while all others are loaded as files. loadPresenterData
 * wires the slot listeners and needs the slots found in onContentViewCreated.
 */
package app.picker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ocr.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import app.ui.page.BaseToolbarFragment;
import cn.jaldenex.widget.icon.PictureChoseIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.core.presenter.base.MediaPickPresenter;
import app.common.listener.face.StateListener;

public class ReplyPictureFragment extends BaseToolbarFragment<MediaPickPresenter> {
    public PictureChoseIconView firstPicture;
    public PictureChoseIconView secondPicture;
    public PictureChoseIconView thirdPicture;
    /**
     * Paths shown in slots 0 to 2 in order; getSelectedPaths returns this same list, not a copy.
     */
    public ArrayList<String> picturePaths = new ArrayList<>();

    @FindView(R.id.kl)
    public ImageView addImage;

    // Paths handed in through addPictures; these are loaded as given rather than as local files
    public ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Told through onStateChanged just before the media selector is scheduled to open.
     */
    public StateListener listener = null;
    public int placeholderRes = R.drawable.g5;

    @Override
    public int getLayoutId() {
        return R.layout.u5;
    }

    @Override
    public String getPageName() {
        return "ReplyPictureFragment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 32 is the request code passed to the media selector in submitPictures. The result
            // replaces the whole list with the presenter's result paths.
            if (32 == requestCode) {
                picturePaths.clear();
                picturePaths.addAll(presenter.selectedPaths);
                refreshPictureViews();
            }

        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        firstPicture = (PictureChoseIconView) findView(R.id.ll);
        secondPicture = (PictureChoseIconView) findView(R.id.ml);
        thirdPicture = (PictureChoseIconView) findView(R.id.nl);
        addImage.setImageResource(placeholderRes);
    }

    @ViewClick(2131297446)
    public void onAddPictureClick() {
        // With three pictures already attached the button only shows a toast, so the selector
        // opens only while a slot is free.
        if (picturePaths.size() >= 3) {
            ToastHelper.getInstance().showShort("最多只能发3张图片！");
            return;
        }
        submitPictures();
    }


    @Override
    public void loadPresenterData() {
        firstPicture.setListener(new PictureChoseIconView.ChoseListener() {
            @Override
            public void onSecondaryClick() {
                // Removes this slot's index from the shown paths, and the same index from the
                // presenter's media only when that list is long enough. The media list may be
                // shorter, for example when paths came from addPictures, which adds no media
                // entries.
                picturePaths.remove(0);
                if (presenter.getSelectedMedia().size() > 0) {
                    presenter.getSelectedMedia().remove(0);
                }
                refreshPictureViews();
            }

            @Override
            public void onClick() {
                previewPictures(0);
            }
        });
        secondPicture.setListener(new PictureChoseIconView.ChoseListener() {
            @Override
            public void onSecondaryClick() {
                picturePaths.remove(1);
                if (presenter.getSelectedMedia().size() > 1) {
                    presenter.getSelectedMedia().remove(1);
                }
                refreshPictureViews();
            }

            @Override
            public void onClick() {
                previewPictures(1);
            }
        });
        thirdPicture.setListener(new PictureChoseIconView.ChoseListener() {
            @Override
            public void onSecondaryClick() {
                picturePaths.remove(2);
                if (presenter.getSelectedMedia().size() > 2) {
                    presenter.getSelectedMedia().remove(2);
                }
                refreshPictureViews();
            }

            @Override
            public void onClick() {
                previewPictures(2);
            }
        });
        // The initial refresh shows whatever paths picturePaths already holds when presenter data
        // loads.
        refreshPictureViews();
    }

    /**
     * Builds a viewer item for every attached path, not just the clicked one, and opens the viewer
     * at the clicked slot's index.
     */
    private void previewPictures(int startPosition) {
        List<PictureViewItemBean> items = new ArrayList<>();
        PictureViewItemBean item;
        for (String path : picturePaths) {
            item = new PictureViewItemBean();
            item.vertical = true;
            item.icon = path;
            items.add(item);
        }
        IntentNavigator.openPictureViewer(getContext(), items, startPosition, true);
    }

    /**
     * Hides all three slots, then rebinds one slot per path in order; with two paths, slots one
     * and two show and the third stays hidden. Any path past the third gets a null slot and is
     * skipped by bindPicture.
     */
    private void refreshPictureViews() {
        firstPicture.setVisibility(View.GONE);
        secondPicture.setVisibility(View.GONE);
        thirdPicture.setVisibility(View.GONE);
        for (int i = 0; i < picturePaths.size(); i++) {
            PictureChoseIconView current = null;
            if (0 == i) {
                current = firstPicture;
            } else if (1 == i) {
                current = secondPicture;
            } else if (2 == i) {
                current = thirdPicture;
            }
            bindPicture(current, picturePaths.get(i));
        }
    }

    /**
     * Resets both local lists and the presenter's media and result lists together, so a later
     * selector result starts from nothing.
     */
    public void clearPictures() {
        picturePaths.clear();
        pendingPaths.clear();
        presenter.getSelectedMedia().clear();
        presenter.selectedPaths.clear();
        refreshPictureViews();
    }

    public ArrayList<String> getSelectedPaths() {
        return picturePaths;
    }

    /**
     * Takes effect only if called before onContentViewCreated, where addImage is set.
     */
    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void submitPictures() {
        if (null != listener) {
            listener.onStateChanged();
        }
        // The selector opens 250 ms after onStateChanged has been sent to the listener.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes the current selection to seed the selector, along with a limit of three,
                // the presenter's isUseCutPath value, and request code 32, which onActivityResult
                // checks.
                BoxApplication.application.openMediaSelector(activity, presenter.getSelectedMedia(), 3, presenter.isUseCutPath(), 32);
            }
        }, 250);
    }

    /**
     * Adds to both lists so bindPicture loads these paths as strings; the slots are not refreshed
     * here.
     */
    public void addPictures(List<String> paths) {
        pendingPaths.addAll(paths);
        picturePaths.addAll(paths);
        markVisible();
    }

    private void bindPicture(PictureChoseIconView target, String path) {
        if (null == target) {
            return;
        }
        // An empty path hides the slot, but loading into its button still goes ahead below.
        if (TextUtils.isEmpty(path)) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }
        ImageView imageView = target.getChooseButton();
        int mode = 6;
        // Paths from addPictures go to the loader as strings and all others as File objects; both
        // calls pass the same mode value.
        if (pendingPaths.contains(path)) {
            ImageLoader.loadRoundedCorners(imageView, path, mode);
        } else {
            File file = new File(path);
            ImageLoader.loadRoundedCorners(imageView, file, mode);
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
