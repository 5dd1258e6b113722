/*
 * Presenter state for a speed setting page: it keeps a GameSpeedCCBean and the SwitchSpeedItemBean
 * nested in it, both nullable. restoreState reads the bean from the bundle key "data" and derives
 * the switch item from it, while the setters can change either field on its own.
 */
package speed2;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;
import app.api.speed.SwitchSpeedStatusListener;

import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import org.jetbrains.annotations.Nullable;

public final class SpeedSettingFragment
		extends MediaPickPresenter<SwitchSpeedStatusListener> {

	@Nullable
	public GameSpeedCCBean gameSpeedBean;
	@Nullable
	public SwitchSpeedItemBean switchSpeedBean;
	@Nullable
	public final GameSpeedCCBean getGameSpeedBean() {
		return gameSpeedBean;
	}
	public final void setGameSpeedBean(@Nullable GameSpeedCCBean gameSpeedBean) {
		this.gameSpeedBean = gameSpeedBean;
	}
	@Nullable
	public final SwitchSpeedItemBean getSwitchSpeedBean() {
		return switchSpeedBean;
	}
	public final void setSwitchSpeedBean(@Nullable SwitchSpeedItemBean switchSpeedBean) {
		this.switchSpeedBean = switchSpeedBean;
	}
	@Override
	public void restoreState(@Nullable Bundle bundle) {
		super.restoreState(bundle);
		GameSpeedCCBean speedBean;
		// A null bundle, or one without a "data" parcel, leaves both fields null.
		if (bundle != null) {
			speedBean = (GameSpeedCCBean) bundle.getParcelable("data");
		}else{
			speedBean = null;
		}

		gameSpeedBean = speedBean;
		// Derived from the restored bean, so right after a restore the two fields always agree.
		switchSpeedBean = speedBean != null?speedBean.mSwitchSpeedItemBean:null;
	}
}
