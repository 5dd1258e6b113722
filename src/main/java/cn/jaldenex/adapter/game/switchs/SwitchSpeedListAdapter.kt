/*
 * Binds SwitchSpeedItemBean rows: every view type inflates the same item_switch_speed_list layout
 * and gets a SwitchSpeedListItemHolder, which is also handed this adapter.
 */
package cn.jaldenex.adapter.game.switchs

import android.content.Context
import android.view.View

import cn.jaldenex.R
import cn.jaldenex.adapter.holder.game.switchs.SwitchSpeedListItemHolder
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean
import cn.jaldenex.widget.recycler.BaseHolder
import cn.jaldenex.widget.recycler.BaseViewAdapter

class SwitchSpeedListAdapter : BaseViewAdapter<SwitchSpeedItemBean>() {


    override fun getItemLayoutId(context: Context?, viewType: Int): Int {
        return R.layout.item_switch_speed_list
    }

    override fun createHolder(view: View?, viewType: Int): BaseHolder<SwitchSpeedItemBean> {
        return SwitchSpeedListItemHolder(view, this)
    }
}
