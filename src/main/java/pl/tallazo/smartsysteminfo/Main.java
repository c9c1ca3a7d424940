/*
 * Hosts the four information pages as tabs, each started from an Intent for its activity, and
 * keeps the tab strip and background in step with the theme stored under "theme_list". set_colors
 * runs on every resume and stores the unselected and selected tab colors in fields. onTabChanged
 * reuses those fields each time the selection moves, so the newly current tab gets the highlight.
 * The options menu opens store pages or the settings screen.
 */
package pl.tallazo.smartsysteminfo;

import android.app.TabActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import utils.DBManager;
import utils.Preferences;

public class Main extends TabActivity implements TabHost.OnTabChangeListener {

	private TabHost tabHost;
	private TabHost.TabSpec spec;
	private Intent intent;
	private Resources res;

	/**
	 * Last colors chosen by set_colors; onTabChanged repaints with them.
	 */
	private int tab_unselected_color;
	private int tab_selected_color;

	DBManager dbmanager;
	
	RelativeLayout rl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		dbmanager = new DBManager(getApplicationContext());

		rl = (RelativeLayout) findViewById(R.id.main_relative_layout);

		res = getResources();
		tabHost = getTabHost();

		// Numbers
		intent = new Intent().setClass(this, NumbersActivity.class);
		// Tabs get an icon but no title, and the order they are added here sets their indices.
		// Index 0, selected at the end of onCreate, is this numbers tab.
		spec = tabHost.newTabSpec("numbers")
				.setIndicator("", res.getDrawable(R.drawable.numbers_tab))
				.setContent(intent);
		tabHost.addTab(spec);

		// Device
		intent = new Intent().setClass(this, DeviceInfoActivity.class);
		spec = tabHost.newTabSpec("device")
				.setIndicator("", res.getDrawable(R.drawable.device_tab))
				.setContent(intent);
		tabHost.addTab(spec);

		// OS
		intent = new Intent().setClass(this, OSInfoActivity.class);
		spec = tabHost.newTabSpec("os")
				.setIndicator("", res.getDrawable(R.drawable.os_tab))
				.setContent(intent);
		tabHost.addTab(spec);

		// Telephony
		intent = new Intent().setClass(this, TelephonyActivity.class);
		spec = tabHost.newTabSpec("telephony")
				.setIndicator("", res.getDrawable(R.drawable.telephony_tab))
				.setContent(intent);
		tabHost.addTab(spec);
		
		tabHost.setOnTabChangedListener(this);

		// Paints the light defaults at once; onResume then repaints with the theme's colors.
		setTabColor(tabHost);
		tabHost.setCurrentTab(0);
	}
	
	/**
	 * Gives every tab the unselected gray, then overwrites only the current tab with white. The
	 * loop must come first or it would erase the highlight.
	 */
	public static void setTabColor(TabHost tabhost) {
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#EDEDED"));
		}

		tabhost.getTabWidget()
				.getChildAt(tabhost.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#FFFFFF"));
	}

	/**
	 * Same two-pass paint with caller-supplied colors: unselected_color for all tabs, then
	 * selected_color for the current one.
	 */
	public static void setTabColor(TabHost tabhost, int unselected_color, int selected_color) {
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i).setBackgroundColor(unselected_color);
		}

		tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab())
				.setBackgroundColor(selected_color);
	}
	
	/**
	 * Theme 1 and any unknown value give a white page with light gray tabs and a white selected
	 * tab. Theme 2 gives a black page with dark gray tabs and a black selected tab. The fields are
	 * reset to the light pair first, so an unknown theme never keeps an older dark pair.
	 */
	public void set_colors() {
		int background_color = Color.WHITE;
		
		tab_unselected_color = Color.parseColor("#EDEDED");
		tab_selected_color = Color.parseColor("#FFFFFF");

		int theme = dbmanager.get_int("theme_list");

		switch (theme) {
		case 1:
			background_color = Color.WHITE;

			tab_unselected_color = Color.parseColor("#EDEDED");
			tab_selected_color = Color.parseColor("#FFFFFF");

			break;
		case 2:
			background_color = Color.BLACK;

			tab_unselected_color = Color.parseColor("#222222");
			tab_selected_color = Color.parseColor("#000000");

			break;
		default:
			break;
		}
		rl.setBackgroundColor(background_color);
		
		setTabColor(tabHost, tab_unselected_color, tab_selected_color);
	}

	@Override
	public void onTabChanged(String tabId) {
		setTabColor(tabHost, tab_unselected_color, tab_selected_color);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.rate_app:
				try {
					// The flag is saved before the store link is opened, so it is set even when no
					// app can handle the link and the toast is shown instead.
					dbmanager.save_bool("has_rated_app", true);
					String url = "market://details?id=com.example.smartsysteminfo";
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "You don't have Android Market installed :(", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.more_apps:
				try {
					Intent eclerstudios_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Example+Developer"));
					startActivity(eclerstudios_intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "You don't have Android Market installed :(", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.settings:
				Intent preferences = new Intent(this, Preferences.class);
				startActivity(preferences);
				break;
		}

		// Reports every item as handled, including ones not matched above.
		return true;
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so the theme colors are in place when the tabs show again,
		// for example after leaving the settings screen.
		set_colors();
		super.onResume();
	}
}
