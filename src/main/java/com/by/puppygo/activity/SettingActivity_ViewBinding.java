/*
 * Binds SettingActivity's views by id: the constructor finds each required view in source, casts
 * it into the activity's field and, for six clickable views, attaches a click listener built from
 * this binding and the target; unbind undoes this. A missing view or one of the wrong type makes
 * the lookup fail with the given description. Each clickable view is also kept in its own field so
 * unbind can remove its listener after the activity's fields are nulled. The constructor needs the
 * layout already set, and unbind may run only once.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-unbound marker.
     */
    protected T target;

    private View viewImgReturnGame;

    private View viewTxtSettingVolumn;

    private View viewImgSettingVloumn1;

    private View viewImgSettingVloumn2;

    private View viewImgSettingVloumn3;

    private View viewTxtSettingElectric;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails at once if the layout lacks img_return_game; the description names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.img_return_game, "field 'imgReturnGame' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is assigned.
        target.imgReturnGame = Utils.castView(view, R.id.img_return_game, "field 'imgReturnGame'", ImageView.class);
        viewImgReturnGame = view;
        // Each clickable view gets its own listener object built from this binding and the target.
        view.setOnClickListener(new SettingReturnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txt_setting_volumn, "field 'txtSettingVolumn' and method 'onClick'");
        target.txtSettingVolumn = Utils.castView(view, R.id.txt_setting_volumn, "field 'txtSettingVolumn'", TextView.class);
        viewTxtSettingVolumn = view;
        view.setOnClickListener(new SettingVolumeLabelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_setting_vloumn_1, "field 'imgSettingVloumn1' and method 'onClick'");
        target.imgSettingVloumn1 = Utils.castView(view, R.id.img_setting_vloumn_1, "field 'imgSettingVloumn1'", ImageView.class);
        viewImgSettingVloumn1 = view;
        view.setOnClickListener(new SettingVolume1ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_setting_vloumn_2, "field 'imgSettingVloumn2' and method 'onClick'");
        target.imgSettingVloumn2 = Utils.castView(view, R.id.img_setting_vloumn_2, "field 'imgSettingVloumn2'", ImageView.class);
        viewImgSettingVloumn2 = view;
        view.setOnClickListener(new SettingVolume2ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_setting_vloumn_3, "field 'imgSettingVloumn3' and method 'onClick'");
        target.imgSettingVloumn3 = Utils.castView(view, R.id.img_setting_vloumn_3, "field 'imgSettingVloumn3'", ImageView.class);
        viewImgSettingVloumn3 = view;
        view.setOnClickListener(new SettingVolume3ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txt_setting_electric, "field 'txtSettingElectric' and method 'onClick'");
        target.txtSettingElectric = Utils.castView(view, R.id.txt_setting_electric, "field 'txtSettingElectric'", TextView.class);
        viewTxtSettingElectric = view;
        view.setOnClickListener(new SettingBatteryClickListener(this, target));
        // These two views are only assigned, with no click listener, so no View is kept for them.
        target.imgSettingElectric = Utils.findRequiredViewAsType(source, R.id.img_setting_electric, "field 'imgSettingElectric'", ImageView.class);
        target.progressBarElectric = Utils.findRequiredViewAsType(source, R.id.progress_bar_electric, "field 'progressBarElectric'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgReturnGame = null;
        target.txtSettingVolumn = null;
        target.imgSettingVloumn1 = null;
        target.imgSettingVloumn2 = null;
        target.imgSettingVloumn3 = null;
        target.txtSettingElectric = null;
        target.imgSettingElectric = null;
        target.progressBarElectric = null;

        // Listeners are removed through the stored Views because target's view fields were nulled
        // just above.
        viewImgReturnGame.setOnClickListener(null);
        viewImgReturnGame = null;
        viewTxtSettingVolumn.setOnClickListener(null);
        viewTxtSettingVolumn = null;
        viewImgSettingVloumn1.setOnClickListener(null);
        viewImgSettingVloumn1 = null;
        viewImgSettingVloumn2.setOnClickListener(null);
        viewImgSettingVloumn2 = null;
        viewImgSettingVloumn3.setOnClickListener(null);
        viewImgSettingVloumn3 = null;
        viewTxtSettingElectric.setOnClickListener(null);
        viewTxtSettingElectric = null;

        // Clearing target last marks the binding as released.
        this.target = null;
    }
}
