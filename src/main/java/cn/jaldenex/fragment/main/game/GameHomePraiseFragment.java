/*
 * TitleFragment subclass that only overrides the name it reports.
 */
package cn.jaldenex.fragment.main.game;

import cn.jaldenex.fragment.base.TitleFragment;

public class GameHomePraiseFragment extends TitleFragment {

    @Override
    public String getFragmentName() {
        return "GameHomePraiseFragment";
    }
}
