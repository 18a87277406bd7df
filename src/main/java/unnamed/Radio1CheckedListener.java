package unnamed;

/**
 * The second answer's button: keys radioSelection_1_.
 */
class Radio1CheckedListener extends RadioCheckedListener {

	Radio1CheckedListener(QuestionListAdapter holder1, int index1) {
		super(holder1, index1, 1);
	}
}
