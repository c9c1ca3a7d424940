package utils;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;

import pl.tallazo.smartsysteminfo.R;

/**
 * Settings screen. The theme list gives its value as a String; it is stored as an int under
 * "theme_list" through DBManager, where every page reads it on resume.
 */
public class Preferences extends PreferenceActivity implements OnPreferenceChangeListener {

	private DBManager dbmanager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		dbmanager = new DBManager(getApplicationContext());
		findPreference("theme_list").setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		dbmanager.save_int("theme_list", Integer.parseInt((String) newValue));
		return true;
	}
}
