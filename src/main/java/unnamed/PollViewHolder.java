/*
 * Caches one poll row's views: the title, three radio options with their answer texts, their
 * group, and the result and submit buttons, plus the owning adapter.
 */
package unnamed;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

 class PollViewHolder {
		Button resultButton,submitButton;
		RadioButton option1Button, option2Button, option3Button;
		TextView titleText, answer1Text, answer2Text, answer3Text;
		RadioGroup answerGroup;
		final QuestionListAdapter adapter;
	    
	    PollViewHolder(QuestionListAdapter adapter) {
	        this.adapter = adapter;
	    }

	 	 
}
