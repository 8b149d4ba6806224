package com.selmefen.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

/**
 * Opens the item's TMUrl link, which is separate from the TMpingtai field used for styling. The
 * position is fixed at bind time and read again on click.
 */
final class NewArrivalsTmClickListener implements View.OnClickListener {
    final NewArrivalsAdapter adapter;
    private final int position;

    NewArrivalsTmClickListener(NewArrivalsAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String tmUrl = ((Map)adapter.items.get(position)).get("TMUrl").toString();
        if (tmUrl.equals("http://-")) {
            Toast.makeText(adapter.context, "天猫无数据", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse(((Map)adapter.items.get(position)).get("TMUrl").toString()));
            intent.setAction(Intent.ACTION_VIEW);
            adapter.context.startActivity(intent);
        }
    }
}
