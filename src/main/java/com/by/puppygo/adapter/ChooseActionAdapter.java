/*
 * Binds a list of actions the user can choose from, where each item is a bare integer action id
 * mapped to an icon and a string-resource label. Which icon set and text colour a row gets is
 * decided by a process-wide flag on the BaseApplication singleton, read afresh on every bind, not
 * by the item. Flipping that flag therefore changes only rows bound afterwards; visible rows
 * switch look only once the adapter is told to rebind them, for example through
 * notifyDataSetChanged.
 */
package com.by.puppygo.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.by.puppygo.R;
import com.by.puppygo.activity.BaseApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Raw adapter type: items reach convert as Object, so the id type is checked only by the cast in
 * convert.
 */
public class ChooseActionAdapter extends BaseQuickAdapter {


    /**
     * The data list holds the action ids in display order; the item_choose_action layout has to
     * contain item_action_img and item_action_text, since every case writes both.
     */
    public ChooseActionAdapter(@Nullable List data) {
        super(R.layout.item_choose_action, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast unboxes an Integer; a null element throws NullPointerException and a
        // non-Integer element throws ClassCastException before any view is touched.
        int actionId = (int) item;
        // dark icons with black text, otherwise the light drawables with white text
        if (BaseApplication.getInstance().programmePlaying) {
            // Ids 1 to 14 and 16 are handled, each case setting icon, label and colour together;
            // id 15 or any other value matches no case and leaves all three from the view's
            // previous bind, including a colour from the other state.
            switch (actionId) {
                case 1:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_sit_dark);
                    // setText with an int resolves a string resource through the view's context,
                    // so labels follow the device locale; setTextColor takes a colour value, not a
                    // colour resource id.
                    helper.setText(R.id.item_action_text, R.string.sit_down).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 2:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_up_dark);
                    helper.setText(R.id.item_action_text, R.string.stand_up).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 3:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_roll_dark);
                    helper.setText(R.id.item_action_text, R.string.make_a_roll).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 4:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_get_dark);
                    helper.setText(R.id.item_action_text, R.string.get_down).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 5:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_left_dark);
                    helper.setText(R.id.item_action_text, R.string.turn_left).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 6:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_right_dark);
                    helper.setText(R.id.item_action_text, R.string.turn_right).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 7:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_handstand_dark);
                    helper.setText(R.id.item_action_text, R.string.handstand).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                // Ids 8 and 9 use the shake_hip and wag_tail dark icons here, while ActionAdapter
                // draws its acted rows for the same ids with doutun and pigu, and the light set
                // below also uses doutun and pigu.
                case 8:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_shake_hip_dark);
                    helper.setText(R.id.item_action_text, R.string.shake_ass).setTextColor(R.id.item_action_text, Color.BLACK);
                    break;
                case 9:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_wag_tail_dark);
                    helper.setText(R.id.item_action_text, R.string.wag_tail).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
                // Id 10 is labelled go_forward and drawn with the crawl icon in this set and
                // btn_programe_front in the light one.
                case 10:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_crawl_dark);
                    helper.setText(R.id.item_action_text, R.string.go_forward).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
                case 11:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_front_dark);
                    helper.setText(R.id.item_action_text, R.string.left_foreleg).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
                case 12:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_front_dark);
                    helper.setText(R.id.item_action_text, R.string.right_foreleg).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
                case 13:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_after_dark);
                    helper.setText(R.id.item_action_text, R.string.left_hindleg).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
                case 14:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_after_dark);
                    helper.setText(R.id.item_action_text, R.string.right_hindleg).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
                // Id 16 shows the moonwalk label with the moonwalk icon here and
                // btn_programe_huabu in the light set.
                case 16:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_moonwalk_dark);
                    helper.setText(R.id.item_action_text, R.string.moonwalk).setTextColor(R.id.item_action_text, Color.BLACK);

                    break;
            }
        } else {
            // Same ids and labels as the dark switch, differing only in icon resource and text
            // colour; adding an action means adding it to both switches, or it appears in only one
            // state.
            switch (actionId) {
                case 1:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_sit);
                    // Color.rgb(255, 255, 255) packs to opaque white, 0xFFFFFFFF, the same int as
                    // Color.WHITE.
                    helper.setText(R.id.item_action_text, R.string.sit_down).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 2:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_up);
                    helper.setText(R.id.item_action_text, R.string.stand_up).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 3:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_roll);
                    helper.setText(R.id.item_action_text, R.string.make_a_roll).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 4:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_get);
                    helper.setText(R.id.item_action_text, R.string.get_down).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 5:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_left);
                    helper.setText(R.id.item_action_text, R.string.turn_left).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 6:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_right);
                    helper.setText(R.id.item_action_text, R.string.turn_right).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 7:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_handstand);
                    helper.setText(R.id.item_action_text, R.string.handstand).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 8:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_doutun);
                    helper.setText(R.id.item_action_text, R.string.shake_ass).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));
                    break;
                case 9:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_pigu);
                    helper.setText(R.id.item_action_text, R.string.wag_tail).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
                case 10:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_front);
                    helper.setText(R.id.item_action_text, R.string.go_forward).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
                case 11:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_front);
                    helper.setText(R.id.item_action_text, R.string.left_foreleg).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
                case 12:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_front);
                    helper.setText(R.id.item_action_text, R.string.right_foreleg).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
                case 13:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_after);
                    helper.setText(R.id.item_action_text, R.string.left_hindleg).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
                case 14:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_after);
                    helper.setText(R.id.item_action_text, R.string.right_hindleg).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
                case 16:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_huabu);
                    helper.setText(R.id.item_action_text, R.string.moonwalk).setTextColor(R.id.item_action_text, Color.rgb(255, 255, 255));

                    break;
            }
        }
    }
}
