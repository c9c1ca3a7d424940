package pl.tallazo.smartsysteminfo;

public final class R {
    public static final class array {
        public static final int list_options=0x7f050000;
        public static final int list_values_options=0x7f050001;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int about_icon=0x7f020000;
        public static final int android=0x7f020001;
        public static final int background=0x7f020002;
        public static final int basic=0x7f020003;
        public static final int battery=0x7f020004;
        public static final int button=0x7f020005;
        public static final int button_pressed=0x7f020006;
        public static final int cpu=0x7f020007;
        public static final int custom_button=0x7f020008;
        public static final int device=0x7f020009;
        public static final int device_tab=0x7f02000a;
        public static final int device_vector=0x7f02000b;
        public static final int earth=0x7f02000c;
        public static final int gps=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int internal_space=0x7f02000f;
        public static final int numbers_tab=0x7f020010;
        public static final int os_tab=0x7f020011;
        public static final int packagee=0x7f020012;
        public static final int pb=0x7f020013;
        public static final int ram=0x7f020014;
        public static final int screen=0x7f020015;
        public static final int sd_card=0x7f020016;
        public static final int settings=0x7f020017;
        public static final int star=0x7f020018;
        public static final int telephony=0x7f020019;
        public static final int telephony_tab=0x7f02001a;
        public static final int uptime=0x7f02001b;
        public static final int wifi=0x7f02001c;
    }
    public static final class id {
        public static final int API_level=0x7f08003a;
        public static final int API_level_value=0x7f08003b;
        public static final int Battery=0x7f08001e;
        public static final int Battery_image=0x7f08001d;
        public static final int Battery_percent=0x7f08001f;
        public static final int Battery_technology=0x7f080020;
        public static final int Battery_technology_value=0x7f080021;
        public static final int Battery_temperature=0x7f080022;
        public static final int Battery_temperature_value=0x7f080023;
        public static final int Battery_voltage=0x7f080024;
        public static final int Battery_voltage_value=0x7f080025;
        public static final int CPU=0x7f080027;
        public static final int CPU_image=0x7f080026;
        public static final int CPU_percent=0x7f080028;
        public static final int Connection=0x7f080048;
        public static final int Country=0x7f08004d;
        public static final int Country_value=0x7f08004e;
        public static final int Device=0x7f080006;
        public static final int Device_brand=0x7f080008;
        public static final int Device_brand_value=0x7f080009;
        public static final int Device_cpu=0x7f08000c;
        public static final int Device_cpu_value=0x7f08000d;
        public static final int Device_device=0x7f08000a;
        public static final int Device_device_value=0x7f08000b;
        public static final int Device_image=0x7f080005;
        public static final int Device_imei=0x7f08000e;
        public static final int Device_imei_value=0x7f08000f;
        public static final int Device_manufacturer=0x7f080007;
        public static final int Device_user=0x7f080010;
        public static final int Device_user_value=0x7f080011;
        public static final int Display=0x7f08003c;
        public static final int Display_value=0x7f08003d;
        public static final int Earth_image=0x7f080047;
        public static final int IP=0x7f080049;
        public static final int IP_value=0x7f08004a;
        public static final int Internal_memory=0x7f080030;
        public static final int Internal_memory_image=0x7f08002f;
        public static final int Internal_memory_mb=0x7f080031;
        public static final int OK_custom_button=0x7f080003;
        public static final int OS=0x7f080037;
        public static final int OS_image=0x7f080036;
        public static final int OS_version=0x7f080038;
        public static final int OS_version_value=0x7f080039;
        public static final int Operator=0x7f08004b;
        public static final int Operator_value=0x7f08004c;
        public static final int RAM=0x7f08002d;
        public static final int RAM_image=0x7f08002c;
        public static final int RAM_percent=0x7f08002e;
        public static final int Roaming=0x7f08004f;
        public static final int Roaming_value=0x7f080050;
        public static final int SD_card=0x7f080033;
        public static final int SD_card_image=0x7f080032;
        public static final int SD_card_mb=0x7f080034;
        public static final int Screen=0x7f080013;
        public static final int Screen_density=0x7f080016;
        public static final int Screen_density_value=0x7f080017;
        public static final int Screen_image=0x7f080012;
        public static final int Screen_refresh=0x7f080018;
        public static final int Screen_refresh_value=0x7f080019;
        public static final int Screen_resolution=0x7f080014;
        public static final int Screen_resolution_value=0x7f080015;
        public static final int Type=0x7f08003e;
        public static final int Type_value=0x7f08003f;
        public static final int Uptime=0x7f08002a;
        public static final int Uptime_image=0x7f080029;
        public static final int Uptime_time=0x7f08002b;
        public static final int User=0x7f080040;
        public static final int User_value=0x7f080041;
        public static final int adViewww=0x7f08001b;
        public static final int adress=0x7f08005d;
        public static final int adress_value=0x7f08005e;
        public static final int bssid=0x7f080057;
        public static final int bssid_value=0x7f080058;
        public static final int device_rl=0x7f080004;
        public static final int dialog_first_button=0x7f080043;
        public static final int dialog_second_button=0x7f080044;
        public static final int dialog_text=0x7f080042;
        public static final int email=0x7f080002;
        public static final int geolocation=0x7f08005c;
        public static final int gps_image=0x7f08005b;
        public static final int image=0x7f080000;
        public static final int latitude=0x7f080060;
        public static final int latitude_value=0x7f080061;
        public static final int longitude=0x7f080062;
        public static final int longitude_value=0x7f080063;
        public static final int mac=0x7f080059;
        public static final int mac_value=0x7f08005a;
        public static final int main_relative_layout=0x7f08001a;
        public static final int more_apps=0x7f080066;
        public static final int numbers_layout=0x7f08001c;
        public static final int os_rl=0x7f080035;
        public static final int rate_app=0x7f080065;
        public static final int refresh=0x7f080046;
        public static final int settings=0x7f080064;
        public static final int show_on_map=0x7f08005f;
        public static final int ssid=0x7f080055;
        public static final int ssid_value=0x7f080056;
        public static final int telephony_rl=0x7f080045;
        public static final int text1=0x7f080001;
        public static final int wifi=0x7f080052;
        public static final int wifi_image=0x7f080051;
        public static final int wifi_on=0x7f080053;
        public static final int wifi_on_value=0x7f080054;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int device=0x7f030001;
        public static final int main=0x7f030002;
        public static final int numbers=0x7f030003;
        public static final int os=0x7f030004;
        public static final int rate_in_market_dialog=0x7f030005;
        public static final int telephony=0x7f030006;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
