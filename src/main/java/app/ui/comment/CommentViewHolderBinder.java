/*
 * Assigns each of CommentViewHolder's nine view fields from the root view. It uses the same ids as
 * the holder's @FindView annotations and casts each view to its field type. The listener and data
 * steps have empty bodies, so click handling happens only in CommentViewHolder.bind.
 */
package app.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomRatingBar;

public class CommentViewHolderBinder {

    public CommentViewHolderBinder(CommentViewHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(CommentViewHolder holder, View rootView) {
        holder.gameIcon = (ImageView) rootView.findViewById(R.id.eb);
        holder.gameName = (TextView) rootView.findViewById(R.id.fb);
        holder.timeView = (TextView) rootView.findViewById(R.id.db);
        // The view must be a CustomRatingBar, because bind calls setRating on it with the halved
        // star value.
        holder.ratingBar = (CustomRatingBar) rootView.findViewById(R.id.hb);
        holder.contentView = (TextView) rootView.findViewById(R.id.cb);
        holder.userAvatar = (ImageView) rootView.findViewById(R.id.ib);
        holder.userName = (TextView) rootView.findViewById(R.id.jb);
        holder.praiseView = (TextView) rootView.findViewById(R.id.gb);
        // This field is typed ViewGroup and is the value that bind passes to
        // CommentBaseHolder.bindPictures.
        holder.picturesContainer = (ViewGroup) rootView.findViewById(R.id.Pm);
    }

    private void setListeners(CommentViewHolder holder, View rootView) {
    }

    private void initData(CommentViewHolder holder, View rootView) {
    }
}
