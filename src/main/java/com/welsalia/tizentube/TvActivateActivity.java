/*
 * Builds a one-field form in code and stores the trimmed code with the platform's ANDROID_ID in
 * the private "app_prefs" preferences. It then asks SessionWatchService to start. onCreate and
 * activate share the same preference keys. When a code is already stored, onCreate starts the
 * service before building the form, and the form is still shown either way.
 */
package com.welsalia.tizentube;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The sign-in screen: saves the activation code and the device id, then starts the session watch. */
public class TvActivateActivity extends Activity {

    /**
     * onCreate only checks KEY_CODE for presence, while activate writes both keys, so all three
     * names must stay in step between the two methods.
     */
    private static final String PREFS = "app_prefs";
    private static final String KEY_DEVICE = "device_id";
    private static final String KEY_CODE   = "saved_code";

    private EditText codeField;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of a stored code is tested here; its value is not compared or checked.
        if (getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_CODE, null) != null) {
            startSessionWatch();
        }

        codeField = new EditText(this);
        codeField.setHint("Activation code");
        codeField.setSingleLine(true);

        Button activate = new Button(this);
        activate.setText("Activate");
        activate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { activate(); }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(codeField);
        layout.addView(activate);
        setContentView(layout);
    }

    private void activate() {
        // Trimming makes input of only spaces count as empty, and empty input returns without any
        // feedback.
        String code = codeField.getText().toString().trim();
        if (code.isEmpty()) return;

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Both keys go in one edit so they are stored together; apply() commits to memory at once
        // and writes to disk in the background.
        prefs.edit().putString(KEY_CODE, code).putString(KEY_DEVICE, deviceId).apply();
        startSessionWatch();
    }

    private void startSessionWatch() {
        // Both the startup path and activate call this; on Android, starting a service that is
        // already running delivers another start to it rather than creating a second instance.
        startService(new Intent(this, SessionWatchService.class));
    }
}
