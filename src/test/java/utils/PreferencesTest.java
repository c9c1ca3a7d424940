/*
 * Checks that picking a theme on the settings screen stores it under theme_list and that Main
 * shows it after being resumed. Main is paused while each choice is made and resumed before its
 * background and tab strip are checked.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.tallazo.smartsysteminfo.Main;
import pl.tallazo.smartsysteminfo.R;
import pl.tallazo.smartsysteminfo.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	/** Opens the settings screen, opens its theme list and picks the entry at index. */
	private static void chooseTheme(int index) {
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		ListView screen = preferences.getListView();
		// Position 0 of the preference list is clicked to open the theme list's dialog, and idling
		// lets the dialog show.
		screen.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertMain(Main main, int background, int strip, int current) {
		assertEquals(background, Phone.background(main.findViewById(R.id.main_relative_layout)));
		TabWidget tabs = main.getTabHost().getTabWidget();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			assertEquals(i == main.getTabHost().getCurrentTab() ? current : strip, Phone.background(tabs.getChildAt(i)));
		}
	}

	@Test
	public void theChosenThemeIsStoredAndRepaintsMain() {
		Phone.setUp();
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		DBManager dbmanager = new DBManager(RuntimeEnvironment.getApplication());

		controller.pause();
		chooseTheme(1);
		assertEquals(2, dbmanager.get_int("theme_list"));
		controller.resume();
		// Dark theme: a black background, 0xFF222222 for the other tabs and 0xFF000000 for the
		// current one.
		assertMain(controller.get(), Color.BLACK, 0xFF222222, 0xFF000000);

		controller.pause();
		chooseTheme(0);
		assertEquals(1, dbmanager.get_int("theme_list"));
		controller.resume();
		assertMain(controller.get(), Color.WHITE, 0xFFEDEDED, 0xFFFFFFFF);
	}
}
