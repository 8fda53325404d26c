/*
 * Binds the feed screen's views into a FeedActivity, wires its click handlers, and undoes both on
 * unbind. The constructor looks up each view in source by resource id and stores it in a field of
 * target. For seven clickable views it also keeps the view in a private field of this binding and
 * attaches a click listener built from this binding and the target. unbind nulls every target
 * field, detaches those seven listeners through the private fields and clears target, so one
 * binding instance can be unbound only once.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;
import com.by.puppygo.view.MoveImageHorizontalView;

import me.grantland.widget.AutofitTextView;

/**
 * The type bound T lets this binding serve FeedActivity or any subclass, since it only touches
 * fields declared on FeedActivity that this package can reach.
 */
public class FeedActivity_ViewBinding<T extends FeedActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; unbind uses its null value to
     * detect a second call.
     */
    protected T target;
    /**
     * These seven fields keep the clickable views so unbind can remove their listeners after the
     * target's own fields have been nulled.
     */
    private View viewImgFeedReadopt;
    private View viewImgFeedDog;
    private View viewImgReturnGame;
    private View viewImgFeedAdopt;
    private View viewImgFeedHint;
    private View viewRelativeLayoutFeedHand;
    private View viewRelativeLayoutFeedingFood;

    /**
     * Must run on the main thread and with source holding every id below. Each required lookup
     * makes ButterKnife throw IllegalStateException if the id is absent or the view has another
     * type, and the quoted description names the field in that message.
     */
    @UiThread
    public FeedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a typed field in the target and a click listener.
        View view;
        // Views without a listener are looked up and cast in one call.
        target.moveHorizontalView = Utils.findRequiredViewAsType(source, R.id.move_horizontal_view, "field 'moveHorizontalView'", MoveImageHorizontalView.class);
        target.imgFeedBG = Utils.findRequiredViewAsType(source, R.id.img_feed_bg, "field 'imgFeedBG'", ImageView.class);
        target.imgFeedClick = Utils.findRequiredViewAsType(source, R.id.img_feed_click, "field 'imgFeedClick'", ImageView.class);
        target.imgRelativeLayout = Utils.findRequiredViewAsType(source, R.id.img_relative_layout, "field 'imgRelativeLayout'", RelativeLayout.class);
        target.imgFrameLayout = Utils.findRequiredViewAsType(source, R.id.img_frame_layout, "field 'imgFrameLayout'", RelativeLayout.class);
        target.txtFeedClick = Utils.findRequiredViewAsType(source, R.id.txt_feed_click, "field 'txtFeedClick'", AutofitTextView.class);
        // Clickable views are fetched untyped first, so the same View can be saved privately and
        // given a listener after the cast into the target field.
        view = Utils.findRequiredView(source, R.id.img_return_game, "field 'imgReturnGame' and method 'onClick'");
        target.imgReturnGame = Utils.castView(view, R.id.img_return_game, "field 'imgReturnGame'", ImageView.class);
        viewImgReturnGame = view;
        // The listener receives both this binding and the target.
        view.setOnClickListener(new FeedReturnClickListener(this, target));
        target.progressBarHunger = Utils.findRequiredViewAsType(source, R.id.progress_bar_hunger, "field 'progressBarHunger'", ProgressBar.class);
        target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
        target.progressBarMood = Utils.findRequiredViewAsType(source, R.id.progress_bar_mood, "field 'progressBarMood'", ProgressBar.class);
        target.progressBarGrow = Utils.findRequiredViewAsType(source, R.id.progress_bar_grow, "field 'progressBarGrow'", ProgressBar.class);
        target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", AutofitTextView.class);
        view = Utils.findRequiredView(source, R.id.img_feed_dog, "field 'imgFeedDog' and method 'onClick'");
        target.imgFeedDog = Utils.castView(view, R.id.img_feed_dog, "field 'imgFeedDog'", ImageView.class);
        viewImgFeedDog = view;
        view.setOnClickListener(new FeedDogClickListener(this, target));
        target.relativeLayoutBg = Utils.findRequiredViewAsType(source, R.id.relative_layout_bg, "field 'relativeLayoutBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_feed_readopt, "field 'imgFeedReadopt' and method 'onClick'");
        target.imgFeedReadopt = Utils.castView(view, R.id.img_feed_readopt, "field 'imgFeedReadopt'", ImageView.class);
        viewImgFeedReadopt = view;
        view.setOnClickListener(new FeedReadoptClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_feed_adopt, "field 'imgFeedAdopt' and method 'onClick'");
        target.imgFeedAdopt = Utils.castView(view, R.id.img_feed_adopt, "field 'imgFeedAdopt'", ImageView.class);
        viewImgFeedAdopt = view;
        view.setOnClickListener(new FeedAdoptClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.relative_layout_feed_hand, "field 'relativeLayoutFeedHand' and method 'onClick'");
        target.relativeLayoutFeedHand = Utils.castView(view, R.id.relative_layout_feed_hand, "field 'relativeLayoutFeedHand'", RelativeLayout.class);
        viewRelativeLayoutFeedHand = view;
        view.setOnClickListener(new FeedHandClickListener(this, target));
        target.feedIntroduceBg = Utils.findRequiredViewAsType(source, R.id.feed_introduce_bg, "field 'feedIntroduceBg'", ImageView.class);
        target.feedBar = Utils.findRequiredViewAsType(source, R.id.feed_bar, "field 'feedBar'", ImageView.class);
        target.feedHand2 = Utils.findRequiredViewAsType(source, R.id.feed_hand_1, "field 'feedHand2'", ImageView.class);
        target.imgMoveFood = Utils.findRequiredViewAsType(source, R.id.img_move_food, "field 'imgMoveFood'", ImageView.class);
        target.feedHandText = Utils.findRequiredViewAsType(source, R.id.feed_hand_text, "field 'feedHandText'", TextView.class);
        target.feedLeftArrow = Utils.findRequiredViewAsType(source, R.id.feed_left_arrow, "field 'feedLeftArrow'", ImageView.class);
        target.feedRightArrow = Utils.findRequiredViewAsType(source, R.id.feed_right_arrow, "field 'feedRightArrow'", ImageView.class);
        target.imgMoveHand = Utils.findRequiredViewAsType(source, R.id.img_move_hand, "field 'imgMoveHand'", ImageView.class);
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_feed_hint, "field 'imgFeedHint' and method 'onClick'");
        target.imgFeedHint = Utils.castView(view, R.id.img_feed_hint, "field 'imgFeedHint'", ImageView.class);
        viewImgFeedHint = view;
        view.setOnClickListener(new FeedHintClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.relative_layout_feeding_food, "field 'relativeLayoutFeedingFood' and method 'onClick'");
        target.relativeLayoutFeedingFood = Utils.castView(view, R.id.relative_layout_feeding_food, "field 'relativeLayoutFeedingFood'", RelativeLayout.class);
        viewRelativeLayoutFeedingFood = view;
        // The last of the seven listeners; from here on every private view field is non-null,
        // which unbind relies on.
        view.setOnClickListener(new FeedFeedingFoodClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the field clearing below read one value.
        T target = this.target;
        // A second unbind fails here instead of dereferencing the already nulled view fields
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target's fields drops its references to the view tree; FeedActivity code
        // that reads them afterwards sees null.
        target.moveHorizontalView = null;
        target.imgFeedBG = null;
        target.imgFeedClick = null;
        target.imgRelativeLayout = null;
        target.imgFrameLayout = null;
        target.txtFeedClick = null;
        target.imgReturnGame = null;
        target.progressBarHunger = null;
        target.progressBarHealthy = null;
        target.progressBarMood = null;
        target.progressBarGrow = null;
        target.txtDay = null;
        target.imgFeedDog = null;
        target.relativeLayoutBg = null;
        target.imgFeedReadopt = null;
        target.imgFeedAdopt = null;
        target.relativeLayoutFeedHand = null;
        target.feedIntroduceBg = null;
        target.feedBar = null;
        target.feedHand2 = null;
        target.imgMoveFood = null;
        target.feedHandText = null;
        target.feedLeftArrow = null;
        target.feedRightArrow = null;
        target.imgMoveHand = null;
        target.imgFood = null;
        target.imgFeedHint = null;
        target.relativeLayoutFeedingFood = null;

        // Listeners are removed through the saved views because the target fields were already
        // nulled above; the constructor set each one, so none is null on a first unbind.
        viewImgReturnGame.setOnClickListener(null);
        viewImgReturnGame = null;
        viewImgFeedDog.setOnClickListener(null);
        viewImgFeedDog = null;
        viewImgFeedReadopt.setOnClickListener(null);
        viewImgFeedReadopt = null;
        viewImgFeedAdopt.setOnClickListener(null);
        viewImgFeedAdopt = null;
        viewRelativeLayoutFeedHand.setOnClickListener(null);
        viewRelativeLayoutFeedHand = null;
        viewImgFeedHint.setOnClickListener(null);
        viewImgFeedHint = null;
        viewRelativeLayoutFeedingFood.setOnClickListener(null);
        viewRelativeLayoutFeedingFood = null;

        // Cleared last, so the check at the top rejects any further unbind.
        this.target = null;
    }
}
