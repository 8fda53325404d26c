/*
 * Binds the remote-control action list, turning each IndexedTime's index into a picture and a
 * label for one action; nothing else in the item is used for display. Rows come from
 * item_action_action and can be reordered through the draggable base. Every bind also writes a
 * debug log line with the adapter position and the item.
 */
package com.by.puppygo.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.by.puppygo.R;
import com.by.puppygo.bean.IndexedTime;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RemoteActionAdapter extends BaseItemDraggableAdapter {


    public RemoteActionAdapter(@Nullable List data) {
        super(R.layout.item_action_action, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked because the adapter is raw; an element that is not an IndexedTime
        // throws ClassCastException here.
        IndexedTime indexedTime = (IndexedTime) item;
        //index = 17,8
        //index=11,2
        //index=10,1
        //index=12,3
        //index=15,6
        //index=14,5
        //index=16,7
        //index=13,4
        Log.d("haha", "convert: " + helper.getAdapterPosition() + "  :  " + indexedTime);
        int indexId = indexedTime.index;
        // Indexes of zero or below set nothing, leaving the row's previous image and text in
        // place.
        if (indexId > 0) {
            // The checks are separate ifs rather than else-ifs, but each tests a distinct value,
            // so at most one block runs; only 10 to 17 are mapped, and any other positive index
            // also leaves the row unchanged.
            if (indexId == 17) {
                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_8);
                helper.setText(R.id.item_action_text, R.string.turn_right);


            }
            if (indexId == 11) {

                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_2);
                helper.setText(R.id.item_action_text, R.string.stand_up);

            }
            if (indexId == 10) {

                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_1);
                helper.setText(R.id.item_action_text, R.string.sit_down);

            }
            if (indexId == 12) {

                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_3);
                helper.setText(R.id.item_action_text, R.string.get_down);

            }
            if (indexId == 15) {
                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_6);
                helper.setText(R.id.item_action_text, R.string.make_a_roll);


            }
            if (indexId == 14) {
                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_5);
                helper.setText(R.id.item_action_text, R.string.pee);


            }
            // Text is set before the image here and in the next block; the order has no effect
            // since the two calls touch different views.
            if (indexId == 16) {

                helper.setText(R.id.item_action_text, R.string.turn_left);
                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_7);

            }
            if (indexId == 13) {

                helper.setText(R.id.item_action_text, R.string.handstand);
                helper.setImageResource(R.id.item_action_img, R.drawable.remote_control_popup_god_4);
            }
        }
    }
}
