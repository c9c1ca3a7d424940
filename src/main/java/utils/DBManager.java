/*
 * Stores int and boolean values under string keys in a private SharedPreferences file, writing
 * each value synchronously through one editor created in the constructor.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DBManager {
    // 定义用于存储数据的文件名称。
    private static final String DB_NAME = "SmartSystemInfoPreferences";
    // 定义基础存储组件
    private SharedPreferences mDB;
    /**
     * One editor is reused, so each commit also writes any edits still pending on it.
     */
    private SharedPreferences.Editor mDBEditor;

    public DBManager(Context context){
        // 获取指定名称的Preferences文件
        mDB = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // 创建文件编辑器
        mDBEditor = mDB.edit();
    }

    public boolean save_int(String item_name, int item_value) { // 存储整型数据
        mDBEditor.putInt(item_name, item_value);
        // commit writes synchronously and returns false if the write fails.
        return mDBEditor.commit();
    }

    public int get_int(String item_name) { // 存取整型数据
        // An absent key reads as 0.
        return mDB.getInt(item_name,0);
    }

    public boolean save_bool(String item_name, Boolean item_value) { // 存储布尔型数据
        mDBEditor.putBoolean(item_name, item_value);
        return mDBEditor.commit();
    }

    public Boolean get_bool(String item_name){ // 存取布尔型数据
        // An absent key reads as false.
        return mDB.getBoolean(item_name,false);
    }

}
