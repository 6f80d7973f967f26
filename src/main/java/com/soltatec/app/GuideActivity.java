/*
 * Shows one full-screen button; tapping it starts CordovaApp and finishes this activity, so Back
 * does not return to the guide.
 */
package com.soltatec.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class GuideActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button start = new Button(this);
        start.setText("开始使用");
        start.setOnClickListener(v -> {
            startActivity(new Intent(this, CordovaApp.class));
            finish();
        });
        setContentView(start);
    }
}
