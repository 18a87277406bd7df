package unnamed;

import android.widget.CompoundButton;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final QuestionListAdapter holder;
    private final int index;

    RadioCheckedListener(QuestionListAdapter holder1, int index1) {
        this.holder = holder1;
        this.index = index1;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // The checked state is saved both as the button tag and as a preference keyed by index, so
        // index 3 saves radioSelection_0_3.
        this.holder.viewHolder.radioButton.setTag(Boolean.valueOf(paramBoolean));
        this.holder.putBooleanPref("radioSelection_0_" + this.index, paramBoolean);
    }
}
