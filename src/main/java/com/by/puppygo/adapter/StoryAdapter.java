/*
 * Shows story categories as cover images picked by each IdHolder's id; ids 1 to 6 each map to one
 * drawable in story_img, and any other id sets nothing, so a recycled row would keep its earlier
 * cover.
 */
package com.by.puppygo.adapter;

import com.by.puppygo.R;
import com.by.puppygo.bean.IdHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoryAdapter extends BaseQuickAdapter {

    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected StoryAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        IdHolder idHolder = (IdHolder) item;
        switch (idHolder.id) {
            case 1:
                helper.setImageResource(R.id.story_img, R.drawable.online_music_body);
                break;
            case 2:
                helper.setImageResource(R.id.story_img, R.drawable.online_music_sky);
                break;
            case 3:
                helper.setImageResource(R.id.story_img, R.drawable.online_music_dinosaur);
                break;
            case 4:
                helper.setImageResource(R.id.story_img, R.drawable.online_music_animal);

                break;
            case 5:
                helper.setImageResource(R.id.story_img, R.drawable.online_music_sinology);

                break;
            case 6:
                helper.setImageResource(R.id.story_img, R.drawable.online_music_encyclopedias);

                break;
        }
    }
}
