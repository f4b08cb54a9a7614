/*
 * Maps the left menu's row position to an action on the hosting MainActivity: rows 0 to 4 swap the
 * content screen, and row 5 logs out.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solranex.neighbors.util.UserSession;

/**
 * Left menu: main, supermarket, food, neighbours circle, weather switch the content; log out
 * returns to login.
 */
class LeftMenuClickListener implements AdapterView.OnItemClickListener {
	final LeftActivity activity;

	LeftMenuClickListener(LeftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions above 5 match no case and do nothing.
		switch (position) {
		case 0:
		// Rows 0 and 1 both open the life screen.
		case 1:
			activity.mainActivity.showContent(LifeContentActivity.class);
			break;
		case 2:
			activity.mainActivity.showContent(FoodContentActivity.class);
			break;
		case 3:
			activity.mainActivity.showContent(NeighborsContentActivity.class);
			break;
		case 4:
			activity.mainActivity.showContent(WeatherActivity.class);
			break;
		case 5:
			// The session is cleared before login opens, then MainActivity is finished, which also
			// ends this child activity.
			UserSession.logout(activity);
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.mainActivity.finish();
			break;
		}
	}
}
