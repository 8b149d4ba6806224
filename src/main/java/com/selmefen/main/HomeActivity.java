/*
 * Hosts ten section fragments and a left sliding menu that chooses among them. selectedIndex,
 * fragments, slidingMenu and menuOpened are static, so other classes can reach them and they stay
 * in place for the life of the process. onCreate must fill the fragments array before
 * showSelectedFragment runs, since that method indexes all ten entries. Each menu entry gets a
 * listener built with this activity, and a changed selectedIndex only takes effect when
 * showSelectedFragment is called again.
 */
package com.selmefen.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class HomeActivity extends FragmentActivity
{
  public static SlidingMenu slidingMenu;
  /**
   * Must stay in 0 to 9. Its starting value 0 shows the price-comparison fragment first.
   */
  public static int selectedIndex = 0;
  public static Fragment[] fragments;
  /**
   * Starts false. It is not changed in this class.
   */
  public static boolean menuOpened = false;

  @Override
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_home);
    // The screen is fixed to portrait for this activity.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // The slots follow the order of the section entries in the menu, so index 5 is market size and
    // index 9 is price index.
    fragments = new Fragment[10];
    fragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragment_price_comparison);
    fragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragment_promotion_models);
    fragments[2] = getSupportFragmentManager().findFragmentById(R.id.fragment_negative_track);
    fragments[3] = getSupportFragmentManager().findFragmentById(R.id.fragment_shop_contribution);
    fragments[4] = getSupportFragmentManager().findFragmentById(R.id.fragment_new_arrivals);
    fragments[5] = getSupportFragmentManager().findFragmentById(R.id.fragment_market_size);
    fragments[6] = getSupportFragmentManager().findFragmentById(R.id.fragment_brand_competition);
    fragments[7] = getSupportFragmentManager().findFragmentById(R.id.fragment_bestsell_models);
    fragments[8] = getSupportFragmentManager().findFragmentById(R.id.fragment_hot_item);
    fragments[9] = getSupportFragmentManager().findFragmentById(R.id.fragment_price_index);

    Log.i("侧拉", "********" + "========");
    slidingMenu = new SlidingMenu(this);
    slidingMenu.setMode(SlidingMenu.LEFT);
    // With TOUCHMODE_MARGIN the menu opens by a drag from the screen edge, not from anywhere on
    // the content.
    slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
    // The menu width is read from a dimension resource as a pixel size.
    slidingMenu.setBehindWidth(getResources().getDimensionPixelSize(R.dimen.menu_width));

    slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
    slidingMenu.setMenu(R.layout.sliding_menu);

    slidingMenu.setOnOpenedListener(new MenuOpenedListener(this));
    slidingMenu.setOnClosedListener(new MenuClosedListener(this));

    // These lookups come after attachToActivity and setMenu, which put the menu layout into the
    // window that findViewById searches.
    TextView backHome = (TextView)findViewById(R.id.slide_back_home_tv);
    TextView personalAttention = (TextView)findViewById(R.id.slide_personal_attention_tv);
    TextView feedBack = (TextView)findViewById(R.id.slide_feed_back_tv);

    TextView priceComparison = (TextView)findViewById(R.id.slide_price_comparison_tv);
    TextView promotionModels = (TextView)findViewById(R.id.slide_promotion_models_tv);
    TextView negativeTrack = (TextView)findViewById(R.id.slide_negative_track_tv);
    TextView shopContribution = (TextView)findViewById(R.id.slide_shop_contribution_tv);
    TextView newArrivals = (TextView)findViewById(R.id.slide_new_arrivals_tv);
    TextView marketSize = (TextView)findViewById(R.id.slide_market_size_tv);
    TextView brandCompetition = (TextView)findViewById(R.id.slide_brand_competition_tv);
    TextView bestsellModels = (TextView)findViewById(R.id.slide_bestsell_models_tv);
    TextView hotItem = (TextView)findViewById(R.id.slide_hot_item_tv);
    TextView priceIndex = (TextView)findViewById(R.id.slide_price_index_tv);

   
    // Each listener gets this activity in both constructor arguments.
    backHome.setOnClickListener(new FinishClickListener(this, this));
    personalAttention.setOnClickListener(new CollectionClickListener(this, this));
    feedBack.setOnClickListener(new FeedbackClickListener(this, this));

    priceComparison.setOnClickListener(new PriceComparisonClickListener(this, this));
    promotionModels.setOnClickListener(new PromotionModelsClickListener(this, this));
    negativeTrack.setOnClickListener(new NegativeTrackClickListener(this, this));
    shopContribution.setOnClickListener(new ShopContributionClickListener(this, this));
    newArrivals.setOnClickListener(new NewArrivalsClickListener(this, this));
    marketSize.setOnClickListener(new MarketSizeClickListener(this, this));
    brandCompetition.setOnClickListener(new BrandCompetitionClickListener(this, this));
    bestsellModels.setOnClickListener(new BestSellingClickListener(this, this));
    hotItem.setOnClickListener(new HotItemClickListener(this, this));
    priceIndex.setOnClickListener(new PriceIndexClickListener(this, this));

    // The first display uses the current selectedIndex, 0 on a fresh start.
    showSelectedFragment();
  }

  public final void showSelectedFragment()
  {
    // All ten fragments are hidden and one is shown in a single transaction, so only one section
    // is ever visible after it runs. For example, selectedIndex 3 shows the shop-contribution
    // fragment. commit only schedules the change, and an index outside 0 to 9 throws
    // ArrayIndexOutOfBoundsException before anything is committed.
    getSupportFragmentManager().beginTransaction().hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]).hide(fragments[4]).hide(fragments[5]).hide(fragments[6]).hide(fragments[7]).hide(fragments[8]).hide(fragments[9]).show(fragments[selectedIndex]).commit();
  }
}
