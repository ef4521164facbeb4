/*
 * Stores and reads single string and int values through Android SharedPreferences, one value per
 * preferences file, with the same string used as file name and key. The screens share one instance
 * from getSharePrefrenceInstance and use it to keep the question position, score and completed
 * level across launches.
 */
package UtilsClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class sharePrefrenceClass{
	
	private static  sharePrefrenceClass sharedPreferences = null;
	private Context context;
	public  sharePrefrenceClass(Context mContext){
		context=mContext.getApplicationContext();
	}

	/**
	 * The first context's application context is kept for the life of the process.
	 */
	public static sharePrefrenceClass getSharePrefrenceInstance(Context mContext){
		if(sharedPreferences == null){
			sharedPreferences = new sharePrefrenceClass(mContext);
		}
		return sharedPreferences;
	}
	public void addDataToSharePrfrence(String prfrencename,String data){
		
		// commit writes synchronously, so a read straight after this call sees the new value.
		SharedPreferences sharedPreferences = this.context.getSharedPreferences(prfrencename, getSharedPreferenceMode());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(prfrencename, data);
		editor.commit();
	}
	
	public String getDtataToSharePrefrence(String preferencename){
		
		SharedPreferences sharedPreferences = this.context.getSharedPreferences(preferencename, getSharedPreferenceMode());
		
		// An absent key yields an empty string, which callers treat as no saved value.
		return sharedPreferences.getString(preferencename, "");
	}

	public void addDataToSharePrfrence(String prfrencename,int data){

		SharedPreferences sharedPreferences = this.context.getSharedPreferences(prfrencename, getSharedPreferenceMode());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(prfrencename, data);
		editor.commit();
	}

	public int getDtataToSharePrefrence(String preferencename,int defaultvalue){

		SharedPreferences sharedPreferences = this.context.getSharedPreferences(preferencename, getSharedPreferenceMode());

		return sharedPreferences.getInt(preferencename, defaultvalue);
	}
	
	
	
	public void clearSharePrefrence(String prfrencename){
		SharedPreferences sharedPreferences = this.context.getSharedPreferences(prfrencename, getSharedPreferenceMode());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(prfrencename);
		editor.commit();
		
	}
	
	private int getSharedPreferenceMode(){
		
		int mode = Context.MODE_PRIVATE;
		
		// On API level 11 and above the file is opened in multi-process mode, so SharedPreferences
		// checks for changes made by another process; older versions use private mode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mode = Context.MODE_MULTI_PROCESS;
		}
		return mode;		
	}
}
