// Stand-in for the Facebook SDK's CallbackManager: holds the callback a login reports to.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    class Impl implements CallbackManager {
        public FacebookCallback<?> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // The stand-in signs in through a dialog in the calling screen, so no result of its
            // own ever comes back through an activity.
            return false;
        }
    }
}
