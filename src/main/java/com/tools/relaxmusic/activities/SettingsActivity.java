/*
 * Settings screen with a back button, a notification switch saved as "PREF_NOTIFICATION_ACTIVE"
 * (true when unset), a hidden remove-ads entry and a one-time rating panel. The panel shows only
 * while "is_rating" is false, and any rating sets that flag and hides the panel.
 */
package com.tools.relaxmusic.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tools.relaxmusic.R;
import com.tools.relaxmusic.ui.BaseActivity;
import com.tools.relaxmusic.utils.DataHelper;

public class SettingsActivity extends BaseActivity {

    class RatingChangeListener implements SimpleRatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isByUser) {
            if (rating < 5.0f) {
                Toast.makeText(SettingsActivity.this, "Thanks for your rating !", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(SettingsActivity.this, "Rate Sleep Machine on Google play !", Toast.LENGTH_LONG).show();
                try {
                    SettingsActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + SettingsActivity.this.getString(R.string.txt_package_app_2))));
                } catch (ActivityNotFoundException anfe) {
                    SettingsActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SettingsActivity.this.getString(R.string.txt_open_app_2))));
                }
            }
            // Stored for every rating value, so the panel is not offered again.
            DataHelper.putBoolean(SettingsActivity.this, "is_rating", true);
            SettingsActivity.this.ratingLayout.setVisibility(View.GONE);
        }
    }

    public View backButton;
    public SwitchCompat notificationSwitch;
    public View ratingLayout;
    public SimpleRatingBar ratingBar;
    public TextView removeAdsText;

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SettingsActivity.this.onBackPressed();
        }
    }

    class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            DataHelper.putBoolean(SettingsActivity.this, "PREF_NOTIFICATION_ACTIVE", isChecked);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.backButton = findViewById(R.id.imv_back);
        this.ratingLayout = findViewById(R.id.ln_app_rating);
        this.ratingBar = findViewById(R.id.rating_bar);
        this.notificationSwitch = findViewById(R.id.sw_active_noti);
        this.removeAdsText = findViewById(R.id.tv_remove_ads);
        this.removeAdsText.setVisibility(View.GONE);
        this.backButton.setOnClickListener(new BackClickListener());
        // The saved state is applied before the listener is attached, so this setChecked does not
        // write the preference back.
        this.notificationSwitch.setChecked(getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("PREF_NOTIFICATION_ACTIVE", true));
        this.notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener());
        // The rating listener is attached only when the panel is shown.
        if (!getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("is_rating", false)) {
            this.ratingLayout.setVisibility(View.VISIBLE);
            this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener());
        }
    }
}
