/*
 * Shows one tab page of live figures: the battery's level, technology, temperature and voltage
 * from the sticky ACTION_BATTERY_CHANGED intent, CPU use from two readings of /proc/stat, the
 * uptime, RAM use, and the free and total space of the internal storage and the SD card. Colors
 * are applied on every resume from the theme stored under "theme_list".
 */
package pl.tallazo.smartsysteminfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import utils.DBManager;

public class NumbersActivity extends Activity {

	private RelativeLayout RL;

	TextView Battery;
	TextView BatteryPercent;
	TextView BatteryTechnology;
	TextView BatteryTechnologyValue;
	TextView BatteryTemperature;
	TextView BatteryTemperatureValue;
	TextView BatteryVoltage;
	TextView BatteryVoltageValue;

	TextView CPU;
	TextView CPUPercent;

	TextView Uptime;
	TextView UptimeTime;

	TextView RAM;
	TextView RAMPercent;

	TextView InternalMemory;
	TextView InternalMemoryMB;

	TextView SDCard;
	TextView SDCardMB;

	private Typeface roboto_font;
	private Typeface roboto_font_bold;

	private DBManager dbmanager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numbers);

		dbmanager = new DBManager(getApplicationContext());

		set_texts();

		// Battery: the system keeps the last ACTION_BATTERY_CHANGED as a sticky intent.
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		BatteryPercent.setText(level * 100 / scale + "%");
		BatteryTechnologyValue.setText(battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
		// The temperature comes in tenths of a degree Celsius.
		int temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		BatteryTemperatureValue.setText(temperature / 10.0 + " °C");
		BatteryVoltageValue.setText(battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");

		// CPU: the two readings are 300 ms apart, so they are taken off the main thread.
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				try {
					return getCpuUsage() + "%";
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return "";
			}

			@Override
			protected void onPostExecute(String usage) {
				CPUPercent.setText(usage);
			}
		}.execute();

		// Uptime
		long seconds = SystemClock.elapsedRealtime() / 1000;
		UptimeTime.setText(seconds / 3600 + "h " + seconds / 60 % 60 + "m " + seconds % 60 + "s");

		// RAM
		ActivityManager activity_manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memory_info = new ActivityManager.MemoryInfo();
		activity_manager.getMemoryInfo(memory_info);
		RAMPercent.setText((memory_info.totalMem - memory_info.availMem) * 100 / memory_info.totalMem + "%");

		// Internal memory and SD card
		InternalMemoryMB.setText(getFreeOfTotal(Environment.getDataDirectory()));
		SDCardMB.setText(getFreeOfTotal(Environment.getExternalStorageDirectory()));
	}

	/**
	 * Reads the first "cpu" line of /proc/stat twice, 300 ms apart, and returns the share of the
	 * ticks in between that were not idle (the fourth and fifth numbers are idle and iowait).
	 */
	private int getCpuUsage() throws IOException, InterruptedException {
		long[] first = readCpuTicks();
		Thread.sleep(300);
		long[] second = readCpuTicks();

		long idle = second[0] - first[0];
		long total = second[1] - first[1];
		return (int) ((total - idle) * 100 / total);
	}

	/**
	 * Returns the idle and the total ticks of the first line of /proc/stat.
	 */
	private long[] readCpuTicks() throws IOException {
		BufferedReader stat = new BufferedReader(new FileReader("/proc/stat"));
		try {
			String[] fields = stat.readLine().trim().split("\\s+");
			long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
			long total = 0;
			for (int i = 1; i < fields.length; i++) {
				total += Long.parseLong(fields[i]);
			}
			return new long[] { idle, total };
		} finally {
			stat.close();
		}
	}

	/**
	 * Gives the free and the total space of the file system holding path, as "FREE MB / TOTAL MB".
	 */
	private String getFreeOfTotal(File path) {
		StatFs stat = new StatFs(path.getPath());
		long block_size = stat.getBlockSizeLong();
		long free = stat.getAvailableBlocksLong() * block_size / (1024 * 1024);
		long total = stat.getBlockCountLong() * block_size / (1024 * 1024);
		return free + " MB / " + total + " MB";
	}

	/**
	 * Binds every view field from R.layout.numbers and assigns the fonts: the headings and their
	 * figures bold, the labels and values below them regular.
	 */
	private void set_texts() {
		RL = (RelativeLayout) findViewById(R.id.numbers_layout);

		Battery = (TextView) findViewById(R.id.Battery);
		BatteryPercent = (TextView) findViewById(R.id.Battery_percent);
		BatteryTechnology = (TextView) findViewById(R.id.Battery_technology);
		BatteryTechnologyValue = (TextView) findViewById(R.id.Battery_technology_value);
		BatteryTemperature = (TextView) findViewById(R.id.Battery_temperature);
		BatteryTemperatureValue = (TextView) findViewById(R.id.Battery_temperature_value);
		BatteryVoltage = (TextView) findViewById(R.id.Battery_voltage);
		BatteryVoltageValue = (TextView) findViewById(R.id.Battery_voltage_value);

		CPU = (TextView) findViewById(R.id.CPU);
		CPUPercent = (TextView) findViewById(R.id.CPU_percent);
		Uptime = (TextView) findViewById(R.id.Uptime);
		UptimeTime = (TextView) findViewById(R.id.Uptime_time);
		RAM = (TextView) findViewById(R.id.RAM);
		RAMPercent = (TextView) findViewById(R.id.RAM_percent);
		InternalMemory = (TextView) findViewById(R.id.Internal_memory);
		InternalMemoryMB = (TextView) findViewById(R.id.Internal_memory_mb);
		SDCard = (TextView) findViewById(R.id.SD_card);
		SDCardMB = (TextView) findViewById(R.id.SD_card_mb);

		roboto_font = Typeface.createFromAsset(getAssets(), "roboto.ttf");
		roboto_font_bold = Typeface.createFromAsset(getAssets(), "roboto_bold.ttf");

		Battery.setTypeface(roboto_font_bold);
		BatteryPercent.setTypeface(roboto_font_bold);
		BatteryTechnology.setTypeface(roboto_font);
		BatteryTechnologyValue.setTypeface(roboto_font);
		BatteryTemperature.setTypeface(roboto_font);
		BatteryTemperatureValue.setTypeface(roboto_font);
		BatteryVoltage.setTypeface(roboto_font);
		BatteryVoltageValue.setTypeface(roboto_font);

		CPU.setTypeface(roboto_font_bold);
		CPUPercent.setTypeface(roboto_font_bold);
		Uptime.setTypeface(roboto_font_bold);
		UptimeTime.setTypeface(roboto_font_bold);
		RAM.setTypeface(roboto_font_bold);
		RAMPercent.setTypeface(roboto_font_bold);
		InternalMemory.setTypeface(roboto_font_bold);
		InternalMemoryMB.setTypeface(roboto_font_bold);
		SDCard.setTypeface(roboto_font_bold);
		SDCardMB.setTypeface(roboto_font_bold);
	}

	/**
	 * Theme 2 gives white on black; any other stored value keeps black on white.
	 */
	public void set_colors() {
		int background_color = Color.WHITE;
		int font_color = Color.BLACK;

		if (dbmanager.get_int("theme_list") == 2) {
			background_color = Color.BLACK;
			font_color = Color.WHITE;
		}

		RL.setBackgroundColor(background_color);
		Battery.setTextColor(font_color);
		BatteryPercent.setTextColor(font_color);
		BatteryTechnology.setTextColor(font_color);
		BatteryTechnologyValue.setTextColor(font_color);
		BatteryTemperature.setTextColor(font_color);
		BatteryTemperatureValue.setTextColor(font_color);
		BatteryVoltage.setTextColor(font_color);
		BatteryVoltageValue.setTextColor(font_color);

		CPU.setTextColor(font_color);
		CPUPercent.setTextColor(font_color);
		Uptime.setTextColor(font_color);
		UptimeTime.setTextColor(font_color);
		RAM.setTextColor(font_color);
		RAMPercent.setTextColor(font_color);
		InternalMemory.setTextColor(font_color);
		InternalMemoryMB.setTextColor(font_color);
		SDCard.setTextColor(font_color);
		SDCardMB.setTextColor(font_color);
	}

	@Override
	protected void onResume() {
		// Runs on every return to this tab, so a theme changed in the settings screen shows.
		set_colors();

		super.onResume();
	}
}
