/*
 * Stand-in for the local broadcast manager (androidx.localbroadcastmanager). CategoryFragment
 * works straight on the maps mReceivers and mActions, which the served library keeps private, so
 * it cannot be handed on.
 */
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Broadcasts within the app. One per application; receivers get intents on the main thread.
 */
public class LocalBroadcastManager {

    /** A receiver registered with a filter; dead marks it unregistered. */
    public static class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    private static LocalBroadcastManager instance;

    /** Receiver to its records. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    /** Action to the records registered for it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context replaces the instance here, unlike the library, which
        // keeps its first instance.
        if (instance == null || instance.context != application) {
            instance = new LocalBroadcastManager(application);
        }
        return instance;
    }

    /**
     * Sends the intent to each live receiver registered for its action; false when there is none.
     */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> targets;
        synchronized (mReceivers) {
            // Only the action is matched here, whereas the library also matches each filter's
            // type, scheme, data and categories.
            ArrayList<ReceiverRecord> records = mActions.get(intent.getAction());
            if (records == null) {
                return false;
            }
            targets = new ArrayList<>(records);
        }
        handler.post(() -> {
            for (ReceiverRecord record : targets) {
                if (!record.dead) {
                    record.receiver.onReceive(context, intent);
                }
            }
        });
        return true;
    }
}
