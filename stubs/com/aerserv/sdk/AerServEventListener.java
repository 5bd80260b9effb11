// Stand-in for the AerServ SDK (com.aerserv.sdk): the listener that receives an ad's events.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}
