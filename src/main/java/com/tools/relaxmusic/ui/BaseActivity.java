package com.tools.relaxmusic.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens share AppCompat's activity.
 */
public class BaseActivity extends AppCompatActivity {
}
