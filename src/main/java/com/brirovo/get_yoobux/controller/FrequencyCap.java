/*
 * Decides whether a provider id may be requested again. It compares the seconds since the
 * millisecond time stored for that id in hashMapProvider, keyed by the id as a decimal string,
 * with a window divided by a cap. This class only reads the map, so an id with no entry is always
 * ready.
 */
package com.brirovo.get_yoobux.controller;

import android.os.Handler;

import com.brirovo.get_yoobux.Log.LogFile;
import com.brirovo.get_yoobux.Log.Logger;

import java.util.Date;
import java.util.HashMap;

public class FrequencyCap {
    public HashMap<String, Long> hashMapProvider = new HashMap<>();
    private Handler handler = new Handler();

    public FrequencyCap() {
    }

    public FrequencyCap(int freqCapTimerValue) {

    }

    /**
     * Builds a new Logger for each event with fixed type and activity labels, and logs nothing
     * when Logger.isProBuild is true.
     */
    private void createLog(String event) {
        if (Logger.isProBuild != true) {
            Logger objLog = new Logger();
            objLog.setAdType("FrequencyCap");
            objLog.setAdActivity("Yl_RV");
            objLog.setAdEvent(event);
            LogFile.createLogFile(objLog);
            LogFile.createLogLocal(objLog);
        }
    }

    public boolean isReadyToRequest(int id, int freqcap, int freqCapTimerValue) {
        createLog("FC timer checking id-" + id);

        boolean isReady = true;
        // A cap of 0 blocks requests and also keeps the division below from dividing by zero.
        if (freqcap == 0) {
            isReady = false;
        } else if (hashMapProvider.containsKey(id + "")) {
            long prevTime = hashMapProvider.get(id + "");
            // If anything in this block throws, isReady keeps its initial true.
            try {
                Date currentDate = new Date();
                long seconds = (currentDate.getTime() - prevTime) / 1000;
                // The minimum gap is the window split evenly by the cap, in whole seconds. A
                // window of 60 and a cap of 4 need 15 s, so an entry set 10 s ago is not ready,
                // and integer division makes 10 and 3 need only 3 s.
                if (seconds >= (freqCapTimerValue / freqcap)) {
                    isReady = true;
                } else {
                    isReady = false;
                }
                createLog("FC timer second value-" + seconds + " ,freqCapTimerValue " + freqCapTimerValue + ", prevTime " + prevTime + " id " + id);

            } catch (Exception e) {
                createLog("FC timer Crash with" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            isReady = true;
        }
        return isReady;
    }
}
