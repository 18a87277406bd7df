package unnamed;

import android.widget.RadioGroup;

/**
 * Marks the poll whose answer group changed, by the position tagged on the group.
 */
class QuestionsAnswerGroup implements RadioGroup.OnCheckedChangeListener {

	final QuestionListAdapter adapter;

	QuestionsAnswerGroup(QuestionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		adapter.selectedCount = (Integer) group.getTag();
	}
}
