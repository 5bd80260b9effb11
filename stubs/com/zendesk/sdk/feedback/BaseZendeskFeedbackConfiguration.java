// Stand-in for the Zendesk help-desk SDK: the base the app extends to give its request subject.
package com.zendesk.sdk.feedback;

public abstract class BaseZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {
}
