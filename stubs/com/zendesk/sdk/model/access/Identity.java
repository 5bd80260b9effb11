// Stand-in for the Zendesk help-desk SDK: who the support requests come from.
package com.zendesk.sdk.model.access;

public interface Identity {
}
