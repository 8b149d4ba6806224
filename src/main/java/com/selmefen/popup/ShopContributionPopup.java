/*
 * Builds a full-screen popup with two trend charts for the first entry of the static
 * Shop_Contribution_Fragment.sourceList, over the days in its getDay list. The line chart plots
 * its getBrandSum values and the bar chart its getAllSum values. The constructor's seven labels
 * and both chart setups read the day list in reverse, placing day i at position size - i - 1. The
 * constructor finds the views, fills titles and labels, runs both setups, then sets the window
 * options. The close image and a ShopContributionTouchListener, which reads contentView, both
 * dismiss the popup.
 */
package com.selmefen.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmefen.format.IntegerValueFormatter;
import com.selmefen.fragment.Shop_Contribution_Fragment;
import com.selmefen.main.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels;

import java.util.ArrayList;

public final class ShopContributionPopup extends PopupWindow{

    LineChart lineChart;
    BarChart barChart;
    ImageView closeButton;
    TextView title;
    TextView totalTitle;
    /**
     * Package-private so ShopContributionTouchListener can find dialog_shop_contribution_rl inside
     * it.
     */
    View contentView;
    /**
     * Seven slots match the seven date TextViews, so getDay() must hold at least seven entries for
     * the label loop.
     */
    TextView[] dateLabels=new TextView[7];

    public ShopContributionPopup(final Activity context)
    {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_shop_contribution,null);

