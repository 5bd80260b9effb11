/*
 * Request codes for the permission requests in MarshMallowPermission, numbered 1 to 6.
 */
package com.brirovo.permissions;

public class MarshmallowIntentId {
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 0X000001;
    public static final int READ_SMS_INTENT_ID = 0X000002;
    public static final int ACCESS_FINE_LOCATION_INTENT_ID = 0X000003;
    public static final int ACCESS_CONTACTS_INTENT_ID = 0X000004;
    public static final int ACCESS_CAMERA_INTENT_ID = 0X000005;
    public static final int ACCESS_CALL_INTENT_ID = 0X000006;
    /**
     * Aliases the call code, so phone and call requests share the value 6.
     */
    public static final int ACCESS_PHONE_INTENT_ID = ACCESS_CALL_INTENT_ID;
}
