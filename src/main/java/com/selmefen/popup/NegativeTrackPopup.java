/*
 * Builds a full-screen popup with two trend charts for the first entry of the static
 * Negative_Track_Fragment.brands list, both indexed by that entry's dates. The line chart plots
 * bad-appraisal counts and the bar chart plots appraisal counts. The constructor finds the views
 * and fills the titles and five date TextViews. It then calls setupLineChart and setupBarChart,
 * which read the same static data again. The close image and a NegativeTrackTouchListener, which
 * reads the contentView field, both dismiss the popup.
 */
package com.selmefen.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selmefen.format.IntegerValueFormatter;
import com.selmefen.fragment.Negative_Track_Fragment;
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

public final class NegativeTrackPopup extends PopupWindow {
    LineChart lineChart;
    BarChart barChart;
    ImageView closeButton;
    TextView brillTitle;
    TextView totalTitle;
    /**
     * Package-private so NegativeTrackTouchListener can find dialog_rl inside it.
     */
    View contentView;
    /**
     * Five slots match the five date TextViews, and the label loop walks this length, so
     * brands.get(0).getDateTime() needs at least five entries.
     */
    TextView[] dateLabels=new TextView[5];

    public NegativeTrackPopup(final Activity context)
    {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_negative_track,null);

        lineChart = (LineChart) contentView.findViewById(R.id.dialog_linechart);
        barChart = (BarChart) contentView.findViewById(R.id.dialog_barchart);
        closeButton = (ImageView) contentView.findViewById(R.id.dialog_iv01);
        brillTitle = (TextView) contentView.findViewById(R.id.dialog_tv_brill);
        totalTitle = (TextView) contentView.findViewById(R.id.dialog_tv_total);
        dateLabels[0] = (TextView) contentView.findViewById(R.id.dialog_tv01);
        dateLabels[1] = (TextView) contentView.findViewById(R.id.dialog_tv02);
        dateLabels[2] = (TextView) contentView.findViewById(R.id.dialog_tv03);
        dateLabels[3] = (TextView) contentView.findViewById(R.id.dialog_tv04);
        dateLabels[4] = (TextView) contentView.findViewById(R.id.dialog_tv05);
        // Both titles join the fragment's bandValue and categoryValue with a fixed suffix; a null
        // field would appear as the text null.
        brillTitle.setText(Negative_Track_Fragment.bandValue+Negative_Track_Fragment.categoryValue+"差评趋势图");
        totalTitle.setText(Negative_Track_Fragment.bandValue+Negative_Track_Fragment.categoryValue+"总评趋势图");
        // Only the first five dates get labels; with more dates, the charts still plot every
        // point.
        for(int i=0;i<dateLabels.length;i++)
        {
            dateLabels[i].setText(Negative_Track_Fragment.brands.get(0).getDateTime().get(i)+"日");
        }

        closeButton.setOnClickListener(new NegativeTrackCloseListener(this));

        // Both setups use the chart fields assigned above, so they must run after the findViewById
        // calls.
        setupLineChart();
        setupBarChart();

        this.setContentView(contentView);
        // FILL_PARENT on both sides makes the popup cover the window, so the touch listener also
        // receives taps outside dialog_rl.
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        this.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.BrillPopupAnimation);
        ColorDrawable dw =new ColorDrawable(0x99000000);
        this.setBackgroundDrawable(dw);
        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new NegativeTrackTouchListener(this));
    }

    /**
     * Configures a bare line chart whose value text, line and circles share one color, then plots
     * each bad-appraisal count at x position i, the index of its date. For example, counts [4,7,2]
     * become entries at x 0, 1 and 2. getBadAppraisalCounts() must be at least as long as
     * getDateTime(), or get(i) throws.
     */
    private void setupLineChart()
    {
        lineChart.setDrawBorder(true);
        lineChart.setDescription("");
        lineChart.setNoDataText("无数据");
        lineChart.setHighlightEnabled(true);

        lineChart.setValueFormatter(new IntegerValueFormatter());
        // With touch disabled, no gesture reaches the chart; the drag, scale and pinch settings
        // below only matter if this is turned back on.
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
        // Axis labels, legend and border are all hidden; the dates come from the TextView row
        // instead.
        lineChart.setDrawYLabels(false);
        lineChart.setDrawXLabels(false);
        lineChart.setDrawLegend(false);
        lineChart.setDrawBorder(false);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < Negative_Track_Fragment.brands.get(0).getDateTime().size(); i++) {
            Negative_Track_Fragment.brands.get(0).getDateTime().size();
            float val = Negative_Track_Fragment.brands.get(0).getBadAppraisalCounts().get(i);
            yVals.add(new Entry(val, i));
            Log.i("aaa",val+"");
            xVals.add(Negative_Track_Fragment.brands.get(0).getDateTime().get(i));
        }
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setLineWidth(1.5f);
        set1.setCircleSize(4f);
        set1.setColor(Color.rgb(231,137,48));
        set1.setCircleColor(Color.rgb(231,137,48));
        // xVals give the chart one x slot per date; their text is not drawn because x labels are
        // off.
        LineData data = new LineData(xVals, set1);
        lineChart.setData(data);
        lineChart.animateX(1500);
        lineChart.invalidate();
    }

    /**
     * Configures the bar chart the same bare way and plots each appraisal count as a bar at its
     * date's index. Each value is cast to int before it becomes a BarEntry, so 12.7 would be drawn
     * as 12. getAppraisalCounts() must hold at least as many values as getDateTime().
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
        for (int pos = 0; pos < Negative_Track_Fragment.brands.get(0).getDateTime().size(); pos++) {
            Negative_Track_Fragment.brands.get(0).getDateTime().size();
            float val = Negative_Track_Fragment.brands.get(0).getAppraisalCounts().get(pos);
            yValues.add(new BarEntry((int)val, pos));
            xValues.add(Negative_Track_Fragment.brands.get(0).getDateTime().get(pos));
        }
        BarDataSet set1 = new BarDataSet(yValues, "Data Set");
        set1.setColor(Color.rgb(231,137,48));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xValues, dataSets);
        barChart.setData(data);
        barChart.animateY(1500);
        barChart.invalidate();

    }

}
