// Stand-in for the Ogury Presage SDK (io.presage): the SDK must be started with a context and a key
// before its ads load.
package io.presage;

import android.content.Context;
import android.text.TextUtils;

public class Presage {

    private static final Presage instance = new Presage();
    private Context context;
    private String apiKey;

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void start(String apiKey) {
        this.apiKey = apiKey;
    }

    public boolean isStarted() {
        return context != null && !TextUtils.isEmpty(apiKey);
    }
}
