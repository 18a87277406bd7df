/*
 * Shows audio news items in a pull-to-refresh grid that LatestNewsLoadTask fills; the task
 * receives this fragment and can reach its public gridView, parser, news and base fields. Loading
 * starts as soon as the view is built, and the static refreshNews lets listener classes repeat it.
 * When the page becomes visible, the host's shared refresh button is rebound to this fragment.
 */
package com.pelremex.littlestar.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.R;
import com.pelremex.template.parser.ParserCls;

import java.util.ArrayList;

import unnamed.AudioItem;
import unnamed.LatestNewsItemClickListener;
import unnamed.LatestNewsLoadTask;
import unnamed.LatestNewsRefreshClickListener;
import unnamed.LatestNewsRefreshListener;
import unnamed.Utilities;

public class LatestNews_Fragment extends Fragment {

	public PullToRefreshGridView gridView;
	public ParserCls parser;
	public ArrayList<AudioItem> news;
	public ABase base;
	private Activity activity;
    Utilities helper;

	/**
	 * Gives listener and task classes the attached activity, which is private here.
	 */
	public static Activity getHostActivity(LatestNews_Fragment instance) {
		return instance.activity;
	}

	/**
	 * onAttach later overwrites base with the attached activity cast to ABase.
	 */
	public LatestNews_Fragment(ABase base, int id) {
		this.base=base;
	}

	// For the framework, which recreates the fragment after rotation or a restart; base is then
	// set in onAttach.
	public LatestNews_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getting layout of fragment
		View view = inflater.inflate(R.layout.latest_news_fragment, container,
				false);

		// init all needed view
		initViews(view);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Only on show, so the shared refresh button always belongs to the visible page.
			bindHeaderClick();
		}
	}

	/**
	 * Method to bind refresh button click listener
	 */
	private void bindHeaderClick() {

		base.refreshButton.setOnClickListener(new LatestNewsRefreshClickListener(this));

	}
	@SuppressWarnings("deprecation")

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.base = (ABase) activity;

 	}
	
	/**
	 * Method to initialize views and objects
	 */
	private void initViews(View view) {
        helper = new Utilities(activity);

		// Only shows a toast; loading is still attempted without a network.
		if (!Utilities.isNetworkAvailable())
            Utilities.showNoInternetToast(activity);

		gridView = ((PullToRefreshGridView) view
				.findViewById(R.id.xxgrideview_audio));

        // The first load starts while the view is still being created, before the listeners below
        // are attached.
        loadNews();

		gridView.setOnRefreshListener(new LatestNewsRefreshListener(this));

		gridView.setOnItemClickListener(new LatestNewsItemClickListener(this));
	}

	/**
	 * Static entry point so other classes can trigger the private loadNews.
	 */
	public static void refreshNews(LatestNews_Fragment instance) {
		instance.loadNews();
	}

    private void loadNews() {
        // Shows the shared progress dialog and then starts a new LatestNewsLoadTask on this
        // fragment.
        Utilities.showProgressDialog();
        new LatestNewsLoadTask(this).execute();
    }
}
