package unnamed;

/**
 * The second answer's button: keys radioSelection_1_.
 */
class Radio1CheckedListener extends RadioCheckedListener {

	Radio1CheckedListener(QuestionListAdapter adapter, int index) {
		super(adapter, index, 1);
	}
}
