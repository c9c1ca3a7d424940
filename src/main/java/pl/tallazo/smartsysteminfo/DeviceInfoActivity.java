/*
 * Shows one tab page of hardware facts. On creation it binds the layout's TextViews and sets their
 * fonts, then fills in manufacturer and model, brand, device code, the CPU name read from
 * /proc/cpuinfo, the telephony device ID, the hardware name and the screen's size, density and
 * refresh rate. Colors are applied separately on every resume from the theme stored under
 * "theme_list". set_texts must bind the views before set_colors runs; onCreate always precedes
 * onResume, which keeps that order.
 */
package pl.tallazo.smartsysteminfo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import utils.DBManager;

public class DeviceInfoActivity extends Activity {

	/**
	 * Root layout, bound in set_texts; set_colors changes only its background.
	 */
	private RelativeLayout RL;
	private TextView DeviceBrand;
	private TextView DeviceBrandValue;
	private TextView DeviceDevice;
	private TextView DeviceDeviceValue;
	private TextView DeviceCPU;
	private TextView DeviceCPUValue;
	private TextView DeviceIMEI;
	private TextView DeviceIMEIValue;
	
	TextView DeviceManufacturer;
	
	TextView DeviceUser;
	TextView DeviceUserValue;
	
	TextView Density;
	TextView DensityValue;
	
	TextView Device;
	TextView Screen;
	
	TextView Resolution;
	TextView ResolutionValue;
	
	TextView Refresh;
	TextView RefreshValue;
	
	private TelephonyManager telephony_manager;
	
	private Typeface roboto_font;	
	private Typeface roboto_font_bold;

