package cn.jaldenex.fragment.reply;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import common.ui.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.icon.PictureChoseIconView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.util.ImageLoader;
import app.core.util.router.ActionRouter;
import app.core.presenter.comment.CommentPresenter;
import app.core.listener.reply.UploadListener;

/**
 * Up to three picture slots for a reply. picturePaths decides which slots are shown and what they
 * display.
 */
public class ReplyPictureFragment extends TitleFragment<CommentPresenter> {
    public PictureChoseIconView firstPicture;
    public PictureChoseIconView secondPicture;
    public PictureChoseIconView thirdPicture;
    public ArrayList<String> picturePaths = new ArrayList<>();

    @FindView(R.id.kl)
    public ImageView addImage;

    // Paths handed in through addPictures; these are loaded as given rather than as local files
    public ArrayList<String> pendingPaths = new ArrayList<>();
    public UploadListener listener = null;
    public int placeholderRes = R.drawable.g5;

    @Override
    public int getLayoutRes() {
        return R.layout.u5;
    }

    @Override
    public String getFragmentName() {
        return "ReplyPictureFragment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 32 is the request code passed to the uploader in uploadPictures. The result replaces
            // the whole list with the presenter's result paths.
            if (32 == requestCode) {
                picturePaths.clear();
                picturePaths.addAll(presenter.getResultPaths());
                refreshPictureViews();
            }

        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        firstPicture = (PictureChoseIconView) findView(R.id.ll);
        secondPicture = (PictureChoseIconView) findView(R.id.ml);
        thirdPicture = (PictureChoseIconView) findView(R.id.nl);
        addImage.setImageResource(placeholderRes);
    }

    @ViewClick(2131297446)
    public void onAddPictureClick() {
        // The cap of 3 matches the three slots. refreshPictureViews gives no slot to any entry
        // past index 2.
        if (picturePaths.size() >= 3) {
            ToastHelper.getInstance().show("最多只能发3张图片！");
            return;
        }
        uploadPictures();
    }


    @Override
    public void presenterRefresh() {
        firstPicture.setPictureListener(new PictureChoseIconView.PictureActionListener() {
            @Override
            public void onDelete() {
                // Removes the same index from both lists so they stay aligned by position.
                // Removing index 0 shifts the others down. The other two slots do the same with
                // indexes 1 and 2.
                picturePaths.remove(0);
                if (presenter.getUploadPaths().size() > 0) {
                    presenter.getUploadPaths().remove(0);
                }
                refreshPictureViews();
            }

            @Override
            public void onClick() {
                previewPictures(0);
            }
        });
        secondPicture.setPictureListener(new PictureChoseIconView.PictureActionListener() {
            @Override
            public void onDelete() {
                picturePaths.remove(1);
                if (presenter.getUploadPaths().size() > 1) {
                    presenter.getUploadPaths().remove(1);
                }
                refreshPictureViews();
            }

            @Override
            public void onClick() {
                previewPictures(1);
            }
        });
        thirdPicture.setPictureListener(new PictureChoseIconView.PictureActionListener() {
            @Override
            public void onDelete() {
                picturePaths.remove(2);
                if (presenter.getUploadPaths().size() > 2) {
                    presenter.getUploadPaths().remove(2);
                }
                refreshPictureViews();
            }

            @Override
            public void onClick() {
                previewPictures(2);
            }
        });
        refreshPictureViews();
    }

    private void previewPictures(int startPosition) {
        List<PictureViewItemBean> items = new ArrayList<>();
        PictureViewItemBean item;
        for (String path : picturePaths) {
            item = new PictureViewItemBean();
            // Every preview item is marked vertical. The preview opens at the tapped slot's index.
            item.vertical = true;
            item.icon = path;
            items.add(item);
        }
        ActionRouter.openPreview(getContext(), items, startPosition, true);
    }

    private void refreshPictureViews() {
        // Hides every slot first, so a slot freed by a deletion stays hidden. For example, going
        // from 3 to 2 pictures hides thirdPicture.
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
     * Clears all four lists together so later deletions and results do not refer to old entries.
     */
    public void clearPictures() {
        picturePaths.clear();
        pendingPaths.clear();
        presenter.getUploadPaths().clear();
        presenter.getResultPaths().clear();
        refreshPictureViews();
    }

    /**
     * Returns the live list, so changes made by the caller show up on the next refresh.
     */
    public ArrayList<String> getPicturePaths() {
        return picturePaths;
    }

    /**
     * Takes effect only if called before initView, where addImage is set.
     */
    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void uploadPictures() {
        if (null != listener) {
            listener.onBeforeUpload();
        }
        // The upload starts 250 ms after onBeforeUpload has been sent to the listener.
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                BoxApplication.uploader.upload(activity, presenter.getUploadPaths(), 3, presenter.getReplyId(), 32);
            }
        }, 250);
    }

    /**
     * No cap is checked here; entries past the third get no slot.
     */
    public void addPictures(List<String> paths) {
        pendingPaths.addAll(paths);
        picturePaths.addAll(paths);
        lazyLoad();
    }

    private void bindPicture(PictureChoseIconView target, String path) {
        if (null == target) {
            return;
        }
        // An empty path hides the slot but is still handed to the loader.
        if (TextUtils.isEmpty(path)) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }
        ImageView imageView = target.getImageView();
        int mode = 6;
        // Matches by string equality. Paths from addPictures are loaded as given; all others are
        // loaded as local files.
        if (pendingPaths.contains(path)) {
            ImageLoader.display(imageView, path, mode);
        } else {
            File file = new File(path);
            ImageLoader.display(imageView, file, mode);
        }
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }
}
