/*
 * Lists the entries of a story category by name, casting each raw item to CategoryListBean and
 * binding its name to item_music_name.
 */
package com.by.puppygo.adapter;

import com.by.puppygo.R;
import com.by.puppygo.bean.CategoryListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoryListAdapter extends BaseQuickAdapter {


    protected StoryListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.setText(R.id.item_music_name, ((CategoryListBean) item).name);
    }
}
