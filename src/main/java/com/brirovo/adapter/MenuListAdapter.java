package com.brirovo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Lists the side menu's entries, one plain text row each.
 */
public class MenuListAdapter extends ArrayAdapter<String> {

    public MenuListAdapter(Context context, String[] values) {
        super(context, android.R.layout.simple_list_item_1, values);
    }
}
