/*
 * Shows operating-system details of the running device on a themed screen. onCreate inflates the
 * layout, looks up each label and value view, applies the regular and bold fonts loaded from
 * assets, and fills the value views once from android.os.Build. Each time the screen resumes,
 * set_colors reads the saved theme number and repaints the background and every text view, so a
 * theme changed elsewhere shows when the user comes back.
 */
package pl.tallazo.smartsysteminfo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import utils.DBManager;

public class OSInfoActivity extends Activity {

	/**
	 * Label views; each pairs with a value view below, and set_colors recolours all of them.
	 */
	private TextView Android, OSVersion, APILevel, Build, Type, User;
	private Typeface roboto_font, roboto_font_bold;
	TextView OSVersionValue, APILevelValue, BuildValue;
	private TextView TypeValue, UserValue;
	private RelativeLayout RL;
	private DBManager dbmanager;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.os);
        // Built on the application context; it is read only in set_colors, for the theme number.
        dbmanager=new DBManager(getApplicationContext());
        
        Android = (TextView)findViewById(R.id.OS);
        OSVersion = (TextView) findViewById(R.id.OS_version);
        OSVersionValue = (TextView) findViewById(R.id.OS_version_value);
        APILevel = (TextView) findViewById(R.id.API_level);
        APILevelValue = (TextView)findViewById(R.id.API_level_value);
        Build = (TextView)findViewById(R.id.Display);
        BuildValue = (TextView)findViewById(R.id.Display_value);
        Type = (TextView) findViewById(R.id.Type);
        TypeValue = (TextView) findViewById(R.id.Type_value);
        User = (TextView)findViewById(R.id.User);
        UserValue = (TextView)findViewById(R.id.User_value);

        roboto_font = Typeface.createFromAsset(getAssets(), "roboto.ttf");
        roboto_font_bold = Typeface.createFromAsset(getAssets(), "roboto_bold.ttf");
        
        RL=(RelativeLayout)findViewById(R.id.os_rl);
        
        Android.setTypeface(roboto_font_bold);
        OSVersion.setTypeface(roboto_font);
        OSVersionValue.setTypeface(roboto_font_bold);
        APILevel.setTypeface(roboto_font);
        APILevelValue.setTypeface(roboto_font_bold);
        Build.setTypeface(roboto_font);
        BuildValue.setTypeface(roboto_font);
        Type.setTypeface(roboto_font);
        TypeValue.setTypeface(roboto_font);
        User.setTypeface(roboto_font);
        UserValue.setTypeface(roboto_font_bold);
        
        // the Build field shadows android.os.Build, so the class is named in full
        OSVersionValue.setText(android.os.Build.VERSION.RELEASE);
    	// SDK_INT is an int, so it is turned into a String first; passing the int straight to
    	// setText would pick the overload that takes a resource id.
    	APILevelValue.setText(Integer.toString(android.os.Build.VERSION.SDK_INT));
    	BuildValue.setText(android.os.Build.DISPLAY);
    	TypeValue.setText(android.os.Build.TYPE);
    	UserValue.setText(android.os.Build.USER);
    
	}
	
	/**
	 * Picks colours from the stored "theme_list" value: 1 gives black text on white, 2 gives white
	 * text on black, and any other value keeps the black-on-white defaults set before the switch.
	 * onCreate must have run first, because RL and the text views are looked up there.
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
		
		Android.setTextColor(font_color);
		OSVersion.setTextColor(font_color);
		OSVersionValue.setTextColor(font_color);
		APILevel.setTextColor(font_color);
		APILevelValue.setTextColor(font_color);
		Build.setTextColor(font_color);
		BuildValue.setTextColor(font_color);
		Type.setTextColor(font_color);
		TypeValue.setTextColor(font_color);
		User.setTextColor(font_color);
		UserValue.setTextColor(font_color);
    }
	
	@Override
	protected void onResume()
	{
		// Colours are set before super.onResume() on every resume, so the theme is applied again
		// after returning from another screen.
		set_colors();
		
		super.onResume();
	}

}
