package unnamed;

import android.widget.CompoundButton;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final QuestionListAdapter adapter;
    private final int index;
    private final int answer;

    RadioCheckedListener(QuestionListAdapter adapter, int index) {
        this(adapter, index, 0);
    }

    RadioCheckedListener(QuestionListAdapter adapter, int index, int answer) {
        this.adapter = adapter;
        this.index = index;
        this.answer = answer;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state is saved both as the button tag and as a preference keyed by answer
        // and index, so the first answer at index 3 saves radioSelection_0_3.
        buttonView.setTag(Boolean.valueOf(isChecked));
        this.adapter.putBooleanPref("radioSelection_" + this.answer + "_" + this.index, isChecked);
    }
}
