/*
 * Shows a pull-to-refresh list of polls that PollListLoadTask loads; the task receives this
 * fragment and can reach its public lists, loaders and activity. Creating the view only builds
 * helpers. Each time the page becomes visible it looks up the list views, starts a load behind a
 * blocking progress dialog and rebinds the host's shared refresh button. showProgress and
 * hideProgress keep at most one dialog open at a time.
 */
package com.pelremex.littlestar.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.R;

import java.util.ArrayList;

import unnamed.ContentLoader;
import unnamed.FileDownloader;
import unnamed.PollListLoadTask;
import unnamed.PollPullEventListener;
import unnamed.PollRefreshClickListener;
import unnamed.PollRefreshListener;
import unnamed.Poll;
import unnamed.Utilities;

public class Poll_Fragment extends Fragment {

	public FileDownloader pollDownloader;
	public ArrayList<Poll> polls = new ArrayList<Poll>();
	public PullToRefreshListView pollList;
	private boolean isLoading = false, canRefresh = true;
	public ContentLoader pollLoader;
	public Activity activity;
	/**
	 * Static, so it is shared by all instances and survives recreation of the fragment for as long
	 * as the process lives.
	 */
	public static int selectedPollId = -1;
    Utilities helper;
    public  ListView listView;
	ABase base;

	public Poll_Fragment(ABase base, int id) {
		this.base = base;
	}

	// For the framework, which recreates the fragment after rotation or a restart; base is then
	// set in onAttach.
	public Poll_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getting layout of fragment
		View view = inflater.inflate(R.layout.poll_fragment, container, false);

		// init all needed view
		initViews(view);
		return view;
	}

	/**
	 * Method to initialize all views
	 */
	private void initViews(View view) {
        // Needs activity, which onAttach sets before onCreateView runs.
        helper = new Utilities(activity);
        pollLoader = new ContentLoader();
        pollDownloader = new FileDownloader(activity);

	}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Only shows a toast; the load below is still attempted without a network.
            if (!Utilities.isNetworkAvailable()) {
                Utilities.showNoInternetToast(activity);
            }
            initListViews();
            loadPolls();
            bindHeaderClick();
        }
    }

	/**
	 * Method to bind header click
	 */
	private void bindHeaderClick() {

		base.refreshButton.setOnClickListener(new PollRefreshClickListener(this));

	}
	
	/**
	 * Method to initialize all list views
	 */
	private void initListViews() {

		// Looked up on the activity rather than this fragment's view, so both ids must already be
		// in the activity's view hierarchy; this reruns on every show and rebinds the listeners.
		pollList = (PullToRefreshListView) activity
				.findViewById(R.id.xlstvwNews);
        listView = (ListView) activity
                .findViewById(R.id.listView);
 		pollList.setOnRefreshListener(new PollRefreshListener(this));
		pollList.setOnPullEventListener(new PollPullEventListener(this));


	}

    /**
     * Static entry point so other classes can trigger the private loadPolls.
     */
    public static void reloadPolls(Poll_Fragment instance) {
        instance.loadPolls();
        }

    private void loadPolls() {
        showProgress("", "Please wait..");

        // Starts a new task on each call; the dialog shown above stays until hideProgress is
        // called.
        new PollListLoadTask(this, null).execute("");
    }

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// The cast fails unless the host activity is an ABase.
		this.base = (ABase) activity;

 	}
	
	private ProgressDialog progressDialog;

	/**
	 * Method to show progress bar
	 */
	public void showProgress(String tag, String message) {
		// Dismisses any dialog already showing, so repeated loads never stack dialogs.
		hideProgress();
		ContextThemeWrapper theme = new ContextThemeWrapper(activity,
				android.R.style.Theme_Holo_Light_Dialog);
		progressDialog = new ProgressDialog(theme);
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(true);
		// Not cancelable, so it blocks the screen until hideProgress runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * Method to hide progress bar
	 */
	public void hideProgress() {

		// The null check makes this safe to call before any dialog exists and more than once.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
