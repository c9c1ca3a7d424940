/*
 * Prepares the phone state that the page tests read, and gives them helpers to read a view's text,
 * its colour background and the colours of a whole view tree. setUp has to run before a page is
 * built, because the figures page reads the battery and memory while it is created.
 */
package pl.tallazo.smartsysteminfo.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** Test set-up of the phone the pages read: a battery of 50 of 100, Li-ion, 30.5 °C, 4100 mV, and RAM 75% in use. */
public final class Phone {

	public static void setUp() {
		Context app = RuntimeEnvironment.getApplication();
		// A sticky broadcast is what registerReceiver with a null receiver hands back, which is
		// how the figures page reads the battery.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 50)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 2000 total with 500 available leaves 1500 in use, the 75% the pages show.
		memory.totalMem = 2000;
		memory.availMem = 500;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
	}

	public static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	public static int background(View view) {
		// Fails for any view whose background is not a plain ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/** Asserts the root's background and the colour of every text below it. */
	public static void assertColors(View root, int background, int text) {
		assertEquals(background, background(root));
		assertTexts(root, text);
	}

	private static void assertTexts(View view, int text) {
		if (view instanceof TextView) {
			// Each text view's own text is the failure message, so a wrong colour names the view;
			// views that are neither text views nor groups are skipped.
			assertEquals(((TextView) view).getText().toString(), text, ((TextView) view).getCurrentTextColor());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				assertTexts(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
