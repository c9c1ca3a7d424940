/*
 * Builds the figures page against Phone's battery and RAM, fixed file system sizes and an advanced
 * clock, then checks each figure and both themes. AsyncTask work runs inline on the calling
 * thread, so the CPU reading happens while the page starts rather than on a pool thread.
 */
package pl.tallazo.smartsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Environment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import pl.tallazo.smartsysteminfo.host.Phone;
import utils.DBManager;

@RunWith(RobolectricTestRunner.class)
public class NumbersActivityTest {

	@Before
	public void phone() {
		Phone.setUp();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// 4096-byte blocks: 1024 MB in all with 100 MB free, and 2048 MB with 512 MB free.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 256 * 1024, 256 * 200, 256 * 100);
		// Only the available blocks feed the free figure: 256 * 512 blocks * 4096 bytes / 1048576
		// gives 512 MB, and the 256 * 600 free blocks are never shown.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 256 * 2048, 256 * 600, 256 * 512);
		// 3723 s splits as 3723 / 3600 = 1 h, 3723 / 60 % 60 = 2 m and 3723 % 60 = 3 s.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3723));
	}

	@Test
	public void showsTheSystemsFigures() {
		NumbersActivity page = Robolectric.buildActivity(NumbersActivity.class).setup().get();

		assertEquals("50%", Phone.text(page, R.id.Battery_percent));
		assertEquals("Li-ion", Phone.text(page, R.id.Battery_technology_value));
		assertEquals("30.5 °C", Phone.text(page, R.id.Battery_temperature_value));
		assertEquals("4100 mV", Phone.text(page, R.id.Battery_voltage_value));
		assertEquals("1h 2m 3s", Phone.text(page, R.id.Uptime_time));
		// Phone sets 2000 total and 500 available, so (2000 - 500) * 100 / 2000 = 75.
		assertEquals("75%", Phone.text(page, R.id.RAM_percent));
		assertEquals("100 MB / 1024 MB", Phone.text(page, R.id.Internal_memory_mb));
		assertEquals("512 MB / 2048 MB", Phone.text(page, R.id.SD_card_mb));

		// The CPU share comes from the host's /proc/stat, so only the form and the range from 0 to
		// 100 can be checked.
		String cpu = Phone.text(page, R.id.CPU_percent);
		assertTrue(cpu, cpu.matches("\\d+%"));
		int percent = Integer.parseInt(cpu.replace("%", ""));
		assertTrue(cpu, percent >= 0 && percent <= 100);

		Phone.assertColors(page.findViewById(R.id.numbers_layout), Color.WHITE, Color.BLACK);
	}

	@Test
	public void darkThemeIsWhiteOnBlack() {
		new DBManager(RuntimeEnvironment.getApplication()).save_int("theme_list", 2);
		NumbersActivity page = Robolectric.buildActivity(NumbersActivity.class).setup().get();
		Phone.assertColors(page.findViewById(R.id.numbers_layout), Color.BLACK, Color.WHITE);
	}
}
