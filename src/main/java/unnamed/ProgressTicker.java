package unnamed;

import com.pelremex.littlestar.ABase;

/**
 * Posted by onResume one second ahead; onPause and ExitConfirmListener remove it.
 */
public class ProgressTicker implements Runnable {

	final ABase base;

	public ProgressTicker(ABase base) {
		this.base = base;
	}

	@Override
	public void run() {
		ABase.onResumeHookStatic(base);
	}
}
