package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the poll feed and the registration answer, and loads the country list shipped in
 * assets/countries.txt.
 */
public class ContentLoader {

	public ArrayList<Poll> parsePolls(String response) throws JSONException {
		ArrayList<Poll> polls = new ArrayList<Poll>();
		JSONArray items = new JSONObject(response).getJSONArray("polls");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			Poll poll = new Poll();
			poll.id = item.getInt("id");
			poll.title = item.getString("title");
			poll.endDate = item.getString("end_date");
			JSONArray answers = item.getJSONArray("answers");
			for (int j = 0; j < answers.length(); j++) {
				JSONObject answer = answers.getJSONObject(j);
				PollOption option = new PollOption();
				option.setId(answer.getInt("id"));
				option.setName(answer.getString("answer"));
				// The result screen shows the order as the answer's vote count.
				option.setOrder(answer.getInt("votes"));
				poll.answers.add(option);
			}
			polls.add(poll);
		}
		return polls;
	}

	/**
	 * The url is not read: the countries ship with the app, one name a line.
	 */
	public ArrayList<Country> loadCountries(String url, Context context) {
		ArrayList<Country> countries = new ArrayList<Country>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("countries.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					Country country = new Country();
					country.name = line.trim();
					countries.add(country);
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return countries;
	}

	public User parseResponse(String response) throws JSONException {
		User user = new User();
		user.data = new JSONObject(response).getString("message");
		return user;
	}
}
