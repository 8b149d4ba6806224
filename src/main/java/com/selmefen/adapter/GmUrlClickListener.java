package com.selmefen.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

// GM点击监听器
final class GmUrlClickListener implements View.OnClickListener {
	/**
	 * The row index is fixed when the listener is built, but the map is read again on each click,
	 * so it shows whatever sits at that index then.
	 */
	final NewArrivalsAdapter host;
	private final int position;

	GmUrlClickListener(NewArrivalsAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (((Map) host.items.get(position)).get("GMUrl").toString()
				.equals("http://-")) {
			Toast.makeText(host.context, "国美无数据", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.setData(Uri.parse(((Map) host.items.get(position)).get(
					"GMUrl").toString()));
			intent.setAction(android.content.Intent.ACTION_VIEW);
			host.context.startActivity(intent);
		}
	}
}
