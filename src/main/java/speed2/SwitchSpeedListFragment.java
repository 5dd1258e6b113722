/*
 * Paged list of switch game items: loadPage sends a SwitchGameInfoList request for the page
 * through executeRequest with the inherited pageCallback. sortByPreference reorders a list in
 * place so the packages saved in preferences, a comma-separated string, come first in their saved
 * order, using moveToFront for each name.
 */
package speed2;

import app.core.presenter.common.PagedListModel;
import app.prefs.CommonPreferences;
import app.request.switchgame.SwitchGameInfoList;
import app.net.request.PagedRequest;
import app.api.speed.SwitchSpeedListener;

import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class SwitchSpeedListFragment
		extends PagedListModel<SwitchSpeedListener,SwitchSpeedItemBean> {

	/**
	 * Moves the first item whose package name equals packageName to index 0; areEqual also treats
	 * two nulls as equal, and a name that is not found leaves the list unchanged.
	 */
	private final void moveToFront(String packageName,List<SwitchSpeedItemBean> list) {

		for (SwitchSpeedItemBean bean : list) {
			if (Intrinsics.areEqual(packageName, bean.getPackageName())) {
				list.remove(bean);
				list.add(0, bean);
				// Stopping right after changing the list keeps the for-each loop from continuing
				// over a modified list, which would throw ConcurrentModificationException.
				break;
			}
		}

	}

	@Override
	public void loadPage(int page) {
		PagedRequest<SwitchSpeedItemBean> request = new SwitchGameInfoList();
		request.setPage(page);
		// The request carries only the page number; results arrive through pageCallback.
		this.executeRequest(request, this.pageCallback);
	}

	public final void sortByPreference(@Nullable List<SwitchSpeedItemBean> list) {
		// A null list or no saved order leaves everything untouched.
		if (list != null) {
			CommonPreferences preferences = CommonPreferences.getInstance();
			Intrinsics.checkNotNullExpressionValue(preferences, "CommonPreferences.getInstance()");
			String order = preferences.getGameToSpeedPackageName();

			if (order != null) {

				// Example: saved "a,b" with list [x,b,a]; index 1 moves b to get [b,x,a], then
				// index 0 moves a to get [a,b,x].
				List<String> packageNames = StringsKt.split(order, new String[]{","}, false, 0);
				int index;
				// walk backwards so the first saved package ends up at the front
				for (index = packageNames.size();
					 -1 < --index;
					 this.moveToFront(packageNames.get(index), list)) {
				}
			}
		}

	}

}
