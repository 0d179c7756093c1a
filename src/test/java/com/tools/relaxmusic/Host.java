/*
 * Gives each test the Android side it drives: one MediaPlayerService whose binder every
 * bindService for that component receives, so host.service is the object the screen works with.
 * The constructor's registrations have to exist before launch, because the activity binds while it
 * is being set up. launch and idle both end by draining the main looper.
 */
package com.tools.relaxmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.services.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Android's part, which Robolectric leaves to its user: the service created and its binder handed
 * to bindService, a decoder for MediaPlayer, and the launcher activity resolved from the manifest.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public final MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();

    public Host() {
        // Sounds a day long: at each loop Robolectric's looping player schedules more events than it runs.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(null));
    }

    /** Starts the launcher activity, as a tap on the app's icon does. */
    @SuppressWarnings("unchecked")
    public ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity the manifest offers for the launcher intent in this package.
        // With none, get(0) throws IndexOutOfBoundsException.
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        ActivityController<MainActivity> controller = Robolectric.buildActivity((Class<MainActivity>) Class.forName(name), launcher).setup();
        // Runs whatever setup posted to the main looper, so callers see the screen after it has
        // settled.
        idle();
        return controller;
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock, so delayed work such
     * as a countdown still waits for TimerTest.wait.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