	private DBManager dbmanager;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device);
		
		// Kept in a field because set_colors reads the theme from it on every resume.
		dbmanager = new DBManager(getApplicationContext());
		
		// Must run before anything below, since every setText call uses a view it binds.
		set_texts();
		
		String manu_first;
		String manu_rest;
		String manu;
		String model_first;
		String model_rest;
		String model;
		
		manu = Build.MANUFACTURER;
		
		// Upper-cases just the first character and leaves the rest as given, so "samsung" becomes
		// "Samsung" while "LGE" stays "LGE"; the model gets the same treatment below.
		manu_first = manu.substring(0, 1).toUpperCase();
		manu_rest = manu.substring(1);
		manu = manu_first + manu_rest;
		
		model = Build.MODEL;
		
		model_first = model.substring(0, 1).toUpperCase();
		model_rest = model.substring(1);
		model = model_first + model_rest;
		
		DeviceManufacturer.setText(manu + " " + model);
		
		// Device brand
		DeviceBrandValue.setText(Build.BRAND);
		
		// Device
		DeviceDeviceValue.setText(Build.DEVICE);
		
		// Device CPU
		try {
			// If the file cannot be read, the IOException is only logged and the CPU value keeps
			// whatever text the layout gave it.
			String processor_model = getProcessorModelName();
			DeviceCPUValue.setText(processor_model);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Device IMEI
		telephony_manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String IMEI = telephony_manager.getDeviceId();
		DeviceIMEIValue.setText(IMEI);
		
		// Device User
		try {
			// Where the running platform lacks the Build.HARDWARE field, NoSuchFieldError is
			// swallowed and the view keeps its layout text.
			DeviceUserValue.setText(Build.HARDWARE);
		} catch (NoSuchFieldError e) {
		}

		// The reported width and height follow the current orientation, which is why each size
		// test below accepts both orders.
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();

		ResolutionValue.setText(width + "px x " + height + "px");

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int densityDpi = metrics.densityDpi;

		// Stays empty when the size matches none of the pairs; the pairs are all distinct, so at
		// most one branch sets it and their order does not matter.
		String skin_sign = "";
		if ((width == 240 && height == 320) || (width == 320 && height == 240)) {
			skin_sign = "QVGA";
		}

		if ((width == 240 && height == 400) || (width == 400 && height == 240)) {
			skin_sign = "WQVGA400";
		}

		if ((width == 240 && height == 432) || (width == 432 && height == 240)) {
			skin_sign = "WQVGA432";
		}

		if ((width == 480 && height == 800) || (width == 800 && height == 480)) {
			skin_sign = "WVGA800";
		}

		if ((width == 480 && height == 854) || (width == 854 && height == 480)) {
			skin_sign = "WVGA854";
		}

		if ((width == 320 && height == 480) || (width == 480 && height == 320)) {
			skin_sign = "HVGA";
		}

		// WXGA
		if ((width == 1280 && height == 800) || (width == 800 && height == 1280)) {
			skin_sign = "WXGA";
		}

		// Every label is longer than two characters, so this only wraps a found label in
		// parentheses and leaves an empty one out. A 480x800 screen shows "<dpi> dpi (WVGA800)",
		// while 720x1280 shows "<dpi> dpi " with nothing after it.
		if (skin_sign.length() > 2) {
			skin_sign = "(" + skin_sign + ")";
		}

		DensityValue.setText(Integer.toString(densityDpi) + " dpi " + skin_sign);

		// Screen refresh
		RefreshValue.setText(Float.toString(display.getRefreshRate()) + "Hz");
	}

	/**
	 * Scans /proc/cpuinfo line by line and returns the text after the first colon of the first
	 * line containing "Processor", up to any next colon and with its leading space. For example,
	 * "Processor\t: ARMv7 rev 2" yields " ARMv7 rev 2". The match is case-sensitive, so a
	 * lowercase "processor" line is passed over. Returns an empty string when no line matches. The
	 * finally block closes the reader on both return paths and when reading throws.
	 */
	private String getProcessorModelName() throws NumberFormatException, IOException
	{		
	    BufferedReader cpuinfo = new BufferedReader(new FileReader("/proc/cpuinfo"));
	    String line;
	    try {
	        while((line = cpuinfo.readLine()) != null) {
	            if(line.contains("Processor"))
	            {
	                return line.split(":")[1];
	            }
	        }
	        
	        return "";
	    } finally {
	        cpuinfo.close();
	    }
	}
	
	/**
	 * Binds every view field from R.layout.device and assigns the fonts. Section headings and the
	 * manufacturer line get the bold face; all labels and values get the regular one. Both faces
	 * load from the app's assets, so renaming roboto.ttf or roboto_bold.ttf breaks creation of
	 * this page.
	 */
	private void set_texts()
	{
		RL = (RelativeLayout) findViewById(R.id.device_rl);
	
		Device = (TextView) findViewById(R.id.Device);
		DeviceManufacturer = (TextView) findViewById(R.id.Device_manufacturer);
		DeviceBrand = (TextView) findViewById(R.id.Device_brand);
		DeviceBrandValue = (TextView) findViewById(R.id.Device_brand_value);
		DeviceDevice = (TextView) findViewById(R.id.Device_device);
		DeviceDeviceValue = (TextView) findViewById(R.id.Device_device_value);
		DeviceCPU = (TextView) findViewById(R.id.Device_cpu);
		DeviceCPUValue = (TextView) findViewById(R.id.Device_cpu_value);
		DeviceIMEI = (TextView) findViewById(R.id.Device_imei);
		DeviceIMEIValue = (TextView) findViewById(R.id.Device_imei_value);
		DeviceUser = (TextView) findViewById(R.id.Device_user);
		DeviceUserValue = (TextView) findViewById(R.id.Device_user_value);
		
		Screen = (TextView) findViewById(R.id.Screen);
		Resolution = (TextView) findViewById(R.id.Screen_resolution);
		ResolutionValue = (TextView) findViewById(R.id.Screen_resolution_value);
		Density = (TextView) findViewById(R.id.Screen_density);
		DensityValue = (TextView) findViewById(R.id.Screen_density_value);
		Refresh = (TextView) findViewById(R.id.Screen_refresh);
		RefreshValue = (TextView) findViewById(R.id.Screen_refresh_value);
		
		roboto_font = Typeface.createFromAsset(getAssets(), "roboto.ttf");
		roboto_font_bold = Typeface.createFromAsset(getAssets(), "roboto_bold.ttf");
		
		Device.setTypeface(roboto_font_bold);
		DeviceManufacturer.setTypeface(roboto_font_bold);
		
		DeviceBrand.setTypeface(roboto_font);
		DeviceBrandValue.setTypeface(roboto_font);
		
		
		DeviceDevice.setTypeface(roboto_font);
		DeviceDeviceValue.setTypeface(roboto_font);
		
		DeviceCPU.setTypeface(roboto_font);
		DeviceCPUValue.setTypeface(roboto_font);
		
		DeviceIMEI.setTypeface(roboto_font);
		DeviceIMEIValue.setTypeface(roboto_font);
		
		DeviceUser.setTypeface(roboto_font);
		DeviceUserValue.setTypeface(roboto_font);
		
		Screen.setTypeface(roboto_font_bold);
		Resolution.setTypeface(roboto_font);
		ResolutionValue.setTypeface(roboto_font);
		Density.setTypeface(roboto_font);
		DensityValue.setTypeface(roboto_font);
		Refresh.setTypeface(roboto_font);
		RefreshValue.setTypeface(roboto_font);
	}
	
	/**
	 * Reads the stored theme number and paints the background and every bound TextView. Theme 1
	 * gives black on white, theme 2 gives white on black, and any other value falls to the default
	 * branch, which keeps the initial black on white.
	 */
	public void set_colors() {
		
		int background_color = Color.WHITE;
		int font_color = Color.BLACK;
		
		int theme = dbmanager.get_int("theme_list");
		
		switch(theme) 
		{
		case 1:
			background_color = Color.WHITE;
			font_color = Color.BLACK;
			
			break;
		case 2:
			background_color = Color.BLACK;
			font_color = Color.WHITE;
			
			break;
		default:
			break;
		}
		RL.setBackgroundColor(background_color);
		Device.setTextColor(font_color);
		DeviceManufacturer.setTextColor(font_color);
		DeviceBrand.setTextColor(font_color);
		DeviceBrandValue.setTextColor(font_color);
		DeviceDevice.setTextColor(font_color);
		DeviceDeviceValue.setTextColor(font_color);
		DeviceCPU.setTextColor(font_color);
		DeviceCPUValue.setTextColor(font_color);
		DeviceIMEI.setTextColor(font_color);
		DeviceIMEIValue.setTextColor(font_color);
		DeviceUser.setTextColor(font_color);
		DeviceUserValue.setTextColor(font_color);
		
		Screen.setTextColor(font_color);
		Resolution.setTextColor(font_color);
		ResolutionValue.setTextColor(font_color);
		Density.setTextColor(font_color);
		DensityValue.setTextColor(font_color);
		Refresh.setTextColor(font_color);
		RefreshValue.setTextColor(font_color);
	}
	
	@Override
	protected void onResume() {		
		
		// Runs on every return to this tab, so a theme changed in the settings screen shows
		// without recreating the activity.
		set_colors();
		
		super.onResume();
	}
	
}
