package unnamed;

import android.os.Handler;
import android.os.Message;

import com.pelremex.littlestar.ABase;

/**
 * Receives the message that updateProgress sends one second ahead and refreshes the player bar,
 * which sends the next one.
 */
public class PlaybackHandler extends Handler {

	final ABase base;

	public PlaybackHandler(ABase base) {
		this.base = base;
	}

	@Override
	public void handleMessage(Message msg) {
		ABase.refreshProgress(base);
	}
}
