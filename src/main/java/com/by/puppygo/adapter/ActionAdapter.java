/*
 * Draws each step of a user-built action sequence as one icon in a list whose rows can be
 * reordered by dragging. For every row the library binds, convert reads the ActionInfo's index to
 * pick the action and its acted flag to pick between a dark mipmap icon and a regular drawable, so
 * one action has two looks depending on that flag. Only the image view item_action_img is written;
 * the row layout comes from item_action.
 */
package com.by.puppygo.adapter;

import android.support.annotation.Nullable;

import com.by.puppygo.R;
import com.by.puppygo.bean.ActionInfo;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Extending the draggable base is what lets this list support reordering by drag; the rows
 * themselves carry no drag logic.
 */
public class ActionAdapter extends BaseItemDraggableAdapter<ActionInfo, BaseViewHolder> {


    /**
     * The list is taken as a raw type, so the compiler does not check that its elements are
     * ActionInfo; a wrong element type fails only when the bridge to convert casts it during
     * binding.
     */
    public ActionAdapter(@Nullable List data) {
        super(R.layout.item_action, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionInfo item) {
        ActionInfo actionInfo = item;
        int actionIndex = actionInfo.index;
        // The acted flag alone chooses the icon set and the index then chooses the icon inside it;
        // for example index 3 with acted true shows programming_antion_roll_dark, and with acted
        // false btn_programe_roll.
        if (actionInfo.acted) {
            // Only indexes 1 to 14 and 16 have a case; any other value, 15 included, sets no
            // image, so the row keeps whatever icon the view already held, which for a recycled
            // view is the previous item's icon.
            switch (actionIndex) {
                case 1:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_sit_dark);
                    break;
                case 2:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_up_dark);
                    break;
                case 3:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_roll_dark);

                    break;
                case 4:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_get_dark);
                    break;
                case 5:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_left_dark);
                    break;
                case 6:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_turn_right_dark);
                    break;
                case 7:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_handstand_dark);
                    break;
                case 8:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_doutun_dark);
                    break;
                case 9:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_pigu_dark);
                    break;
                case 10:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_crawl_dark);
                    break;
                case 11:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_front_dark);
                    break;
                case 12:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_front_dark);
                    break;
                case 13:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_left_after_dark);
                    break;
                case 14:
                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_right_after_dark);
                    break;
                case 16:

                    helper.setImageResource(R.id.item_action_img, R.mipmap.programming_antion_huabu_dark);
                    break;
            }
        } else {
            // Covers the same index set case for case as the acted switch; a new action index
            // needs an entry in both switches or it gets an icon in only one state.
            switch (actionIndex) {
                case 1:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_sit);
                    break;
                case 2:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_up);
                    break;
                case 3:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_roll);

                    break;
                case 4:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_get);
                    break;
                case 5:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_left);
                    break;
                case 6:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_turn_right);
                    break;
                case 7:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_handstand);
                    break;
                case 8:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_doutun);
                    break;
                case 9:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_pigu);
                    break;
                case 10:

                    // Index 10 uses btn_programe_front here but programming_antion_crawl_dark in
                    // the acted set, so the two resources for one action do not share a base name.
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_front);
                    break;
                case 11:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_front);
                    break;
                case 12:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_front);

                    break;
                case 13:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_left_after);
                    break;
                case 14:
                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_right_after);
                    break;
                case 16:

                    helper.setImageResource(R.id.item_action_img, R.drawable.btn_programe_huabu);
                    break;
            }
        }
    }


}
