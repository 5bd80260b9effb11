package com.brirovo.utilities;

import android.location.Location;

public class LocationUtils {
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    private static final double ACCURACY_THRESHOLD = 1000;

    public static boolean isLocationGood(Location bestLocation) {
        return bestLocation != null && bestLocation.hasAccuracy() &&
                bestLocation.getAccuracy() < ACCURACY_THRESHOLD &&
                (System.currentTimeMillis() - bestLocation.getTime() < TWO_MINUTES);
    }

    /**
     * Determines whether one Location reading is better than the current Location fix.
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean result;

        if (currentBestLocation == null) {
            // A new location is always better than no location
            result = true;
        } else {
            // Check whether the new location fix is newer or older
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
            boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                result = true;
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                result = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = LocationUtils.isSameProvider(location.getProvider(),
                        currentBestLocation.getProvider());

                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    result = true;
                } else if (isNewer && !isLessAccurate) {
                    result = true;
                } else {
                    result = isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
                }
            }
        }
        return result;
    }

    /**
     * Checks whether two providers are the same
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        return provider1 == null ?
                provider2 == null :
                provider1.equals(provider2);
    }
}
