// Stand-in for the Zendesk help-desk SDK: a plain support screen showing the request subject, the
// article categories and the identity set in ZendeskConfig.
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.Arrays;

/**
 * Only lists the request subject, the category ids and an AnonymousIdentity's e-mail and name as
 * text, whereas the SDK's SupportActivity shows Help Center articles fetched from the Zendesk
 * account.
 */
public class SupportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Subject: ")
                .append(getIntent().getStringExtra("subject"))
                .append("\nCategories: ")
                .append(Arrays.toString(getIntent().getLongArrayExtra("categories")));
        Identity identity = ZendeskConfig.INSTANCE.getIdentity();
        if (identity instanceof AnonymousIdentity) {
            text.append("\nE-mail: ").append(((AnonymousIdentity) identity).getEmail())
                    .append("\nName: ").append(((AnonymousIdentity) identity).getName());
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder withContactConfiguration(ZendeskFeedbackConfiguration configuration) {
            intent.putExtra("subject", configuration.getRequestSubject());
            return this;
        }

        public Builder withArticlesForCategoryIds(long... categoryIds) {
            intent.putExtra("categories", categoryIds);
            return this;
        }

        public void show(Context context) {
            context.startActivity(intent.setClass(context, SupportActivity.class));
        }
    }
}
