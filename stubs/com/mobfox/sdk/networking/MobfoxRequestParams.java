// Stand-in for the MobFox SDK (com.mobfox.sdk.networking): extra targeting values for a request.
package com.mobfox.sdk.networking;

import java.util.HashMap;
import java.util.Map;

public class MobfoxRequestParams {
    final Map<String, String> params = new HashMap<>();

    public void setParam(String name, String value) {
        params.put(name, value);
    }
}
