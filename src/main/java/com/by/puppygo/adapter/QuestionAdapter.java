/*
 * Shows question-and-answer rows, binding a StringPair's title to the question view and its
 * subtitle to the answer view; rows register no click targets of their own.
 */
package com.by.puppygo.adapter;

import com.by.puppygo.R;
import com.by.puppygo.bean.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuestionAdapter extends BaseQuickAdapter {

    protected QuestionAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StringPair stringPair = (StringPair) item;
        helper.setText(R.id.txt_question_title, stringPair.title);
        helper.setText(R.id.txt_question_answer, stringPair.subtitle);
    }
}
