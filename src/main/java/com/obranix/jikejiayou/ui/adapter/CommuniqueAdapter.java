/*
 * Binds each system-communique row to an item_communique view, filling its title, date and content
 * text views.
 */
package com.obranix.jikejiayou.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.SystemCommuniqueResponse;

/** Rows of system communiqués: title, date and text. */
public class CommuniqueAdapter extends BaseQuickAdapter<SystemCommuniqueResponse.Rows, BaseViewHolder> {

    public CommuniqueAdapter() {
        // No initial list is given, so the adapter starts empty until data is set.
        super(R.layout.item_communique);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemCommuniqueResponse.Rows item) {
        // Each setText returns the holder, which lets the three calls chain.
        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvDate, item.date)
                .setText(R.id.tvContent, item.content);
    }
}
