/*
 * Builds the device page under Robolectric with fixed build names, device id and screen size, then
 * checks each shown value and the theme colours. The first test sets the manufacturer, model,
 * brand, device and hardware names and takes the expected processor from the host's own
 * /proc/cpuinfo. The second checks a screen size whose density gets no label, and the dark theme
 * stored before the page is created.
 */
package pl.tallazo.smartsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.telephony.TelephonyManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import pl.tallazo.smartsysteminfo.host.Phone;
import utils.DBManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void showsTheDevice() throws Exception {
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("gt-i9000");
		ShadowBuild.setBrand("Samsung");
		ShadowBuild.setDevice("GT-I9000");
		ShadowBuild.setHardware("s5pc110");
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("354957034053382");

		DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

		// The lower-case manufacturer "samsung" and model "gt-i9000" are expected back joined by a
		// space, each with a capital first letter.
		assertEquals("Samsung Gt-i9000", Phone.text(page, R.id.Device_manufacturer));
		assertEquals("Samsung", Phone.text(page, R.id.Device_brand_value));
		assertEquals("GT-I9000", Phone.text(page, R.id.Device_device_value));
		assertEquals("354957034053382", Phone.text(page, R.id.Device_imei_value));
		assertEquals("s5pc110", Phone.text(page, R.id.Device_user_value));
		// Takes the text after the first colon of the first host line that contains "Processor",
		// or "" when there is none, so the expectation follows the machine running the test.
		String cpu = Files.readAllLines(Paths.get("/proc/cpuinfo")).stream()
				.filter(line -> line.contains("Processor")).map(line -> line.split(":")[1]).findFirst().orElse("");
		assertEquals(cpu, Phone.text(page, R.id.Device_cpu_value));
		assertEquals("480px x 800px", Phone.text(page, R.id.Screen_resolution_value));
		assertEquals("160 dpi (WVGA800)", Phone.text(page, R.id.Screen_density_value));
		Phone.assertColors(page.findViewById(R.id.device_rl), Color.WHITE, Color.BLACK);
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void aSizeWithoutALabelAndTheDarkTheme() {
		new DBManager(RuntimeEnvironment.getApplication()).save_int("theme_list", 2);
		DeviceInfoActivity page = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

		assertEquals("720px x 1280px", Phone.text(page, R.id.Screen_resolution_value));
		// At 720 by 1280 the density text is expected to end in a space with no label after it.
		assertEquals("160 dpi ", Phone.text(page, R.id.Screen_density_value));
		Phone.assertColors(page.findViewById(R.id.device_rl), Color.BLACK, Color.WHITE);
	}
}
