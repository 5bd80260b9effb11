/*
 * Lets the person text an invite to chosen phone contacts. The layout is built in code: a Send
 * button above a multiple-choice list. Contacts load once READ_CONTACTS is granted, either at
 * creation or in the permission callback. loadContacts fills the list rows and mNumbers together,
 * so list position i and mNumbers index i describe the same phone row. sendInvites depends on that
 * pairing to turn checked positions into numbers.
 */
package com.brirovo.activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsManager;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.brirovo.permissions.MarshMallowPermission;
import com.brirovo.permissions.MarshmallowIntentId;

import java.util.ArrayList;

/**
 * Lists the phone's contacts, each with a check box. "Send" texts the invite in the "body" extra to
 * every picked number by SMS and returns RESULT_OK.
 */
public class ContactActivity extends Activity {
	private ListView mListView;
	/**
	 * Kept parallel to the adapter's rows: index i holds the number shown in row i.
	 */
	private final ArrayList<String> mNumbers = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button send = new Button(this);
		send.setText("Send");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendInvites();
			}
		});
		mListView = new ListView(this);
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		root.addView(send);
		root.addView(mListView);
		setContentView(root);

		// With the permission already held the list loads at once; otherwise loading waits for
		// onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			loadContacts();
		} else {
			MarshMallowPermission.requestContactsPermission(this);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Answers to other request codes are ignored.
		if (requestCode != MarshmallowIntentId.ACCESS_CONTACTS_INTENT_ID)
			return;
		// An empty grantResults (an interrupted request) counts as a refusal. The screen then
		// closes, since without contacts it has nothing to list.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			loadContacts();
		} else {
			Toast.makeText(this, "Contacts permission is needed to invite friends", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void loadContacts() {
		ArrayList<String> rows = new ArrayList<>();
		// The projection fixes column 0 as the name and column 1 as the number. The query returns
		// one row per phone number, sorted by name, so a contact with two numbers appears twice.
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
				null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		// A null cursor leaves the list empty. The cursor is closed only after every row is
		// copied.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				rows.add(cursor.getString(0) + "\n" + cursor.getString(1));
				mNumbers.add(cursor.getString(1));
			}
			cursor.close();
		}
		mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
	}

	private void sendInvites() {
		String body = getIntent().getStringExtra("body");
		// Checked state is keyed by list position, which matches the mNumbers index.
		SparseBooleanArray checked = mListView.getCheckedItemPositions();
		SmsManager smsManager = SmsManager.getDefault();
		int sent = 0;
		// Positions the person never touched read as false. For example, with rows 0 and 2
		// checked, two texts go out and sent ends at 2.
		for (int i = 0; i < mNumbers.size(); i++) {
			if (checked.get(i)) {
				// divideMessage splits the body into SMS-sized parts that are sent as one
				// multipart message. No sent or delivery intents are passed, so the outcome of
				// delivery is not reported back here.
				smsManager.sendMultipartTextMessage(mNumbers.get(i), null, smsManager.divideMessage(body), null, null);
				sent++;
			}
		}
		// With nothing checked the screen stays open and no result is set.
		if (sent == 0) {
			Toast.makeText(this, "Please pick a contact", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this, "Invite sent to " + sent + " contact(s)", Toast.LENGTH_SHORT).show();
		// RESULT_OK is set only after at least one message has been handed to SmsManager.
		setResult(RESULT_OK);
		finish();
	}
}
