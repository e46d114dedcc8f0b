/*
 * Shows a dialog with three cyclic wheels for year, month and day. The chosen values are kept as
 * the strings mYear, mMonth and mDay, and the title echoes them as year-month-day with month and
 * day padded to two digits. Each year or month change resizes the day wheel through
 * changeDayForYM, which uses getDayCount and clamps the day if it no longer fits, then refreshes
 * the title. The OK button closes the dialog and hands the three strings to OnDateSetListener.
 */
package com.ixtetro.djx.health.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.view.date.DateListAdapter;
import com.ixtetro.djx.health.view.date.DateListChangedListener;
import com.ixtetro.djx.health.view.date.NumericListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义滚轮选择控件
 */
public class DatePicker extends Dialog {
    private Context mContext;

    private OnDateSetListener mCallBack;
    private static final String SERVICE = "window";
    private DateListView listdateYear;
    private DateListView listdateMonth;
    private DateListView listdateDay;

    /**
     * Year wheel bounds; the constructor always overwrites these defaults with its arguments.
     */
    private int start_year = 2000, end_year = 2050;

    private View mButtonOK;

    private TextView mTitle;
    private TextView tvRemindYear;
    private TextView tvRemindMonth;
    private TextView tvRemindDay;

    /**
     * Current selection as strings, read from the wheels' text items on each change and parsed
     * back with Integer.parseInt in changeDayForYM, so they must hold plain integers or parsing
     * throws NumberFormatException.
     */
    private String mYear,mMonth,mDay;
    public DatePicker(Context context, OnDateSetListener callBack,
                              int themeResId, int year, int month, int day,
                              int start_year,int end_year) {
        super(context, themeResId);
        mContext = context;
        mCallBack = callBack;

        this.start_year = start_year;
        this.end_year = end_year;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.date_picker_dialog, null);
        mButtonOK = myView.findViewById(R.id.date_ok);
        mButtonOK.setOnClickListener(buttonOnclickListener);

        mTitle = myView.findViewById(R.id.date_dialog_title);
        tvRemindYear = myView.findViewById(R.id.tv_remind_year);
        tvRemindMonth = myView.findViewById(R.id.tv_remind_month);
        tvRemindDay = myView.findViewById(R.id.tv_remind_day);

        tvRemindYear.setVisibility(View.VISIBLE);
        tvRemindMonth.setVisibility(View.VISIBLE);
        tvRemindDay.setVisibility(View.VISIBLE);

        listdateYear = myView.findViewById(R.id.iflv_year);
        listdateYear.setAdapter(new NumericListAdapter(this.start_year, this.end_year));
        listdateYear.setCyclic(true);
        // The wheel index is the offset from start_year, e.g. year 2024 with start_year 2000
        // selects index 24.
        listdateYear.setCurrentItem(year - this.start_year);
        listdateYear.setChangingListeners(new DateListChangedListener() {
            @Override
            public void onChanged(DateListView slv, int oldValue, int newValue) {
                Log.d("TMP", ">>>>>>>>>>>>>>>>>>oldValue newValue:"+oldValue+" "+newValue);
                Log.d("TMP", ">>>>>>>>>>>>>>>>>>oldValue newValue:"+slv.getTextItem(oldValue)+" "+slv.getTextItem(newValue));

                // changeDayForYM runs before setTitle, so a day clamped for a shorter month is
                // already in mDay when the title is built.
                mYear = slv.getTextItem(newValue);
                changeDayForYM();
                setTitle();
            }
        });

        listdateMonth = myView.findViewById(R.id.iflv_month);
        listdateMonth.setAdapter(new NumericListAdapter(1, 12));
        listdateMonth.setCyclic(true);
        // Month is taken as 1-based, so month 1 selects index 0.
        listdateMonth.setCurrentItem(month - 1);
        listdateMonth.setChangingListeners(new DateListChangedListener() {
            @Override
            public void onChanged(DateListView slv, int oldValue, int newValue) {

                Log.d("TMP", ">>>>>>>>>>>>>>>>>>oldValue newValue:"+oldValue+" "+newValue);

                Log.d("TMP", ">>>>>>>>>>>>>>>>>>oldValue newValue:"+slv.getTextItem(oldValue)+" "+slv.getTextItem(newValue));

                mMonth = slv.getTextItem(newValue);
                changeDayForYM();
                setTitle();
            }

        });

        listdateDay = myView.findViewById(R.id.iflv_day);
        // getDayCount returns the day count plus one, so dayCount-1 is the last day, e.g. February
        // 2024 gives 30 and a wheel of 1 to 29.
        int dayCount = getDayCount(year, month);
        listdateDay.setAdapter(new NumericListAdapter(1, dayCount-1));
        listdateDay.setCyclic(true);
        listdateDay.setCurrentItem(day - 1);
        listdateDay.setChangingListeners(new DateListChangedListener() {
            @Override
            public void onChanged(DateListView slv, int oldValue, int newValue) {
                Log.d("TMP", ">>>>>>>>>>>>>>>>>>oldValue newValue:"+oldValue+" "+newValue);
                Log.d("TMP", ">>>>>>>>>>>>>>>>>>oldValue newValue:"+slv.getTextItem(oldValue)+" "+slv.getTextItem(newValue));
                // A day change cannot alter the month length, so only the title is refreshed here.
                mDay = slv.getTextItem(newValue);
                setTitle();
            }
        });
        setContentView(myView);

