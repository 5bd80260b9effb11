// Stand-in for the LoopMe SDK (com.loopme.common): why an ad failed.
package com.loopme.common;

public class LoopMeError {
    private final String message;

    public LoopMeError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
