/*
 * Shows network, SIM, Wi-Fi and location details and can refresh them. onCreate binds views and
 * fonts through set_texts, gets the telephony, connectivity, Wi-Fi and location services, then
 * fills the values with set_values, which the Refresh button runs again. set_values reads the last
 * network-provider location into the shared latitude2/longitude2 fields; the background address
 * lookup, the map button and the coordinate views all read those fields. set_colors applies the
 * stored theme again on every resume.
 */
package pl.tallazo.smartsysteminfo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import utils.DBManager;

public class TelephonyActivity extends Activity
{

	private Button Refresh;

	private TextView Connection, IP, Operator, Country, Roaming, WiFi, WiFiState, SSID, BSSID, MAC, Geolocation, Adress, Longitude, Latitude;
	private TextView IPValue, OperatorValue, CountryValue, RoamingValue, WiFiStateValue, SSIDValue, BSSIDValue, MACValue, AdressValue, LatitudeValue, LongitudeValue;

	private Button ShowOnMap;

	private Typeface roboto_font, roboto_font_bold;

	private TelephonyManager telephony_manager;
	private ConnectivityManager connectivity_manager;
	private WifiManager wifi_manager;

	private Geocoder geocoder;
	private LocationManager lm;

	/**
	 * Last coordinates read; they start at 0.0 and keep their earlier values when no location is
	 * available.
	 */
	private double longitude2, latitude2;
	
