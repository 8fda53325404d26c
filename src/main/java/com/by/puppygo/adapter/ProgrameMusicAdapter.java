/*
 * Lists music tracks by the name field of each IndexedName; only the name text is bound, and a tap
 * on it reaches the host through the library's item-child-click listener, where the row position
 * identifies the track.
 */
package com.by.puppygo.adapter;

import android.support.annotation.Nullable;

import com.by.puppygo.R;
import com.by.puppygo.bean.IndexedName;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProgrameMusicAdapter extends BaseQuickAdapter<IndexedName, BaseViewHolder> {

    public ProgrameMusicAdapter(@Nullable List data) {
        super(R.layout.programe_music_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, IndexedName item) {
        IndexedName indexedName = item;
        helper.setText(R.id.action_name, indexedName.name).addOnClickListener(R.id.action_name);
    }
}