        lineChart = (LineChart) contentView.findViewById(R.id.dialog_shop_contribution_linechart);
        barChart = (BarChart) contentView.findViewById(R.id.dialog_shop_contribution_barchart);
        closeButton = (ImageView) contentView.findViewById(R.id.dialog_shop_contribution_iv01);
        title = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv_brill);
        totalTitle = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv_total);
        dateLabels[0] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv01);
        dateLabels[1] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv02);
        dateLabels[2] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv03);
        dateLabels[3] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv04);
        dateLabels[4] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv05);
        dateLabels[5] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv06);
        dateLabels[6] = (TextView) contentView.findViewById(R.id.dialog_shop_contribution_tv07);
        // The first title joins brandName and modelName, and the second only brandName, each with
        // a fixed suffix.
        title.setText(Shop_Contribution_Fragment.brandName+Shop_Contribution_Fragment.modelName+"销量趋势图");
        totalTitle.setText(Shop_Contribution_Fragment.brandName+"总销量趋势图");
        int len = dateLabels.length;
        // dates come newest first, so the labels are filled from the right
        for(int i=0;i<len;i++)
        {
            // With len 7, day 0 goes to dateLabels[6] and day 6 to dateLabels[0]; days past the
            // seventh get no label.
            dateLabels[len-1-i].setText(Shop_Contribution_Fragment.sourceList.get(0).getDay().get(i)+"日");
        }

        closeButton.setOnClickListener(new ShopContributionCloseListener(this));

        // Both setups read sourceList.get(0) again and need the chart fields assigned above.
        setupLineChart();
        setupBarChart();

        this.setContentView(contentView);
        // Covering the window lets the content view receive taps outside
        // dialog_shop_contribution_rl for the touch listener.
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        this.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.BrillPopupAnimation);
        ColorDrawable dw =new ColorDrawable(0x99000000);
        this.setBackgroundDrawable(dw);
        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new ShopContributionTouchListener(this));
    }
    /**
     * Sets up a bare line chart whose value text, line and circles share one color, then plots
     * getBrandSum values in reversed x order to match the labels. For 7 days, value 0 lands at x 6
     * and value 6 at x 0, so the rightmost point lines up with dateLabels[6]. getBrandSum() must
     * hold at least as many values as getDay().
     */
    private void setupLineChart()
    {
        lineChart.setDrawBorder(true);
        lineChart.setDescription("");
        lineChart.setNoDataText("无数据");
        lineChart.setHighlightEnabled(true);

        lineChart.setValueFormatter(new IntegerValueFormatter());
        // With touch disabled, no gesture reaches the chart; the drag, scale and pinch options
        // only matter if touch is enabled.
        lineChart.setTouchEnabled(false);
        lineChart.setStartAtZero(false);
        lineChart.setValueTextColor(Color.rgb(231,137,48));
        lineChart.setValueTextSize(10f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawYValues(true);
        lineChart.setDrawXLabels(false);
        lineChart.setDrawVerticalGrid(false);
        lineChart.setDrawHorizontalGrid(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(true);
        lineChart.setHighlightIndicatorEnabled(false);
        XLabels x = lineChart.getXLabels();
        x.setPosition(XLabels.XLabelPosition.BOTTOM);
        x.setSpaceBetweenLabels(0);
        x.setAvoidFirstLastClipping(true);
        // Axis labels, legend and border are hidden; the TextView row supplies the dates.
        lineChart.setDrawYLabels(false);
        lineChart.setDrawXLabels(false);
        lineChart.setDrawLegend(false);
        lineChart.setDrawBorder(false);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < Shop_Contribution_Fragment.sourceList.get(0).getDay().size(); i++) {
            Shop_Contribution_Fragment.sourceList.get(0).getDay().size();
            float val = Shop_Contribution_Fragment.sourceList.get(0).getBrandSum().get(i);
            yVals.add(new Entry(val, Shop_Contribution_Fragment.sourceList.get(0).getDay().size()-i-1));
            xVals.add(Shop_Contribution_Fragment.sourceList.get(0).getDay().get(i));
        }
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setLineWidth(1.5f);
        set1.setCircleSize(4f);
        set1.setColor(Color.rgb(231,137,48));
        set1.setCircleColor(Color.rgb(231,137,48));
        // xVals give one x slot per day; their text is not drawn because x labels are off.
        LineData data = new LineData(xVals, set1);
        lineChart.setData(data);
        // Grows the line upward over 1500 ms.
        lineChart.animateY(1500);
        lineChart.invalidate();
    }

    /**
     * Sets up a bare bar chart and plots getAllSum values at the same reversed x positions as the
     * line chart, so bars and points line up with the day labels. Each value is cast to int first,
     * so 12.7 would show as 12. getAllSum() must be at least as long as getDay().
     */
    private void setupBarChart()
    {
        barChart.setDescription("");
        barChart.setDrawYValues(true);
        // Beyond 60 visible entries, the chart stops drawing value text.
        barChart.setMaxVisibleValueCount(60);
        barChart.setValueFormatter(new IntegerValueFormatter());
        barChart.setValueTextColor(Color.rgb(231,137,48));
        barChart.setValueTextSize(10f);
        barChart.set3DEnabled(false);
        barChart.setNoDataText("无数据");
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setSelected(true);
        barChart.setTouchEnabled(false);
        barChart.setHighlightEnabled(false);
        barChart.setDrawVerticalGrid(false);
        barChart.setDrawHorizontalGrid(false);
        barChart.setDrawGridBackground(false);
        XLabels x = barChart.getXLabels();
        x.setPosition(XLabels.XLabelPosition.BOTTOM);
        x.setCenterXLabelText(true);
        x.setSpaceBetweenLabels(0);
        barChart.setDrawXLabels(false);
        barChart.setDrawYLabels(false);
        barChart.setDrawLegend(false);
        barChart.setDrawBorder(false);
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        ArrayList<String> xValues = new ArrayList<String>();
        for (int pos = 0; pos < Shop_Contribution_Fragment.sourceList.get(0).getDay().size(); pos++) {
            Shop_Contribution_Fragment.sourceList.get(0).getDay().size();
            float val = Shop_Contribution_Fragment.sourceList.get(0).getAllSum().get(pos);
            yValues.add(new BarEntry((int)val, Shop_Contribution_Fragment.sourceList.get(0).getDay().size()-pos-1));
            xValues.add(Shop_Contribution_Fragment.sourceList.get(0).getDay().get(pos));
        }
        BarDataSet set1 = new BarDataSet(yValues, "Data Set");
        set1.setColor(Color.rgb(231,137,48));
        // BarData takes a list of data sets; this chart has one.
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xValues, dataSets);
        barChart.setData(data);
        barChart.animateY(1500);
        barChart.invalidate();

    }

}
