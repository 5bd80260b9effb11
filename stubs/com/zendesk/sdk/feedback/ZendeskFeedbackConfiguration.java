// Stand-in for the Zendesk help-desk SDK: the contact configuration a support screen is given.
package com.zendesk.sdk.feedback;

public interface ZendeskFeedbackConfiguration {

    String getRequestSubject();
}
