package unnamed;

/**
 * The third answer's button: keys radioSelection_2_.
 */
class Radio2CheckedListener extends RadioCheckedListener {

	Radio2CheckedListener(QuestionListAdapter holder1, int index1) {
		super(holder1, index1, 2);
	}
}
