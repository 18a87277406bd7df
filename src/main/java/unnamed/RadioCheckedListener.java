package unnamed;

import android.widget.CompoundButton;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final QuestionListAdapter holder;
    private final int index;
    private final int answer;

    RadioCheckedListener(QuestionListAdapter holder1, int index1) {
        this(holder1, index1, 0);
    }

    RadioCheckedListener(QuestionListAdapter holder1, int index1, int answer) {
        this.holder = holder1;
        this.index = index1;
        this.answer = answer;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // The checked state is saved both as the button tag and as a preference keyed by answer
        // and index, so the first answer at index 3 saves radioSelection_0_3.
        paramCompoundButton.setTag(Boolean.valueOf(paramBoolean));
        this.holder.putBooleanPref("radioSelection_" + this.answer + "_" + this.index, paramBoolean);
    }
}
