package com.selmefen.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

/**
 * Opens the item's JDUrl link, which is a different key from the JDpingtai field used for button
 * styling. The position is fixed at bind time and looked up again on click.
 */
final class NewArrivalsJdClickListener implements View.OnClickListener {
    final NewArrivalsAdapter adapter;
    private final int position;

    NewArrivalsJdClickListener(NewArrivalsAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String jdUrl = ((Map)adapter.items.get(position)).get("JDUrl").toString();
        if (jdUrl.equals("http://-")) {
            Toast.makeText(adapter.context, "京东无数据", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse(((Map)adapter.items.get(position)).get("JDUrl").toString()));
            intent.setAction(Intent.ACTION_VIEW);
            adapter.context.startActivity(intent);
        }
    }
}
