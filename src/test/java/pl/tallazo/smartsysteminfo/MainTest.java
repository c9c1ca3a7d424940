/*
 * Checks the tab screen: four tabs that open on the figures page, a highlight that follows the
 * current tab, and the menu's rate, more-apps and settings entries. Each test first runs
 * Phone.setUp, so the first page reads a 50% battery, and then builds Main through create, start
 * and resume.
 */
package pl.tallazo.smartsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import pl.tallazo.smartsysteminfo.host.Phone;
import utils.DBManager;
import utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main main;
	private ShadowActivity screen;

	@Before
	public void start() {
		Phone.setUp();
		main = Robolectric.buildActivity(Main.class).setup().get();
		screen = shadowOf((Activity) main);
	}

	/**
	 * Asserts that the strip has four children and that only the one at current has the light
	 * theme's white background, while the rest are 0xFFEDEDED.
	 */
	private void assertStrip(int current) {
		TabWidget tabs = main.getTabHost().getTabWidget();
		assertEquals(4, tabs.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(i == current ? 0xFFFFFFFF : 0xFFEDEDED, Phone.background(tabs.getChildAt(i)));
		}
	}

	@Test
	public void opensFourTabsWithTheNumbersPageAndMovesTheHighlight() {
		assertEquals(0, main.getTabHost().getCurrentTab());
		// The battery view is looked up inside the current tab's page, so reading 50% proves that
		// tab 0 holds the figures page.
		assertEquals("50%", ((TextView) main.getTabHost().getCurrentView().findViewById(R.id.Battery_percent)).getText().toString());
		assertStrip(0);

		main.getTabHost().setCurrentTab(2);
		assertNotNull(main.getTabHost().getCurrentView().findViewById(R.id.os_rl));
		assertStrip(2);
	}

	@Test
	public void rateAppStoresTheFlagAndOpensTheStore() {
		screen.clickMenuItem(R.id.rate_app);
		assertTrue(new DBManager(main).get_bool("has_rated_app"));
		Intent store = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id="));

		screen.clickMenuItem(R.id.more_apps);
		assertTrue(screen.getNextStartedActivity().getDataString().startsWith("market://search?q="));
	}

	@Test
	public void storeLinksWithoutAStoreShowAToast() {
		// With activity checking on, Robolectric throws ActivityNotFoundException for intents that
		// nothing resolves, which drives the page into its toast branch.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.clickMenuItem(R.id.rate_app);
		assertEquals("You don't have Android Market installed :(", ShadowToast.getTextOfLatestToast());
		// The rated flag is expected to be stored even though the store could not be opened.
		assertTrue(new DBManager(main).get_bool("has_rated_app"));

		// Clears the first toast, so the next assertion can only pass on the toast from the
		// more-apps item.
		ShadowToast.reset();
		screen.clickMenuItem(R.id.more_apps);
		assertEquals("You don't have Android Market installed :(", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsOpensThePreferences() {
		screen.clickMenuItem(R.id.settings);
		assertEquals(Preferences.class.getName(),
				screen.getNextStartedActivity().getComponent().getClassName());
	}
}