        // Seeds the strings from the int arguments so the title and an immediate OK show the
        // initial date; they are unpadded, e.g. month 3 stays "3" until setTitle pads it for
        // display.
        mYear = year+"";mMonth = month+"";mDay = day+"";
        setTitle();
    }

    /**
     * Builds label items by flag: 0 gives start_year up to end_year - 1 (end exclusive), 1 gives
     * "01" to "12", and any other flag returns an empty list.
     */
    private List<DateListAdapter.InfiniteItems> getListData(int flag) {
        List<DateListAdapter.InfiniteItems> lists = new ArrayList<DateListAdapter.InfiniteItems>();
        DateListAdapter.InfiniteItems infiniteItems;
        switch (flag) {
            case 0:{
                Calendar calendar = Calendar.getInstance();
                int curYear = calendar.get(Calendar.YEAR);
                for (int i = this.start_year; i < this.end_year; i++) {
                    infiniteItems = new DateListAdapter.InfiniteItems();
                    infiniteItems.labelname = "" + i ;
                    infiniteItems.fontSize = 12;
                    lists.add(infiniteItems);
                }
                break;
            }
            case 1:{
                for (int i = 1; i < 13; i++) {
                    infiniteItems = new DateListAdapter.InfiniteItems();
                    if (i < 10) {
                        infiniteItems.labelname = "0" + i ;
                    } else {
                        infiniteItems.labelname = "" + i ;
                    }
                    infiniteItems.fontSize = 12;
                    lists.add(infiniteItems);
                }
                break;
            }
            default:
                break;
        }
        return lists;
    }

    /**
     * Builds one zero-padded label per day; because getDayCount is one past the last day, the
     * exclusive loop bound yields exactly the month's days, and this list's size is what
     * changeDayForYM compares.
     */
    private List<DateListAdapter.InfiniteItems> getListData(int year, int month) {
        List<DateListAdapter.InfiniteItems> lists = new ArrayList<DateListAdapter.InfiniteItems>();
        int dayCount = getDayCount(year, month);

        for (int i = 1; i < dayCount; i++) {
            DateListAdapter.InfiniteItems infiniteItems;
            infiniteItems = new DateListAdapter.InfiniteItems();
            if (i < 10) {
                infiniteItems.labelname = "0" + i ;
            } else {
                infiniteItems.labelname = "" + i ;
            }
            infiniteItems.fontSize = 16;
            infiniteItems.fontColor = DateListAdapter.InfiniteItems.SecColor;
            lists.add(infiniteItems);
        }

        return lists;
    }

    private View.OnClickListener buttonOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the callback runs, and the listener receives the
            // stored strings rather than the padded title text; with no listener set the click
            // only closes the dialog.
            DatePicker.this.dismiss();
            if (mCallBack != null) {
                mCallBack.onDateSet(mYear,
                        mMonth,
                        mDay);
            }
        }
    };

    public interface OnDateSetListener {
        void onDateSet(String year, String month, String day);
    }

    /**
     * Month and day are left-padded to two characters, e.g. "3" and "7" with year "2024" give
     * 2024-03-07; the year is shown as stored.
     */
    private void setTitle() {
        String strM,strD;
        strM = "" + mMonth;
        strD = "" + mDay;
        if (strM.length() == 1) {
            strM = "0" + strM;
        }
        if (strD.length() == 1) {
            strD = "0" + strD;
        }
        mTitle.setText(mYear + "-" + strM + "-" + strD);
    }

    public void setTopTitle(int resourceID) {
        String str = mContext.getResources().getString(resourceID);
        setTopTitle(str);
    }

    /**
     * Any later wheel change calls setTitle and replaces text set here.
     */
    public void setTopTitle(String str) {
        mTitle.setText(str);
    }

    /**
     * Returns days in the month plus one, used as an exclusive bound. February has 30 in a
     * Gregorian leap year, otherwise 29. Any month outside 1..12 gives 0.
     */
    private int getDayCount(int year, int month) {
        int rst = 0;// 当月天数加一，作为不含的上界
        if (month==1||month==3||month==5||month==7||month==8||month==10||month==12) {
            rst = 32;
        }
        else if (month==4||month==6||month==9||month==11) {
            rst = 31;
        }
        else if (month==2){
            // Gregorian rule: 2024 is leap (divisible by 4, not by 100), 1900 is not (divisible by
            // 100 but not by 400), 2000 is (divisible by 400).
            boolean isLeap = ((year%4==0 && year%100!=0) || year%400==0)?true:false;
            if (isLeap) {
                rst = 30;
            }
            else {
                rst = 29;
            }
        }
        return rst;
    }

    /**
     * Recomputes the day count from the current year and month strings and rebuilds the day wheel
     * only when that count differs from the adapter's item count.
     */
    private void changeDayForYM() {
        int year = Integer.parseInt(mYear);
        int month = Integer.parseInt(mMonth);
        int day = Integer.parseInt(mDay);

        List<DateListAdapter.InfiniteItems> lists = getListData(year, month);

        DateListAdapter adapter = listdateDay.getAdapter();
        int size_1 = lists.size();
        int size_2 = adapter.getItemsCount();
        // Equal counts mean the wheel already fits, so the selection is left untouched.
        if (size_1 == size_2) {
            return;
        }
        else if(size_1 > size_2) {
            listdateDay.setAdapter(new NumericListAdapter(1, size_1));
        }
        else if(size_1 < size_2) {
            // A shrinking month clamps the day to the new last day first, e.g. day 31 moving to
            // April with 30 items becomes 30, so getIndex below is asked for a day that exists.
            if (day > size_1) {
                mDay = "" + size_1;
            }
            listdateDay.setAdapter(new NumericListAdapter(1, size_1));
        }
        Log.d("TMP", "setSelectItem mDay:"+mDay);
        // Installing a new adapter is followed by mapping the current day back to an index and
        // reselecting it, so the wheel shows mDay.
        int index = listdateDay.getAdapter().getIndex(Integer.parseInt(mDay));

        listdateDay.setCurrentItem(index);

    }

}
