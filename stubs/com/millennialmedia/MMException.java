// Stand-in for the Millennial Media SDK (com.millennialmedia): the error its calls throw.
package com.millennialmedia;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}
