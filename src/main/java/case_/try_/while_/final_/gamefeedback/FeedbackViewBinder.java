/*
 * Connects a FeedbackFragment to an inflated view by hand. It assigns the nine view fields by id
 * lookup and sends clicks on the game row and submit button to onPickGameClick and onEditAction.
 * The ids match the fragment's FindView and ViewClick annotations, so a changed layout id must be
 * changed in both places.
 */
package case_.try_.while_.final_.gamefeedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jaldenex.R;

public class FeedbackViewBinder {
    /**
     * The view fields are assigned before the click listeners are set; bindNothing adds nothing.
     */
    public FeedbackViewBinder(final FeedbackFragment fragment, View source) {
        bindViews(fragment, source);
        bindClicks(fragment, source);
        bindNothing(fragment, source);
    }

    private void bindViews(FeedbackFragment fragment, View source) {
        // Each cast assumes the id resolves to a view of that type in source; an id that is not
        // found leaves the field null.
        fragment.scrollView = (ScrollView) source.findViewById(R.id.oi);
        fragment.accelerateRadio = (RadioButton) source.findViewById(R.id.wi);
        fragment.ruleGroup = (RadioGroup) source.findViewById(R.id.qi);
        fragment.gameIcon = (ImageView) source.findViewById(R.id.ji);
        fragment.gameName = (TextView) source.findViewById(R.id.li);
        fragment.changeGameTag = (TextView) source.findViewById(R.id.ii);
        fragment.descriptionEdit = (EditText) source.findViewById(R.id.ni);
        fragment.contactEdit = (EditText) source.findViewById(R.id.hi);
        fragment.qqEdit = (EditText) source.findViewById(R.id.gi);
    }

    /**
     * The findViewById results are used directly, so both ids must exist in source or setting the
     * listener throws NullPointerException.
     */
    private void bindClicks(FeedbackFragment fragment, View source) {
        source.findViewById(R.id.ki).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onPickGameClick();
            }
        });
        source.findViewById(R.id.pi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onEditAction();
            }
        });
    }

    private void bindNothing(FeedbackFragment fragment, View source) {
    }
}
