/*
 * Runs ABase's full setup, then sets its own layout; both init steps are empty.
 */
package com.pelremex.littlestar;

import android.os.Bundle;

public class AHome extends ABase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ahome);
		initViews();
		initData();

	}

	private void initViews() {
		
	}
	
	private void initData() {
	}
}
