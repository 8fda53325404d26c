/*
 * Saves the actions shown in the programme list as a named group. It reads the name from the text
 * field and rejects an empty name, or one already stored, with a toast. Otherwise it inserts a
 * group row plus a copy of every listed action tagged with that name, then closes the popup.
 */
package com.by.puppygo.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.by.puppygo.R;
import com.by.puppygo.bean.ActionGroupName;
import com.by.puppygo.bean.ActionGroupNameDao;
import com.by.puppygo.bean.ActionInfo;

import java.util.List;

final class ActionGroupSaveListener implements View.OnClickListener {
    ActionGroupSaveListener(ProgrammeActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    private final ProgrammeActivity activity;
    private final EditText text;

    @Override
    public final void onClick(View v) {
        String actionGroupName = text.getText().toString();
        if (actionGroupName.length() > 0) {
            List<ActionGroupName> existList = activity.actionGroupNameDao.queryBuilder()
                    .where(ActionGroupNameDao.Properties.NAME.eq(actionGroupName))
                    .build()
                    .list();
            // Names are matched exactly by the DAO query, and any existing row blocks the save and
            // leaves the popup open.
            if (existList.size() > 0) {
                Toast.makeText(activity, R.string.already_has_combination, Toast.LENGTH_SHORT).show();
            } else {
                activity.actionGroupNameDao.insert(new ActionGroupName(actionGroupName, SystemClock.currentThreadTimeMillis()));
                for (ActionInfo actionInfo : activity.actionAdapter.getData()) {
                    // Detaching takes the entity out of the DAO's identity scope before its key
                    // changes, so the insert writes a new row. The adapter's own objects keep the
                    // new group name and id afterwards.
                    activity.actionInfoDao.detach(actionInfo);
                    actionInfo.actionGroupName = actionGroupName;
                    // The id is the primary key: nanoTime differs between consecutive inserts.
                    actionInfo.id = System.nanoTime();
                    activity.actionInfoDao.insert(actionInfo);
                }
                activity.popupWindow.dismiss();
            }
        } else {
            Toast.makeText(activity, R.string.fill_group_name, Toast.LENGTH_SHORT).show();
        }
    }
}
