package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds phone-binding views and clicks onto the holder in a fixed order: views first, then
 * actions, then extras.
 */
public class ProfileViewBinder {
    public ProfileViewBinder(BindPhoneViewHolder viewHolder,View rootView) {
        bindViews(viewHolder,rootView);
        bindActions(viewHolder,rootView);
        bindExtras(viewHolder,rootView);
    }

    private void bindExtras(final BindPhoneViewHolder viewHolder, View rootView) {

    }

    private void bindActions(final BindPhoneViewHolder viewHolder, View rootView) {
        // Each tap is forwarded to the holder, so the holder's fields should already be assigned
        // by bindViews.
        rootView.findViewById(R.id.gd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.onSendClick();
            }
        });
        rootView.findViewById(R.id.hd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.onSubmitClick();
            }
        });
        rootView.findViewById(R.id.nd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.onClearClick();
            }
        });
    }

    private void bindViews(BindPhoneViewHolder viewHolder, View rootView) {
        viewHolder.phoneInput = rootView.findViewById(R.id.jd);
        viewHolder.codeLayout = rootView.findViewById(R.id.id);
        viewHolder.sendButton = rootView.findViewById(R.id.fd);
        viewHolder.bindButton = rootView.findViewById(R.id.od);
        viewHolder.hintText = rootView.findViewById(R.id.md);
    }
}
