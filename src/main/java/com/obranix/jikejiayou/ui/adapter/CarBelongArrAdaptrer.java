/*
 * Fills a list with one row per plate-region abbreviation, and each row's tvRegion shows a single
 * character.
 */
package com.obranix.jikejiayou.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.jikejiayou.R;

import java.util.Arrays;

/** The plate-region abbreviations that a licence plate starts with. */
public class CarBelongArrAdaptrer extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 31 entries, listed in the order the rows appear.
     */
    private static final String[] REGIONS = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵",
            "粤", "青", "藏", "川", "宁", "琼"};

    public CarBelongArrAdaptrer() {
        // Arrays.asList gives a fixed-size view of the array, so the list's data cannot grow or
        // shrink.
        super(R.layout.item_car_belong, Arrays.asList(REGIONS));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvRegion, item);
    }
}
