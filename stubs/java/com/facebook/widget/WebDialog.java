// Stand-in for the Facebook SDK 3.x WebDialog feed dialog: shows the post's fields
// with "Post" and "Cancel" buttons and reports the outcome locally, no network.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.concurrent.atomic.AtomicInteger;

public class WebDialog extends Dialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private static final String[] FIELDS = { "name", "caption", "description", "link", "picture" };
	private static final AtomicInteger sPostCounter = new AtomicInteger();

	private final OnCompleteListener mListener;

	WebDialog(Context context, Bundle params, OnCompleteListener listener) {
		super(context);
		mListener = listener;

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String key : FIELDS) {
			String value = params == null ? null : params.getString(key);
			TextView text = new TextView(context);
			text.setText(key + ": " + (value == null ? "" : value));
			layout.addView(text);
		}

		Button post = new Button(context);
		post.setText("Post");
		post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mListener != null) {
					Bundle values = new Bundle();
					values.putString("post_id", "post_" + sPostCounter.incrementAndGet());
					mListener.onComplete(values, null);
				}
			}
		});
		layout.addView(post);

		Button cancel = new Button(context);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mListener != null) {
					// The SDK reports a cancel as FacebookOperationCanceledException, a subclass;
					// this stub passes a plain FacebookException with its own message.
					mListener.onComplete(null, new FacebookException("User canceled the post"));
				}
			}
		});
		layout.addView(cancel);

		setContentView(layout);
	}

	public static class FeedDialogBuilder {
		private final Context mContext;
		private final Bundle mParams;
		private OnCompleteListener mListener;

		/**
		 * The session is ignored here, while the SDK's builder takes the app id and access token
		 * from it.
		 */
		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			mContext = context;
			mParams = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			mListener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(mContext, mParams, mListener);
		}
	}
}
