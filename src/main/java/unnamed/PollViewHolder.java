package unnamed;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

 class PollViewHolder {
		Button resultButton,submitButton;
		RadioButton option1Button, option2Button, option3Button;
		TextView statusText, questionText, votesText, dateText;
		RadioGroup answerGroup;
		final QuestionListAdapter pollActivity;
	    
	    PollViewHolder(QuestionListAdapter pollActivity) {
	        this.pollActivity = pollActivity;
	    }

	 	 
}
