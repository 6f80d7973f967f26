/*
 * Shows the Cordova web view at its start page, or, on the first run of each installed version
 * name, opens GuideActivity instead and records that the guide was shown. The version name is read
 * before the check because the first-use flag is keyed by it. Resume and pause report a fixed page
 * name to the analytics and push libraries.
 */
package com.soltatec.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import org.apache.cordova.CordovaActivity;

public class CordovaApp extends CordovaActivity 
{
	private boolean isFirstUse;
	private Context mContext; 
	private final String mPageName = "MofangHome";
	private String uuid = "any-empty";
	private String _version = "0.0.0.android";


    @Override 
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.init();
    	mContext = this;
    	
		// 获取版本信息
		try {
			PackageManager manager = this.getActivity().getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getActivity().getPackageName(), 0);
			_version = info.versionName;
			
			// 获取统计配置 UMENG_CHANNEL_ID
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String msg = appInfo.metaData.getString("UMENG_CHANNEL");
			Log.d(TAG, "UMENG_CHANNEL_ID == " + msg);
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("TAG", "Get version name N/A");
		}
		
        /*--版本升级控制开始--*/
        String firstUseKey = "isFirstUse36";
        SharedPreferences preferences = getSharedPreferences("guideFirstLaunch", MODE_PRIVATE);
        // The key is "isFirstUse36" plus the version name, so version "2.1" gives
        // "isFirstUse362.1". A missing key defaults to true, so each new version shows the guide
        // once. If the version lookup failed, the suffix stays "0.0.0.android".
        isFirstUse = preferences.getBoolean(firstUseKey + this._version, true);
        if(!isFirstUse) { // 当前版本不是第一次使用
        	loadUrl(launchUrl); // 传过去页面地址

        	// 友盟关闭debug并更新在线参数
        	MobclickAgent.setDebugMode(false);
        	MobclickAgent.updateOnlineConfig(this); // 更新在线参数
        } else { // 当前版本是第一次使用
        	// 判断加载引导页
			Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
			startActivity(intent);
			
			// Finishing keeps this activity off the back stack behind the guide. The flag is still
			// written below, in the same call.
			this.finish(); // 加载完毕，关闭此activity
			
			// 修改当前版本状态值
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(firstUseKey + this._version, false);
			// commit writes synchronously, so the flag is stored before onCreate returns.
			editor.commit();
        }
        /*--版本升级控制结束--*/
    }
    
    public String getUuid() {
    	// Reads the device's ANDROID_ID from secure settings. mContext is set only in onCreate, so
    	// call this after that.
    	return Settings.Secure.getString(this.mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// 统计
    	MobclickAgent.onPageStart(this.mPageName);
    	MobclickAgent.onResume(this.mContext);
    	
    	// 推送
    	JPushInterface.onResume(this.mContext);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// 统计
    	MobclickAgent.onPageEnd(this.mPageName);
    	MobclickAgent.onPause(this.mContext);
    	
    	// 推送
    	JPushInterface.onPause(this.mContext);
    }
    
}
