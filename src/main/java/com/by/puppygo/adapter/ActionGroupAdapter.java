/*
 * Lists saved action group names, each row with a tappable name and a delete icon; both views are
 * registered as child click targets, so the host's item-child-click listener tells opening from
 * deleting by the clicked view's id.
 */
package com.by.puppygo.adapter;

import android.support.annotation.Nullable;

import com.by.puppygo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ActionGroupAdapter(@Nullable List data) {
        super(R.layout.action_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.action_name, item).addOnClickListener(R.id.action_name);
        helper.setImageResource(R.id.action_delete, R.mipmap.programming_storage_popup_cancel).addOnClickListener(R.id.action_delete);
    }
}
