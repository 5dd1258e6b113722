/*
 * Binds the game_log_item layout, a CustomConstraintLayout root whose required children are a
 * GameLogDownBtn, a FoldTextView and three TextViews, held in final fields. Both inflate overloads
 * end in bind, which finds each child in a fixed order. bind stops at the first absent child and
 * throws a NullPointerException naming its resource ID. Otherwise it returns a binding whose
 * fields are all non-null.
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
import cn.jaldenex.widget.game.down.GameLogDownBtn;
import cn.jaldenex.widget.text.FoldTextView;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
* ViewBinding for {@code game_log_item.xml}.
*/
public final class GameLogItemBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout rootView;
  
    @NonNull
    public final GameLogDownBtn gameConsoleDownDown;
  
    @NonNull
    public final TextView textGameConsoleReleaseTime;
  
    /**
     * Typed as FoldTextView, so if the view at R.id.text_game_console_version_number is some other
     * type, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FoldTextView textGameConsoleVersionNumber;
  
    @NonNull
    public final TextView textGameDetailsConsoleBlueTitle;
  
    @NonNull
    public final TextView textGameDetailsConsoleGreenTitle;
  
    public GameLogItemBinding(@NonNull CustomConstraintLayout rootView,
        @NonNull GameLogDownBtn gameConsoleDownDown,
        @NonNull TextView textGameConsoleReleaseTime,
        @NonNull FoldTextView textGameConsoleVersionNumber,
        @NonNull TextView textGameDetailsConsoleBlueTitle,
        @NonNull TextView textGameDetailsConsoleGreenTitle) {
      this.rootView = rootView;
      this.gameConsoleDownDown = gameConsoleDownDown;
      this.textGameConsoleReleaseTime = textGameConsoleReleaseTime;
      this.textGameConsoleVersionNumber = textGameConsoleVersionNumber;
      this.textGameDetailsConsoleBlueTitle = textGameDetailsConsoleBlueTitle;
      this.textGameDetailsConsoleGreenTitle = textGameDetailsConsoleGreenTitle;
    }
  
    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static GameLogItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static GameLogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so it returns the item root that bind casts.
      // attachToParent true requires a non-null parent for addView.
      View root = inflater.inflate(R.layout.game_log_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static GameLogItemBinding bind(@NonNull View rootView) {
      // Tracks the current lookup ID. The labeled block below exits early with id unchanged, which
      // is how the error message names the missing view.
      int id;
      missingId: {
        id = R.id.game_console_down_down;
        GameLogDownBtn gameConsoleDownDown = rootView.findViewById(id);
        if (gameConsoleDownDown == null) {
          break missingId;
        }
  
        // If this lookup fails after the button was found, id is
        // R.id.text_game_console_release_time and the three remaining lookups are skipped.
        id = R.id.text_game_console_release_time;
        TextView textGameConsoleReleaseTime = rootView.findViewById(id);
        if (textGameConsoleReleaseTime == null) {
          break missingId;
        }
  
        id = R.id.text_game_console_version_number;
        FoldTextView textGameConsoleVersionNumber = rootView.findViewById(id);
        if (textGameConsoleVersionNumber == null) {
          break missingId;
        }
  
        id = R.id.text_game_details_console_blue_title;
        TextView textGameDetailsConsoleBlueTitle = rootView.findViewById(id);
        if (textGameDetailsConsoleBlueTitle == null) {
          break missingId;
        }
  
        id = R.id.text_game_details_console_green_title;
        TextView textGameDetailsConsoleGreenTitle = rootView.findViewById(id);
        if (textGameDetailsConsoleGreenTitle == null) {
          break missingId;
        }
  
        // The root is cast only after all five children were found, so a missing child is reported
        // before a wrong root type.
        return new GameLogItemBinding((CustomConstraintLayout) rootView, gameConsoleDownDown,
            textGameConsoleReleaseTime, textGameConsoleVersionNumber,
            textGameDetailsConsoleBlueTitle, textGameDetailsConsoleGreenTitle);
      }
      // The message is the fixed prefix followed by the full resource name returned by
      // getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