	private DBManager dbmanager;
	private RelativeLayout RL;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.telephony);
		
		dbmanager=new DBManager(getApplicationContext());

		// Must come first: set_values and set_colors use the views that set_texts looks up.
		set_texts();

		telephony_manager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

		connectivity_manager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		wifi_manager=(WifiManager)getSystemService(Context.WIFI_SERVICE);
		geocoder=new Geocoder(this, Locale.getDefault());
		lm=(LocationManager)getSystemService(Context.LOCATION_SERVICE);

		Refresh.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				set_values();

			}
		});

		// Needs the service managers obtained above, so it runs last.
		set_values();

	}

	/**
	 * Reverse-geocodes one coordinate pair into the lines of at most one address, joined by "\n".
	 * Returns "" when the geocoder throws IOException or finds nothing. The lookup blocks, so it
	 * is called from a background task. Example: an address with line indexes 0 and 1 builds
	 * "line0\nline1\n", and cutting the last character gives "line0\nline1".
	 */
	private String getAddressFrom(double latitude, double longitude)
	{
		String result="";
		try
		{

			List<Address> addresses=geocoder.getFromLocation(latitude, longitude, 1);
			for (Address address : addresses)
			{

				int j=address.getMaxAddressLineIndex();
				for (int i=0; i <= j; i++)
					result+=address.getAddressLine(i) + "\n";

				// drop the trailing line break, if any line was added
				if (j >= 0)
					result=result.substring(0, result.length() - 1);

			}
		}
		catch(IOException e)
		{
		}
		return result;
	}

	/**
	 * Walks each network interface and its addresses and returns the text form of the first
	 * address that is not loopback; it may be IPv4 or IPv6, depending on enumeration order.
	 * Returns null when none is found or when the interface list throws SocketException, which is
	 * logged.
	 */
	public String getLocalIpAddress()
	{

		try
		{

			for (Enumeration<NetworkInterface> en=NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();)
			{

				NetworkInterface intf=en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr=intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();)
				{

					InetAddress inetAddress=enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress())
					{

						return inetAddress.getHostAddress();
					}
				}
			}
		}
		catch(SocketException ex)
		{

			Log.e("", ex.toString());
		}
		return null;
	}

	/**
	 * Reads current values from the system services and writes them into the value views; runs at
	 * creation and on each Refresh tap.
	 */
	private void set_values()
	{

		IPValue.setText(getLocalIpAddress());

		OperatorValue.setText(telephony_manager.getSimOperatorName());
		CountryValue.setText(telephony_manager.getSimCountryIso());

		// "yes" is shown in bold and "no" in regular type; the font is set in both branches
		// because the view keeps its last typeface between refreshes.
		if (telephony_manager.isNetworkRoaming())
		{

			RoamingValue.setTypeface(roboto_font_bold);
			RoamingValue.setText("yes");
		}
		else
		{

			RoamingValue.setTypeface(roboto_font);
			RoamingValue.setText("no");
		}

		// Reports Wi-Fi as ON while still connecting, not only once connected; OFF on a device
		// without Wi-Fi, where there is no such network.
		NetworkInfo wifi_network=connectivity_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		Boolean is_wifi=wifi_network != null && wifi_network.isConnectedOrConnecting();

		if (is_wifi)
			WiFiStateValue.setText("ON");
		else
			WiFiStateValue.setText("OFF");

		// SSID, BSSID and MAC come from the current Wi-Fi connection info, whatever the ON/OFF
		// state computed above.
		WifiInfo wifi_info=wifi_manager.getConnectionInfo();
		SSIDValue.setText(wifi_info.getSSID());

		BSSIDValue.setText(wifi_info.getBSSID());
		MACValue.setText(wifi_info.getMacAddress());

		// getLastKnownLocation returns null when the network provider has no fix. The
		// NullPointerException from reading a null location is caught, so the coordinates keep
		// their earlier values (0.0 on the first run).
		Location location=lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		try
		{

			longitude2=location.getLongitude();
			latitude2=location.getLatitude();
		}
		catch(NullPointerException npe)
		{
		}

		// doInBackground runs the blocking geocoder lookup off the UI thread, and onPostExecute,
		// which runs on the UI thread, writes the result to the address view. The task reads
		// latitude2/longitude2 when it runs, not when it is created.
		class AddressTask extends AsyncTask<Void, Void, Void>
		{

			String adress="";

			@Override
			protected Void doInBackground(Void... params)
			{

				adress=getAddressFrom(latitude2, longitude2);
				return null;
			}

			@Override
			protected void onPostExecute(Void result)
			{

				super.onPostExecute(result);
				AdressValue.setText(adress);
			}
		}

		new AddressTask().execute();

		// The listener is replaced on each call and reads the fields at tap time, so a tap uses
		// the coordinates current at that moment. Example: latitude 52.2 and longitude 21.0 give
		// the URI "geo:52.2,21.0".
		ShowOnMap.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				try
				{

					String uri="geo:" + latitude2 + "," + longitude2;
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
				}
				catch(ActivityNotFoundException e)
				{

					// Shown when no installed app handles a geo: URI.
					Toast.makeText(TelephonyActivity.this, "You don't have Google Maps installed.",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// Written through Double.toString, so this shows 0.0 when no location has ever been read.
		LatitudeValue.setText(Double.toString(latitude2));
		LongitudeValue.setText(Double.toString(longitude2));
	}

	/**
	 * Binds every label, value and button view from the layout and gives each the regular or bold
	 * font loaded from assets; it must run before set_values or set_colors.
	 */
	public void set_texts()
	{
		RL=(RelativeLayout)findViewById(R.id.telephony_rl);
		
		Refresh=(Button)findViewById(R.id.refresh);

		Connection=(TextView)findViewById(R.id.Connection);
		IP=(TextView)findViewById(R.id.IP);
		IPValue=(TextView)findViewById(R.id.IP_value);
		Operator=(TextView)findViewById(R.id.Operator);
		OperatorValue=(TextView)findViewById(R.id.Operator_value);
		Country=(TextView)findViewById(R.id.Country);
		CountryValue=(TextView)findViewById(R.id.Country_value);
		Roaming=(TextView)findViewById(R.id.Roaming);
		RoamingValue=(TextView)findViewById(R.id.Roaming_value);
		WiFi=(TextView)findViewById(R.id.wifi);
		WiFiState=(TextView)findViewById(R.id.wifi_on);
		WiFiStateValue=(TextView)findViewById(R.id.wifi_on_value);
		SSID=(TextView)findViewById(R.id.ssid);
		SSIDValue=(TextView)findViewById(R.id.ssid_value);
		BSSID=(TextView)findViewById(R.id.bssid);
		BSSIDValue=(TextView)findViewById(R.id.bssid_value);
		MAC=(TextView)findViewById(R.id.mac);
		MACValue=(TextView)findViewById(R.id.mac_value);
		Geolocation=(TextView)findViewById(R.id.geolocation);
		Adress=(TextView)findViewById(R.id.adress);
		AdressValue=(TextView)findViewById(R.id.adress_value);

		ShowOnMap=(Button)findViewById(R.id.show_on_map);

		Latitude=(TextView)findViewById(R.id.latitude);
		LatitudeValue=(TextView)findViewById(R.id.latitude_value);
		Longitude=(TextView)findViewById(R.id.longitude);
		LongitudeValue=(TextView)findViewById(R.id.longitude_value);

		roboto_font=Typeface.createFromAsset(getAssets(), "roboto.ttf");
		roboto_font_bold=Typeface.createFromAsset(getAssets(), "roboto_bold.ttf");

		Refresh.setTypeface(roboto_font);
		Connection.setTypeface(roboto_font_bold);
		IP.setTypeface(roboto_font);
		IPValue.setTypeface(roboto_font_bold);
		Operator.setTypeface(roboto_font);
		OperatorValue.setTypeface(roboto_font);
		Country.setTypeface(roboto_font);
		CountryValue.setTypeface(roboto_font);
		Roaming.setTypeface(roboto_font);
		RoamingValue.setTypeface(roboto_font);
		WiFi.setTypeface(roboto_font_bold);
		WiFiState.setTypeface(roboto_font);
		WiFiStateValue.setTypeface(roboto_font_bold);
		SSID.setTypeface(roboto_font);
		SSIDValue.setTypeface(roboto_font);
		BSSID.setTypeface(roboto_font);
		BSSIDValue.setTypeface(roboto_font);
		MAC.setTypeface(roboto_font);
		MACValue.setTypeface(roboto_font);
		Geolocation.setTypeface(roboto_font_bold);
		Adress.setTypeface(roboto_font);
		AdressValue.setTypeface(roboto_font);

		ShowOnMap.setTypeface(roboto_font);

		Latitude.setTypeface(roboto_font);
		LatitudeValue.setTypeface(roboto_font);
		Longitude.setTypeface(roboto_font);
		LongitudeValue.setTypeface(roboto_font);

	}

	/**
	 * Theme 1 gives black text on white, 2 gives white text on black, and any other value keeps
	 * the black-on-white defaults. The chosen colours then go to the layout background and to
	 * every bound text view and button.
	 */
	public void set_colors()
    {
    	int font_color=Color.BLACK;
		int background_color=Color.WHITE;
		
		int theme=dbmanager.get_int("theme_list");
		
		switch (theme)
		{
		case 1:
		{
			font_color=Color.BLACK;
			background_color=Color.WHITE;
		}
		break;
		case 2:
		{
			font_color=Color.WHITE;
			background_color=Color.BLACK;
		}
		break;
		
		}
		
		RL.setBackgroundColor(background_color);
		
		Refresh.setTextColor(font_color);
		
		Connection.setTextColor(font_color);
		IP.setTextColor(font_color);
		IPValue.setTextColor(font_color);
		Operator.setTextColor(font_color);
		OperatorValue.setTextColor(font_color);
		Country.setTextColor(font_color);
		CountryValue.setTextColor(font_color);
		Roaming.setTextColor(font_color);
		RoamingValue.setTextColor(font_color);
		WiFi.setTextColor(font_color);
		WiFiState.setTextColor(font_color);
		WiFiStateValue.setTextColor(font_color);
		SSID.setTextColor(font_color);
		SSIDValue.setTextColor(font_color);
		BSSID.setTextColor(font_color);
		BSSIDValue.setTextColor(font_color);
		MAC.setTextColor(font_color);
		MACValue.setTextColor(font_color);
		Geolocation.setTextColor(font_color);
		Adress.setTextColor(font_color);
		AdressValue.setTextColor(font_color);
		
		ShowOnMap.setTextColor(font_color);
		
		Latitude.setTextColor(font_color);
		LatitudeValue.setTextColor(font_color);
		Longitude.setTextColor(font_color);
		LongitudeValue.setTextColor(font_color);
		
    }
	
	@Override
	protected void onResume()
	{
		// Applied before super.onResume() on every resume, so a theme changed while the user was
		// away shows on return.
		set_colors();
		
		super.onResume();
	}

}
