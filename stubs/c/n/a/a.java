/*
 * Stand-in for the local broadcast manager (androidx.localbroadcastmanager) under its shipped,
 * minified name. CategoryFragment works straight on the maps b and c, which the served library
 * keeps private, so it cannot be handed on.
 */
package c.n.a;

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
public class a {

    /** A receiver registered with a filter; d marks it unregistered. */
    public static class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean d;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }

    private static a instance;

    /** Receiver to its records. */
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    /** Action to the records registered for it. */
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private a(Context context) {
        this.context = context;
    }

    public static synchronized a a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new a(application);
        }
        return instance;
    }

    /**
     * Sends the intent to each live receiver registered for its action; false when there is none.
     */
    public boolean b(Intent intent) {
        ArrayList<c_2> targets;
        synchronized (b) {
            ArrayList<c_2> records = c.get(intent.getAction());
            if (records == null) {
                return false;
            }
            targets = new ArrayList<>(records);
        }
        handler.post(() -> {
            for (c_2 record : targets) {
                if (!record.d) {
                    record.b.onReceive(context, intent);
                }
            }
        });
        return true;
    }
}
