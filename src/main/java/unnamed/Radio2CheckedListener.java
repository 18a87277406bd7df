package unnamed;

/**
 * The third answer's button: keys radioSelection_2_.
 */
class Radio2CheckedListener extends RadioCheckedListener {

	Radio2CheckedListener(QuestionListAdapter adapter, int index) {
		super(adapter, index, 2);
	}
}
