package unnamed;

import java.util.ArrayList;

/**
 * One poll question with its answers; the end date reads "yyyy-MM-dd HH:mm:ss".
 */
public class Poll {

	int id;
	String title;
	String endDate;
	ArrayList<PollOption> answers = new ArrayList<PollOption>();

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getEndDate() {
		return endDate;
	}

	public ArrayList<PollOption> getAnswers() {
		return answers;
	}
}
