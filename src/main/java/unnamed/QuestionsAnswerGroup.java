package unnamed;

import android.widget.RadioGroup;

/**
 * Marks the poll whose answer group changed, by the position tagged on the group.
 */
class QuestionsAnswerGroup implements RadioGroup.OnCheckedChangeListener {

	final QuestionListAdapter pollActivity;

	QuestionsAnswerGroup(QuestionListAdapter pollActivity) {
		this.pollActivity = pollActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		pollActivity.selectedCount = (Integer) group.getTag();
	}
}
