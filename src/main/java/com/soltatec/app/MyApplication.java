/*
 * Keeps the application as its own context so that getUuid can read the device's ANDROID_ID from
 * secure settings once onCreate has run.
 */
package com.soltatec.app;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public class MyApplication extends Application {

  private static final String TAG = MyApplication.class.getName();

  private Context mContext;
  private String uuid = "any-empty";

  @Override
  public void onCreate() {
    mContext = this;
  }

  
  public String getUuid() {
    return Settings.Secure.getString(this.mContext.getContentResolver(),
    Settings.Secure.ANDROID_ID);
  }

}
