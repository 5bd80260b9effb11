/*
 * Binds a list of twitter4j users to rows that show each user's name beside a checkbox, and keeps
 * a parallel list of checked flags that callers read back through getCheckedData. The flags are
 * created once in the constructor, one per user, and share their positions with the user list.
 * getView inflates a row for each call, restores the box from the flag at that position and
 * installs a listener that flips the same flag when the box changes.
 */
package com.brirovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brirovo.R;

import java.util.ArrayList;

import twitter4j.User;

public class MyAdapterFollower extends ArrayAdapter {
    private Context context;
    private ArrayList<User> listarr;
    private ArrayList<Boolean> checkedStatus;

    public MyAdapterFollower(Context context, ArrayList<User> listarr) {
        super(context, R.layout.person_list, listarr);
        this.context = context;
        this.listarr = listarr;

        // Starts every user unchecked, so flag i always refers to listarr entry i.
        this.checkedStatus = new ArrayList<>();

        for (int i = 0, size = this.listarr.size(); i < size; i++) {
            checkedStatus.add(false);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.follower_list, parent, false);
        TextView name = (TextView) rowView.findViewById(R.id.textView1);
        CheckBox box = (CheckBox) rowView.findViewById(R.id.checkBox1);

        User user = listarr.get(position);
        name.setText(user.getName());

        // The row position is stored on the box itself so the listener can read back which flag to
        // change.
        box.setTag(position);
        box.setChecked(checkedStatus.get(position));
        // The listener is attached after setChecked, so restoring the saved state on this new row
        // does not trigger a flip.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int getPosition = (Integer) buttonView.getTag();
                // Toggles the stored flag instead of copying isChecked; each real change of the
                // box fires once, which keeps the flag and the box in step.
                checkedStatus.set(getPosition, !checkedStatus.get(getPosition));
            }
        });

        return rowView;
    }

    @Override
    public int getCount() {
        return listarr.size();
    }

    /**
     * Hands out the live flag list, so index i tells whether user i is currently checked.
     */
    public ArrayList<Boolean> getCheckedData() {
        return checkedStatus;
    }
}
