package com.brirovo.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.brirovo.adapter.MyAdapterFollower;
import com.brirovo.twitter.TwitterApp;

import java.util.ArrayList;

import twitter4j.Twitter;
import twitter4j.User;

/**
 * Sends the invite text through Facebook, or as a direct message to the Twitter followers the
 * person picks.
 */
public class InviteFriends {

	/**
	 * Shares the body with the Facebook app. The result comes back to the activity under
	 * InviteChanel.FACEBOOK, which forwards it to the callback manager.
	 */
	public void inviteFriendViaFacebook(Activity activity, String body, CallbackManager callbackManager) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage("com.facebook.katana");
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivityForResult(Intent.createChooser(intent, "Invite friends"),
				InviteFriendsActivity.InviteChanel.FACEBOOK);
	}

	/**
	 * Lists the signed-in account's followers with a check box each; "Send" sends the invite to
	 * the checked ones. When twterHasNotToken is set, the token is cleared afterwards.
	 */
	public void inviteFriendsViaTwitter(final InviteFriendsActivity activity, final TwitterApp mTwitter,
			final boolean twterHasNotToken) {
		final Twitter twitter = mTwitter.mTwitter;
		final ArrayList<User> followers = new ArrayList<>();
		try {
			followers.addAll(twitter.getFollowersList(twitter.getScreenName(), -1));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "Could not load your followers", Toast.LENGTH_SHORT).show();
			return;
		}
		final MyAdapterFollower adapter = new MyAdapterFollower(activity, followers);
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		new AlertDialog.Builder(activity).setTitle("Invite followers").setView(listView)
				.setPositiveButton("Send", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int sent = 0;
						try {
							for (int i = 0; i < followers.size(); i++) {
								if (adapter.getCheckedData().get(i)) {
									twitter.sendDirectMessage(followers.get(i).getId(), InviteFriendsActivity.BODY);
									sent++;
								}
							}
							Toast.makeText(activity, "Invite sent to " + sent + " follower(s)", Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(activity, "Twitter invite failed", Toast.LENGTH_SHORT).show();
						}
						if (twterHasNotToken) {
							mTwitter.resetAccessToken();
						}
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
