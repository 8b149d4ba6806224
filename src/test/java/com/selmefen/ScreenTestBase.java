/*
 * Opens the analysis screens by the user's path: it stores a logged-in account and the followed
 * categories, launches home, waits for the startup requests, clicks a tile and waits for the
 * screens host. expected() asks the stub server's data for the reply a request should get, so
 * tests compare screens against the data rather than against fixed text. The static helpers read
 * list rows, texts and the latest popup, and pick() taps a row of the popup that was shown last.
 */
package com.selmefen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmefen.category.Category;
import com.selmefen.category.CategoryDao;
import com.selmefen.main.HomeActivity;
import com.selmefen.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Opens the analysis screens as a user does: followed categories stored, home, then a tile. */
public abstract class ScreenTestBase extends AppTestBase {
	/**
	 * The positions used by open(tile) below put the second category third in the full category
	 * order, while it stays second among the followed ones.
	 */
	static final String TV = "彩电", FRIDGE = "冰箱";

	/** Home with 彩电 (position 0) and 冰箱 (position 3) followed, then the tile. */
	HomeActivity open(int tile) {
		return open(tile, new Category(TV, 0), new Category(FRIDGE, 3));
	}

	/**
	 * The followed categories are inserted in the order given, and that order is the order the
	 * category popup lists them in.
	 */
	HomeActivity open(int tile, Category... followed) {
		AccountTest.prefs("main").edit().putString("CID", "C10001").putString("name", "13800000000").putString("passwd", "123456").commit();
		for (Category category : followed) {
			CategoryDao.insertCategory(RuntimeEnvironment.getApplication(), category);
		}
		MainActivity home = launch(MainActivity.class);
		// the data screens share the request service with the start's silent login: let it end first
		awaitStartRequests();
		click(home, tile);
		return awaitScreen(HomeActivity.class);
	}

	/** What the server's data give for this request. */
	static JSONObject expected(String mark, String category, String band, String models) throws JSONException {
		// The arguments are passed to the stub server's json as they are, so a test names the same
		// mark, category, band and models that the screen requests.
		return new JSONObject(server.json(mark, category, band, models));
	}

	ListAdapter awaitList(HomeActivity screen, int list) {
		ListView view = (ListView) screen.findViewById(list);
		// The wait needs an adapter with at least one row, so a list that stays empty holds the
		// test until await times out.
		await("the list", () -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
		return view.getAdapter();
	}

	/** The texts of one list row, as the adapter draws it. */
	static List<String> row(ListAdapter adapter, int position, HomeActivity screen) {
		// Passing a null convertView makes the adapter build a fresh row each time, so no earlier
		// binding leaks into the texts read.
		return AppHost.texts(adapter.getView(position, null, new ListView(screen)));
	}

	static ListView list(HomeActivity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	/** The texts of a list's first row as it stands now. */
	static List<String> firstRow(HomeActivity screen, int id) {
		return row(list(screen, id).getAdapter(), 0, screen);
	}

	static String text(HomeActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static PopupWindow latestPopup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		return popup;
	}

	/** Whether the popup that shows last is up and holds the view. */
	static boolean popupShows(int id) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Unlike latestPopup, this returns false rather than failing when no popup exists, so it
		// can be polled by await.
		return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
	}

	/** Taps row position of the list in the popup that shows last. */
	void pick(int list, int position) {
		// The row view is built by the popup's own adapter and passed with the position as both
		// position and id. The step then lets the screen's follow-up work run.
		AdapterView<?> view = (AdapterView<?>) latestPopup().getContentView().findViewById(list);
		View row = view.getAdapter().getView(position, null, view);
		view.performItemClick(row, position, position);
		host.step();
	}
}
