/*
 * Reads and writes SharedPreferences in a chosen file, through one shared instance. useSpName
 * picks the current file name, using "cache_data" for an empty name, opens that file on first use
 * and caches it in spByName. Getters and put methods then work on whichever file is current.
 * Getters return the default until the current file has been opened, by useSpName or by a write
 * through getEditor, and also when the key is absent. Put methods commit synchronously and retry
 * failed commits.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class PreferencesHelper {

    public static final String TAG = "e";

    /**
     * Shared by every caller of the singleton, so a useSpName call by one caller changes the file
     * everyone else reads and writes.
     */
    public String currentSpName = "cache_data";

    public Map<String,SharedPreferences> spByName = new HashMap<>();

    public static volatile PreferencesHelper instance;


    public static PreferencesHelper getInstance(){

        if(instance == null){

            synchronized (PreferencesHelper.class){

                if(instance == null){

                    instance = new PreferencesHelper();
                }

            }

        }

        return instance;

    }



    public PreferencesHelper() {
    }


    public boolean getBoolean(String key,boolean defValue){

        // Returns defValue without opening the file when the current name has not been loaded yet.
        SharedPreferences currentSharedPreferences = spByName.get(currentSpName);

        if (currentSharedPreferences == null) return defValue;

        boolean result;

        if(currentSharedPreferences.contains(key)){

            result =  currentSharedPreferences.getBoolean(key,defValue);
        }else{
            result = defValue;
        }

        return  result;

    }





    /**
     * Opens the current file on first write if no getter or useSpName has done so. Each call
     * returns a new editor.
     */
    public final synchronized SharedPreferences.Editor getEditor() {

        SharedPreferences currentSharedPreferences = spByName.get(currentSpName);

        if (currentSharedPreferences == null) {
            //no preferences name
            useSpName(currentSpName);

            currentSharedPreferences = spByName.get(currentSpName);
        }

        return currentSharedPreferences.edit();
    }







    public int getInt(String key, int defValue) {

        SharedPreferences currentSharedPreferences = spByName.get(currentSpName);

        if (currentSharedPreferences == null) return defValue;
        return currentSharedPreferences.contains(key) ? currentSharedPreferences.getInt(key, defValue) : defValue;
    }




    public long getLong(String key, long defValue) {
        SharedPreferences currentSharedPreferences = spByName.get(currentSpName);
        if (currentSharedPreferences == null) return defValue;
        return currentSharedPreferences.contains(key) ? currentSharedPreferences.getLong(key, defValue) : defValue;
    }



    /**
     * 传递一个参数要使用的SP名字标签，你可以使用任何名字做为SP标签的名字
     */
    public PreferencesHelper useSpName(String spName) {

        if (TextUtils.isEmpty(spName)) {
            //no passed preferences name use default
            currentSpName = "cache_data";
        } else {
            currentSpName = spName;
        }

        // Opened only once per name; later calls reuse the cached SharedPreferences.
        if (!spByName.containsKey(currentSpName)) {
            // this sp name is never use before

            spByName.put(currentSpName, BaseApplication.getInstance().getApplicationContext().getSharedPreferences(currentSpName, Context.MODE_PRIVATE));
        }

        return this;
    }



    /**
     * 使用getEditor获取Editor put一个values 并且提交是否成功
     */


    public PreferencesHelper putInt2(String key, int value) {


        // commit returns false on failure, and the loop allows at most three attempts. A first
        // failure sets maxTry to 1 and retries, a second sets 2 and retries, and a third sets 3,
        // logs and stops. The returned helper does not say whether the write succeeded.
        int maxTry = 0;

        // Each attempt asks getEditor for a fresh editor and puts the value again.
        while (!getEditor().putInt(key, value).commit()) {

            maxTry++;

            if (maxTry >= 3) {
                // logDebug has an empty body, so a final failure leaves no trace.
                Logger.logDebug(TAG, "SpUtils putData int: " + key + " 失败");
                break;
            }
        }
        return this;
    }


    /**
     * Same three-attempt commit loop as putInt2, for a long value.
     */
    public PreferencesHelper putLong2(String key, long value) {

        int maxTry = 0;

        while (!getEditor().putLong(key, value).commit()) {

            maxTry++;

            if (maxTry >= 3) {
                Logger.logDebug(TAG, "SpUtils putData long: " + key + " 失败");
                break;
            }
        }

        return this;
    }





    /**
     * Same three-attempt commit loop as putInt2, for a boolean value.
     */
    public PreferencesHelper putBoolean3(String key, boolean value) {


        int maxTry = 0;

        while (!getEditor().putBoolean(key, value).commit()) {

            maxTry++;

            if (maxTry >= 3) {

                Logger.logDebug(TAG, "SpUtils putData boolean: " + key + " 失败");
                break;
            }
        }

        return this;
    }


}
