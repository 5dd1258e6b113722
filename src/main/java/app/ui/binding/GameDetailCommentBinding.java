/*
 * Binds the game_detail_comment layout, a CustomConstraintLayout root holding a title, five
 * GameDetailCommentStar views and a score text. bind looks up each child in turn inside a labeled
 * block and throws naming the first missing ID. The root itself is exposed twice, as rootView and
 * as gameDetailCommentRoot. inflate only creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.detail.GameDetailCommentStar;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
* ViewBinding for {@code game_detail_comment.xml}.
*/
public final class GameDetailCommentBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;
  
    @NonNull
    public final TextView textGameDetailCommentTitle;
  
    /**
     * Same object as rootView: bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final CustomConstraintLayout gameDetailCommentRoot;
  
    /**
     * The five stars are separate fields, each looked up by its own ID from star 1 to star 5, not
     * gathered into an array.
     */
    @NonNull
    public final GameDetailCommentStar gameDetailStar1;
  
    @NonNull
    public final GameDetailCommentStar gameDetailStar2;
  
    @NonNull
    public final GameDetailCommentStar gameDetailStar3;
  
    @NonNull
    public final GameDetailCommentStar gameDetailStar4;
  
    @NonNull
    public final GameDetailCommentStar gameDetailStar5;
  
    @NonNull
    public final TextView textScore;
  
    public GameDetailCommentBinding(@NonNull CustomConstraintLayout rootView,
        @NonNull TextView textGameDetailCommentTitle,
        @NonNull CustomConstraintLayout gameDetailCommentRoot,
        @NonNull GameDetailCommentStar gameDetailStar1,
        @NonNull GameDetailCommentStar gameDetailStar2,
        @NonNull GameDetailCommentStar gameDetailStar3,
        @NonNull GameDetailCommentStar gameDetailStar4,
        @NonNull GameDetailCommentStar gameDetailStar5, @NonNull TextView textScore) {
      this.rootView = rootView;
      this.textGameDetailCommentTitle = textGameDetailCommentTitle;
      this.gameDetailCommentRoot = gameDetailCommentRoot;
      this.gameDetailStar1 = gameDetailStar1;
      this.gameDetailStar2 = gameDetailStar2;
      this.gameDetailStar3 = gameDetailStar3;
      this.gameDetailStar4 = gameDetailStar4;
      this.gameDetailStar5 = gameDetailStar5;
      this.textScore = textScore;
    }
  
    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static GameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static GameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view as the layout root for bind. An attached result needs a
      // non-null parent, since addView is called on it directly.
      View root = inflater.inflate(R.layout.game_detail_comment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static GameDetailCommentBinding bind(@NonNull View rootView) {
      // Holds the ID being looked up, so the throw after the block can name it.
      int id;
      missingId: {
        id = R.id.text_game_detail_comment_title;
        TextView textGameDetailCommentTitle = rootView.findViewById(id);
        if (textGameDetailCommentTitle == null) {
          break missingId;
        }
  
        // The cast runs only after the title lookup succeeds. A root missing its title therefore
        // throws the missing-view NullPointerException even if the root type is also wrong, while
        // a root of another type that has a title gives ClassCastException.
        CustomConstraintLayout gameDetailCommentRoot = (CustomConstraintLayout) rootView;
  
        // Stars are checked from 1 to 5. If star 3 is absent, stars 1 and 2 were found, id is
        // R.id.game_detail_star_3, and stars 4 and 5 and the score are never looked up.
        id = R.id.game_detail_star_1;
        GameDetailCommentStar gameDetailStar1 = rootView.findViewById(id);
        if (gameDetailStar1 == null) {
          break missingId;
        }
  
        id = R.id.game_detail_star_2;
        GameDetailCommentStar gameDetailStar2 = rootView.findViewById(id);
        if (gameDetailStar2 == null) {
          break missingId;
        }
  
        id = R.id.game_detail_star_3;
        GameDetailCommentStar gameDetailStar3 = rootView.findViewById(id);
        if (gameDetailStar3 == null) {
          break missingId;
        }
  
        id = R.id.game_detail_star_4;
        GameDetailCommentStar gameDetailStar4 = rootView.findViewById(id);
        if (gameDetailStar4 == null) {
          break missingId;
        }
  
        id = R.id.game_detail_star_5;
        GameDetailCommentStar gameDetailStar5 = rootView.findViewById(id);
        if (gameDetailStar5 == null) {
          break missingId;
        }
  
        id = R.id.text_score;
        TextView textScore = rootView.findViewById(id);
        if (textScore == null) {
          break missingId;
        }
  
        // gameDetailCommentRoot fills both the first and the third constructor slots.
        return new GameDetailCommentBinding(gameDetailCommentRoot, textGameDetailCommentTitle,
            gameDetailCommentRoot, gameDetailStar1, gameDetailStar2, gameDetailStar3,
            gameDetailStar4, gameDetailStar5, textScore);
      }
      // Only reachable through break missingId, with id left at the first absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
