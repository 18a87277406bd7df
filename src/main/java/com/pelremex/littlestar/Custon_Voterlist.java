/*
 * Shows vote results for the one poll chosen by the "Position" extra. loadVotes shows a progress
 * dialog and starts PollLoadTask. The questions list is filled from outside, and refreshView then
 * binds the texts, bars and close listeners. refreshView needs questions set, and the poll at
 * position needs at least three answers, or get throws.
 */
package com.pelremex.littlestar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ContentLoader;
import unnamed.FileDownloader;
import unnamed.Poll;
import unnamed.PollLoadTask;
import unnamed.Utilities;
import unnamed.VoterListBackListener;
import unnamed.VoterListCloseListener;

public class Custon_Voterlist extends Activity {

	Utilities helper;
	/**
	 * Read only by bindViews; it is set from outside this class before refreshView is called.
	 */
	public ArrayList<Poll> questions;
	public FileDownloader pollDownloader;
	public ContentLoader pollLoader;
	int position = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom);
		helper = new Utilities(this);
		pollDownloader = new FileDownloader(this);
		pollLoader = new ContentLoader();
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Position 0 is used when the extras lack the key.
		position = extras.getInt("Position",0);
		loadVotes();
	}

	private void loadVotes() {
		Utilities.showProgressDialog();
		PollLoadTask pollTask = new PollLoadTask(this, null);
		// The task gets a single empty string as its argument.
		pollTask.execute(new String[] { "" });
	}

	/**
	 * Static entry that lets other classes run the private bindViews once questions is loaded.
	 */
	public static void refreshView(Custon_Voterlist _act) {
		_act.bindViews();
	}

	private void bindViews() {
		TextView txtque = (TextView) findViewById(R.id.txtvwque);
		TextView txtanswer1 = (TextView) findViewById(R.id.txtvwans1);
		TextView txtanswer2 = (TextView) findViewById(R.id.txtvwans2);
		TextView txtanswer3 = (TextView) findViewById(R.id.txtvwans3);
		TextView txtvote1 = (TextView) findViewById(R.id.txtvwvote1);
		TextView txtvote2 = (TextView) findViewById(R.id.txtvwvote2);
		TextView txtvote3 = (TextView) findViewById(R.id.txtvwvote3);
		Button btn = (Button) findViewById(R.id.button);
		LinearLayout linerlayout = (LinearLayout) findViewById(R.id.linerlayparent);
		ProgressBar pb1 = (ProgressBar) findViewById(R.id.progressBar1);
		ProgressBar pb2 = (ProgressBar) findViewById(R.id.progressBar2);
		ProgressBar pb3 = (ProgressBar) findViewById(R.id.progressBar3);
		
		txtque.setText(questions.get(position).getTitle().toString());
		txtanswer1.setText(questions.get(position).getAnswers().get(0).getName());
		txtanswer2.setText(questions.get(position).getAnswers().get(1).getName());
		// Only the third answer goes through Html.fromHtml, so markup there is stripped, while the
		// first two answers are shown as stored.
		txtanswer3.setText(Html.fromHtml(questions.get(position).getAnswers().get(2).getName()).toString());
		// getOrder is displayed as each answer's vote count.
		txtvote1.setText(questions.get(position).getAnswers().get(0).getOrder()+ " votes");
		txtvote2.setText(questions.get(position).getAnswers().get(1).getOrder()+ " votes");
		txtvote3.setText(questions.get(position).getAnswers().get(2).getOrder()+ " votes");
		
		float vote1 = questions.get(position).getAnswers().get(0).getOrder();
		float vote2 = questions.get(position).getAnswers().get(1).getOrder();
		float vote3 = questions.get(position).getAnswers().get(2).getOrder();
		// Each bar shows a truncated percentage of the total. For example, votes 1, 3, 3 give 14,
		// 42 and 42, so the bars can sum to less than 100. If all counts are 0, each division
		// gives NaN and the int cast gives 0.
		float total = vote1 + vote2 + vote3;
		float v1 = (vote1 / total) * 100;
		float v2 = (vote2 / total) * 100;
		float v3 = (vote3 / total) * 100;
		pb1.setProgress((int)v1);
		pb2.setProgress((int)v2);
		pb3.setProgress((int)v3);
		btn.setOnClickListener(new VoterListBackListener(Custon_Voterlist.this));
		linerlayout.setOnClickListener(new VoterListCloseListener(Custon_Voterlist.this));
	}

}
