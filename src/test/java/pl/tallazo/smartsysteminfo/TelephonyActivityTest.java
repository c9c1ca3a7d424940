/*
 * Checks the connection page: SIM operator and country, roaming, Wi-Fi state and names, the last
 * known network location and its geocoded address, the refresh and show-on-map buttons, and both
 * themes. Every AsyncTask the page starts is parked in background instead of running. So each test
 * sets up the telephony, Wi-Fi and location services, builds the page, then calls lookUp to give
 * the geocoder an answer and finish the pending work. Refresh is clicked after the services
 * change, to show that each value is read again rather than kept from creation.
 */
package pl.tallazo.smartsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import pl.tallazo.smartsysteminfo.host.Phone;
import utils.DBManager;

@RunWith(RobolectricTestRunner.class)
public class TelephonyActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	/** The address lookups, held until the test runs them. */
	private final List<Runnable> background = new ArrayList<>();

	@Before
	public void phone() {
		// Queuing the tasks lets lookUp set the geocoder's reply after the page has created its
		// geocoder but before any lookup reads it.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		shadowOf(telephony).setSimOperatorName("Orange");
		shadowOf(telephony).setSimCountryIso("pl");
		// Every test starts with Wi-Fi connected; the test that needs no network replaces this
		// network info.
		wifi(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		ShadowWifiInfo shadow = Shadow.extract(wifi);
		shadow.setSSID("home");
		shadow.setBSSID("00:11:22:33:44:55");
		shadow.setMacAddress("66:77:88:99:aa:bb");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		locate(52.25, 21.0);
	}

	/**
	 * Registers a Wi-Fi network info with the given states; DISCONNECTED is expected to make the
	 * page read OFF.
	 */
	private void wifi(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
	}

	/**
	 * Sets the network provider's last known fix, whose coordinates the tests expect the page to
	 * show and geocode.
	 */
	private void locate(double latitude, double longitude) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
	}

	/** Lets the page's geocoder answer with one address of the given lines, then ends the pending lookups. */
	private void lookUp(TelephonyActivity page, String... lines) {
		Address address = new Address(Locale.getDefault());
		for (int i = 0; i < lines.length; i++) {
			address.setAddressLine(i, lines[i]);
		}
		// The geocoder is read from the page's own private field by reflection, so its shadow
		// answers the page's own lookup.
		ShadowGeocoder geocoder = Shadow.extract(ReflectionHelpers.<Geocoder>getField(page, "geocoder"));
		geocoder.setFromLocation(Collections.singletonList(address));
		background.forEach(Runnable::run);
		background.clear();
		// Idling the main looper delivers the finished lookups' results to the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheConnectionAndRefreshReadsItAgain() {
		TelephonyActivity page = Robolectric.buildActivity(TelephonyActivity.class).setup().get();
		lookUp(page, "Marszalkowska 1", "00-001 Warszawa");

		assertEquals("Orange", Phone.text(page, R.id.Operator_value));
		assertEquals("pl", Phone.text(page, R.id.Country_value));
		assertEquals("no", Phone.text(page, R.id.Roaming_value));
		assertEquals("ON", Phone.text(page, R.id.wifi_on_value));
		// The SSID set as home is expected back inside double quotes.
		assertEquals("\"home\"", Phone.text(page, R.id.ssid_value));
		assertEquals("00:11:22:33:44:55", Phone.text(page, R.id.bssid_value));
		assertEquals("66:77:88:99:aa:bb", Phone.text(page, R.id.mac_value));
		assertEquals("52.25", Phone.text(page, R.id.latitude_value));
		assertEquals("21.0", Phone.text(page, R.id.longitude_value));
		// Address lines are expected joined by a newline, in the order they were set.
		assertEquals("Marszalkowska 1\n00-001 Warszawa", Phone.text(page, R.id.adress_value));
		Phone.assertColors(page.findViewById(R.id.telephony_rl), Color.WHITE, Color.BLACK);

		// Kept across both refreshes, to check that the same view is updated.
		TextView roaming = page.findViewById(R.id.Roaming_value);
		shadowOf(telephony).setIsNetworkRoaming(true);
		wifi(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
		locate(50.06, 19.94);
		// Refresh rereads the services and starts a new lookup, which the next lookUp finishes
		// with a one-line address.
		page.findViewById(R.id.refresh).performClick();
		lookUp(page, "Rynek Glowny 1");
		assertEquals("yes", roaming.getText().toString());
		assertEquals("OFF", Phone.text(page, R.id.wifi_on_value));
		assertEquals("50.06", Phone.text(page, R.id.latitude_value));
		assertEquals("19.94", Phone.text(page, R.id.longitude_value));
		assertEquals("Rynek Glowny 1", Phone.text(page, R.id.adress_value));

		shadowOf(telephony).setIsNetworkRoaming(false);
		// No lookUp follows this refresh, so roaming is expected to change without the queued
		// lookup running.
		page.findViewById(R.id.refresh).performClick();
		assertEquals("no", roaming.getText().toString());
		// The refreshed roaming text is expected to keep the operator value's typeface.
		assertEquals(((TextView) page.findViewById(R.id.Operator_value)).getTypeface(), roaming.getTypeface());
	}

	@Test
	public void noWiFiNetworkReadsOffAndAnAddressWithoutLinesIsEmpty() {
		// With no Wi-Fi network info at all, the page is expected to read OFF.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		TelephonyActivity page = Robolectric.buildActivity(TelephonyActivity.class).setup().get();
		lookUp(page, "Marszalkowska 1");
		assertEquals("OFF", Phone.text(page, R.id.wifi_on_value));

		page.findViewById(R.id.refresh).performClick();
		// An address with no lines is expected to clear the address view to an empty string.
		lookUp(page);
		assertEquals("", Phone.text(page, R.id.adress_value));
	}

	@Test
	public void showOnMapOpensTheLocationOrSaysThereIsNoMap() {
		TelephonyActivity page = Robolectric.buildActivity(TelephonyActivity.class).setup().get();
		page.findViewById(R.id.show_on_map).performClick();
		Intent map = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The map intent carries the last known latitude and longitude, joined by a comma.
		assertEquals("geo:52.25,21.0", map.getDataString());

		// From here on, unresolved intents throw, so the second click expects the missing-maps
		// toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		page.findViewById(R.id.show_on_map).performClick();
		assertEquals("You don't have Google Maps installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void darkThemeIsWhiteOnBlack() {
		new DBManager(app).save_int("theme_list", 2);
		TelephonyActivity page = Robolectric.buildActivity(TelephonyActivity.class).setup().get();
		Phone.assertColors(page.findViewById(R.id.telephony_rl), Color.BLACK, Color.WHITE);
	}
}
