/*
 * Shows a four-page guide in a ViewPager and, on creation, loads values into static fields that
 * other classes can read. The "main" preferences, the stored "CID" and the platform SDK level are
 * kept in those fields. The activity listens to its own page changes, but all three callbacks are
 * empty.
 */
package com.selmefen.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends Activity
  implements ViewPager.OnPageChangeListener
{
  public static SharedPreferences preferences;
  public static String cid;
  public static int sdkVersion;
  private ViewPager viewPager;
  private GuidancePagerAdapter pagerAdapter;
  private List pages;

  @Override
public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_guidance);
    preferences = getSharedPreferences("main", MODE_PRIVATE);
    // A missing "CID" entry gives an empty string rather than null.
    cid = preferences.getString("CID", "");
    // Build.VERSION.SDK is a string, so it is parsed into an int here.
    sdkVersion = Integer.parseInt(Build.VERSION.SDK);

    LayoutInflater inflater = LayoutInflater.from(this);
    this.pages = new ArrayList();
    // The order of these adds sets the page order, so activity_guidance002 is always the last
    // page.
    this.pages.add(inflater.inflate(R.layout.what_new_one, null));
    this.pages.add(inflater.inflate(R.layout.what_new_two, null));
    this.pages.add(inflater.inflate(R.layout.what_new_three, null));
    this.pages.add(inflater.inflate(R.layout.activity_guidance002, null));
    this.pagerAdapter = new GuidancePagerAdapter(this.pages, this);
    this.viewPager = ((ViewPager)findViewById(R.id.viewpager));
    this.viewPager.setAdapter(this.pagerAdapter);
    // Page events come back to this activity, whose handlers do nothing.
    this.viewPager.setOnPageChangeListener(this);
  }

  @Override
public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
public final void onPageSelected(int position)
  {
  }

  @Override
public final void onPageScrollStateChanged(int state)
  {
  }    
}
