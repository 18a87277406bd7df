/*
 * Binds a list of polls to list rows, each with a question, three radio options, a submit button
 * and a results button. getView inflates a row once and caches its views in a PollViewHolder kept
 * as the row's tag. On every bind it retags the controls with the row position and attaches fresh
 * listeners that receive this adapter. It hides the submit button for polls ending tomorrow. Other
 * helpers keep boolean flags in the default shared preferences and format, parse and compare
 * calendars.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelremex.littlestar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class QuestionListAdapter extends BaseAdapter {

    Context context;
    ArrayList<Poll> items;
    private LayoutInflater inflater;
    PollViewHolder holder;
    View rowView;
    int selectedCount = 0, submittedCount = 0, resultCount = 0;
    FileDownloader downloader;

    public QuestionListAdapter(Context context, ArrayList<Poll> items){
        this.context = context;
        this.items = items;
        downloader = new FileDownloader(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh holder is made on every call. For a recycled row it is discarded and replaced by
        // the holder kept in the row's tag.
        holder = new PollViewHolder(this);

        // This branch runs only for a newly inflated row; the tags, radio listeners and button
        // visibility below are set for the current position on every call.
        if(convertView == null)//vi note avilalble
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false, so the row takes its layout params from the parent while the
            // list adds the row itself.
            convertView = inflater.inflate(R.layout.list_iten, parent,false);
            holder.titleText = (TextView) convertView.findViewById(R.id.xtxtvwquestion); // pool
            // title
            holder.answer1Text = (TextView) convertView.findViewById(R.id.xtxtvwans1); // RADIO
            // OPTION
            // TXT-1
            holder.answer2Text = (TextView) convertView.findViewById(R.id.xtxtvwans2); // RADIO
            // OPTION
            // TXT-2
            holder.answer3Text = (TextView) convertView.findViewById(R.id.xtxtvwans3); // RADIO
            // OPTION
            // TXT-3
            holder.answerGroup = (RadioGroup) convertView.findViewById(R.id.myRadioGroup);
            holder.option1Button = (RadioButton) convertView.findViewById(R.id.radio0);
            holder.option2Button = (RadioButton) convertView.findViewById(R.id.radio1);
            holder.option3Button = (RadioButton) convertView.findViewById(R.id.radio2);
            holder.resultButton = (Button) convertView.findViewById(R.id.xbtnviewresult);
            holder.submitButton = (Button) convertView.findViewById(R.id.xbtnsubmit);

            convertView.setTag(holder);
        }
        else
        {
            holder = (PollViewHolder) convertView.getTag();

        }
            // Tags are reset on every bind because a recycled row may now show a different
            // position.
            holder.answerGroup.setTag(Integer.valueOf(position));
            holder.resultButton.setTag(Integer.valueOf(position));
            holder.submitButton.setTag(Integer.valueOf(position));

            // Hide the submit button when the poll ends tomorrow
            try {
                // Adds one day to the current date and compares it, as yyyy-MM-dd text, with the
                // day part of the poll's end date. A poll ending at any hour tomorrow loses its
                // button; one ending today or later than tomorrow keeps it.
                Calendar calPublishDate = Calendar.getInstance();
                calPublishDate.add(Calendar.DATE, 1);
                Date tomarrow = calPublishDate.getTime();
                String tomarrowDateText = new SimpleDateFormat("yyyy-MM-dd")
                        .format(tomarrow);

                if(calPublishDate != null) {
                    // toDateString returns an empty string for a null or unparsable end date. That
                    // never matches, so such polls keep the button visible.
                    if (tomarrowDateText.equals(toDateString(items.get(position).getEndDate())))
                        holder.submitButton.setVisibility(View.GONE);
                    else
                        holder.submitButton.setVisibility(View.VISIBLE);
                }
            }catch (Exception ex){
                ex.printStackTrace();
                // Any exception while reading the poll, such as an out-of-range position, falls
                // back to showing the button.
                holder.submitButton.setVisibility(View.VISIBLE);
            }
            // Set an OnCheckedChangeListener for each RadioButton
            holder.option1Button
                    .setOnCheckedChangeListener(new RadioCheckedListener(this, position));

            holder.option2Button.setOnCheckedChangeListener(
                    new Radio1CheckedListener(this, position));

            holder.option3Button.setOnCheckedChangeListener(
                    new Radio2CheckedListener(this, position));

        try {
            holder.titleText.setText(items.get(position).getTitle().toString());

            // Answers are read at indexes 0 to 2. If a poll has fewer, the exception stops the
            // remaining text views from being updated.
            holder.answer1Text.setText(items.get(position).getAnswers().get(0).getName().toString());
            holder.answer2Text.setText(items.get(position).getAnswers().get(1).getName().toString());
            holder.answer3Text.setText(items.get(position).getAnswers().get(2).getName().toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        // This listener gets only the adapter, while the group's tag set above carries the row
        // position.
        holder.answerGroup.setOnCheckedChangeListener(new QuestionsAnswerGroup(this));
        holder.resultButton.setOnClickListener(new VoterListClickListener(this, position));

        holder.submitButton.setOnClickListener(new PollSubmitClickListener(this, position));

        return convertView;

    }

    /**
     * Returns false when the key has never been stored.
     */
    public boolean getBooleanPref(String key) {

        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        return preferences.getBoolean(key, false);
    }

    public void putBooleanPref(String key, boolean value) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss" string to its "yyyy-MM-dd" part by parsing and reformatting
     * it, and returns "" when parsing fails.
     */
    private String toDateString(String date) {
        String formatedDateString = "";
        try {

            Date requiredDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);

            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");

             formatedDateString = dt.format(requiredDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formatedDateString;
    }

    public static String formatCalendar(Calendar calendar, String dateformat) {
        // DateFormat.format returns a CharSequence, which is cast to String here.
        return (String) DateFormat.format(dateformat, calendar);
    }

    public static Calendar parseCalendar(String dateStr, String dateformat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateformat);
        // If parsing fails, the Calendar keeps the current time from getInstance.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return cal;
    }
    /**
     * Formats both calendars with AppConstants.DATE_PATTERN, parses the text again as yyyy-MM-dd
     * and returns Date.compareTo. The result is negative if start is earlier, zero if they are
     * equal and positive if start is later.
     */
    public static int compareDays(Calendar start, Calendar end) {
        Date firstDate = null;
        Date secondDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String string1 = formatCalendar(start, AppConstants.DATE_PATTERN);
        String string2 = formatCalendar(end, AppConstants.DATE_PATTERN);
        try {
            firstDate = sdf.parse(string1);
            secondDate = sdf.parse(string2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return firstDate.compareTo(secondDate);
    }


}
