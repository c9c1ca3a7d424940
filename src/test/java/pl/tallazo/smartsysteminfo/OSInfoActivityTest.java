/*
 * Checks that the OS page shows the build's release, API level, display, type and user, in both
 * the light and the dark theme. Release and type go through ShadowBuild, while DISPLAY and USER
 * are written straight into Build's static fields by reflection.
 */
package pl.tallazo.smartsysteminfo;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import pl.tallazo.smartsysteminfo.host.Phone;
import utils.DBManager;

@RunWith(RobolectricTestRunner.class)
public class OSInfoActivityTest {

	@Test
	public void showsTheBuild() {
		ShadowBuild.setVersionRelease("15");
		ShadowBuild.setType("user");
		ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "AP3A.241005.015");
		ReflectionHelpers.setStaticField(Build.class, "USER", "builder");

		OSInfoActivity page = Robolectric.buildActivity(OSInfoActivity.class).setup().get();

		assertEquals("15", Phone.text(page, R.id.OS_version_value));
		// The test does not set the API level, so the expectation is whatever SDK level the test
		// runs at.
		assertEquals(Integer.toString(Build.VERSION.SDK_INT), Phone.text(page, R.id.API_level_value));
		assertEquals("AP3A.241005.015", Phone.text(page, R.id.Display_value));
		assertEquals("user", Phone.text(page, R.id.Type_value));
		assertEquals("builder", Phone.text(page, R.id.User_value));
		Phone.assertColors(page.findViewById(R.id.os_rl), Color.WHITE, Color.BLACK);
	}

	@Test
	public void darkThemeIsWhiteOnBlack() {
		// Storing 2 before the page is built means its first resume already paints white text on
		// black.
		new DBManager(RuntimeEnvironment.getApplication()).save_int("theme_list", 2);
		OSInfoActivity page = Robolectric.buildActivity(OSInfoActivity.class).setup().get();
		Phone.assertColors(page.findViewById(R.id.os_rl), Color.BLACK, Color.WHITE);
	}
}
